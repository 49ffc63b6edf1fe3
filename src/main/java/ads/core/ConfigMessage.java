package ads.core;

public final class ConfigMessage extends MessageBase implements MessageView {
  private int version;
  private int flags;
  private ConfigSection firstSection;
  private ConfigSection secondSection;

  private ConfigMessage() {
  }

  static final ConfigMessage DEFAULT_INSTANCE;
  static {
    ConfigMessage defaultInstance = new ConfigMessage();
    DEFAULT_INSTANCE = defaultInstance;
    MessageBase.registerDefault(ConfigMessage.class, defaultInstance);
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg0, Object arg1) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        var objects = DEFAULT_INSTANCE;
        Object[] objArr = new Object[] {
            "", "", FlagsVerifier.INSTANCE, "", ""
        };
        return buildSchema(objects, "", objArr);
      }

      case 3:
        return new ConfigMessage();

      case 4:
        return new ConfigBuilder(null);

      case 5:
        return DEFAULT_INSTANCE;

      default:
        return null;
    }
  }
}
