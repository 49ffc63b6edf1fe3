/*
 * Static helpers that check and request storage permissions and report whether a network is
 * active. On API 33 and later only READ_MEDIA_IMAGES is checked and requested. Below that, both
 * WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE must be granted. Both requests use request code
 * 1, so the activity's result callback receives 1 on every version.
 */
package util.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class ExportState {

    public static String fileName ="";

    public static boolean hasStoragePermission(AppCompatActivity activity) {

        // Read on every version, but it counts only below API 33.
        int writePermission =
                ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternalStoragePermission;

        // API 33 and later returns early on the media permission alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }
        else {
            readExternalStoragePermission =
                    ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Both permissions must be granted; if either is denied the result is false.
        return writePermission == PackageManager.PERMISSION_GRANTED
                && readExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(AppCompatActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES
                    },
                    1);
        }

        else{
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    1);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and a connection still
        // being set up counts as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
