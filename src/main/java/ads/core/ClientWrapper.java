package ads.core;

import android.content.Context;

public final class ClientWrapper implements ClientInitializer {
   public final AdapterHolder adapter;

   public ClientWrapper(AdapterHolder adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void initialize(boolean enabled, Context context, InitializationCallback callback) throws InitializationException {
      AdapterHolder holder = this.adapter;

      try {
         ((MediationClient)holder.client).setEnabled(enabled);
         ((MediationClient)holder.client).attachContext(context);
      } catch (ClientException exception) {
         InitializationException wrapped = new InitializationException(exception.getCause());
         throw wrapped;
      }
   }
}
