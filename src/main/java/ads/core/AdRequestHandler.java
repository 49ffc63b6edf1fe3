package ads.core;

import android.os.Bundle;

import client.FlagRegistry;
import futures.PendingResult;

public final class AdRequestHandler extends RequestHandlerBase {
   private final ComponentProvider requestBuilderProvider;
   private final AdRequestInfo adRequestInfo;
   private final RequestStateBuilder requestState;
   private final AdFormatInfo adFormatInfo;
   private final ListenerBridge listenerBridge;
   private final BackupStore backupStore;

   public AdRequestHandler(ComponentProvider requestBuilderProvider, AdRequestInfo adRequestInfo, RequestStateBuilder requestState, AdFormatInfo adFormatInfo, ListenerBridge listenerBridge, BackupStore backupStore) {
      this.requestBuilderProvider = requestBuilderProvider;
      this.adRequestInfo = adRequestInfo;
      this.requestState = requestState;
      this.adFormatInfo = adFormatInfo;
      this.listenerBridge = listenerBridge;
      this.backupStore = backupStore;
   }

   @Override
   protected final PendingResult buildRequest(RequestMetadata requestMetadata, Bundle extras, AdResponseInfo responseInfo, AdResponseDetails responseInfo2) {
      RequestStateBuilder state = this.requestState;
      state.setRequestMetadata(requestMetadata);
      state.setExtras(extras);
      ResponseBinding binding = new ResponseBinding(responseInfo2, responseInfo, this.listenerBridge);
      state.setResponseBinding(binding);
      Flag backupFlag = Flags.BACKUP_STORE_ENABLED;
      if ((Boolean)FlagRegistry.getInstance().getValue(backupFlag)) {
         state = this.requestState;
         BackupStore store = this.backupStore;
         state.setBackupStore(store);
      }
      ComponentProvider provider = this.requestBuilderProvider;
      state = this.requestState;
      RequestBuilder builder = provider.newRequestBuilder();
      builder.setRequestState(state.build());
      builder.setAdFormatInfo(this.adFormatInfo);
      builder.setAdRequestInfo(this.adRequestInfo);
      RequestModule module = new RequestModule(null);
      builder.setRequestModule(module);
      RequestComponent component = builder.build().getRequestComponent();
      return component.execute(component.prepareRequest());
   }
}
