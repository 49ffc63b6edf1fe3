package ads.core;

public final class ProtoWrapper extends BuilderBase
    implements MessageView {
  ProtoWrapper(BuilderMarker unused) {
    super(WrappedMessage.DEFAULT_INSTANCE);
  }
}
