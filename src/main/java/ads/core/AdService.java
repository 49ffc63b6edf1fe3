package ads.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AdService extends IInterface {
  void requestAd(String adUnitId, Bundle timeMs, AdServiceCallback callback) throws RemoteException;
  void initialize(Bundle signal, AdServiceCallback callback) throws RemoteException;
  void sendSignals(Bundle format, AdServiceCallback callback) throws RemoteException;
}
