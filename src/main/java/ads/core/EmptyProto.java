package ads.core;

public final class EmptyProto extends MessageBuilderBase implements MessageInterface {
   EmptyProto(ConstructorToken token) {
      super(RecordMessage.DEFAULT_INSTANCE);
   }
}
