package app.gdpr;

import androidx.appcompat.app.a_2;

import g.b_2;

public abstract class BaseActivity extends b_2 {

    private a_2 dialog;

    @Override
    protected void onStop() {
        super.onStop();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
