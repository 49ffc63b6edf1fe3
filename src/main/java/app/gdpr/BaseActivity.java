/*
 * Base activity that, each time it stops, dismisses its alert dialog when one is set and currently
 * showing.
 */
package app.gdpr;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    private AlertDialog dialog;

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
