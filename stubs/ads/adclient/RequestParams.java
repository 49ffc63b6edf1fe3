/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package adclient;

import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The request's targeting as the ad request builder sets it. */
public class RequestParams {
    final Set<String> testDevices = new HashSet<>();
    final Set<String> keywords = new HashSet<>();
    final Map<Class, Bundle> networkExtras = new HashMap<>();
    Date birthday;
    int gender;
    boolean childDirected;
    boolean underAge;

    public void addTestDevice(String id) {testDevices.add(id);}

    public void removeTestDevice(String id) {testDevices.remove(id);}

    public void setBirthday(Date date) {birthday = date;}

    public void setGender(int gender) {this.gender = gender;}

    public void setTagForChildDirectedTreatment(boolean value) {childDirected = value;}

    public void setTagForUnderAge(boolean value) {underAge = value;}

    public void addKeyword(String keyword) {keywords.add(keyword);}

    public void addNetworkExtras(Class adapter, Bundle extras) {networkExtras.put(adapter, extras);}
}
