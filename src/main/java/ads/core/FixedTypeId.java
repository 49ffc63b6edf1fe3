package ads.core;

final class FixedTypeId implements TypedItem {
  public final ItemSource source;

  public FixedTypeId(ItemSource source) {
    this.source = source;
  }

  @Override
  public final int typeId() {
    return 1718776947;
  }
}
