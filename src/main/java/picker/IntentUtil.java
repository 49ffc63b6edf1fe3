package picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Reads the picked image's Uri from a picker result that carries it in its extras. */
public class IntentUtil {

    /** The first Uri among the result's extras, or null. */
    public static Uri getResultUri(Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        if (extras == null) return null;
        // The key name is not checked; whichever Uri extra the iteration meets first is returned.
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Uri) return (Uri) value;
        }
        return null;
    }
}
