package ads.core;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventListener extends IInterface {
  void onReady();
  void onMessage(String json);
  void onFailure(zze error);
}
