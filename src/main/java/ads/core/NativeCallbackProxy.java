package ads.core;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class NativeCallbackProxy extends RemoteProxy implements NativeCallback {
   NativeCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
   }

   @Override
   public final void onAdEvent(zze event) {
      Parcel data = this.obtainParcel();
      ParcelUtil.writeParcelable(data, event);
      this.sendTransaction(3, data);
   }
}
