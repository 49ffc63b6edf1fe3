package ads.core;

import android.os.Bundle;
import android.os.IInterface;

import client.MediaInfo;
import remote.RemoteObject;

import java.util.List;

public interface AdSignalsInterface extends IInterface {

  String getMediaId();

  RemoteObject getFirstObject();

  RemoteObject getSecondObject();

  void setTriple(RemoteObject a1, RemoteObject a2, RemoteObject a3);

  RemoteObject getThirdObject();

  String getTitle();

  List getItems();

  String getSubtitle();

  String getDescription();

  String getLabel();

  void release();

  boolean isReady();

  void registerCallback(RemoteObject a);

  void unregisterCallback(RemoteObject a);

  double getDuration();

  float getVolume();

  boolean isEnabled();

  Bundle getExtras();

  float getCurrentTime();

  float getAspectRatio();

  ImageInfo getImageInfo();

  MediaInfo getMediaInfo();

  VideoInfo getVideoInfo();

  String getAppId();
}
