package ads.core;

public final class SetProvider implements ObjectFactory {
  private final ObjectSource provider;

  public SetProvider(ObjectSource provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new SetHolder(((SetFactory) this.provider).get());
  }
}
