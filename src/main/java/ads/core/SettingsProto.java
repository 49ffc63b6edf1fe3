package ads.core;

public final class SettingsProto extends MessageBase implements MessageInterface {

   static final SettingsProto DEFAULT_INSTANCE;
   private byte memoizedInitialized = 2;
   private int version;
   private ProtoList entries = MessageBase.emptyList();
   private SettingsEntry settingsEntry;
   private ByteData valueA = ByteData.EMPTY;
   private ByteData valueB;
   private ByteData valueC;
   private int bitField;

   static {
      SettingsProto instance = new SettingsProto();
      DEFAULT_INSTANCE = instance;
      MessageBase.registerDefaultInstance(SettingsProto.class, instance);
   }

   private SettingsProto() {
      ByteData empty = ByteData.EMPTY;
      this.valueB = empty;
      this.valueC = empty;
   }

   // Answers the message runtime's requests, selected by the operation number.
   @Override
   protected final Object dynamicMethod(int method, Object argument, Object secondArgument) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     byte initialized;
                     if (argument == null) {
                        initialized = 0;
                     } else {
                        initialized = 1;
                     }

                     this.memoizedInitialized = initialized;
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new SettingsProtoBuilder(null);
               }
            } else {
               SettingsProto message = new SettingsProto();
               return message;
            }
         } else {
            Object[] os = new Object[]{"", "", "", SettingsItem.class, "", "", "", ""};
            String info = "";
            return MessageBase.newMessageInfo(DEFAULT_INSTANCE, info, os);
         }
      } else {
         byte initialized = this.memoizedInitialized;
         Byte boxed = initialized;
         return boxed;
      }
   }
}
