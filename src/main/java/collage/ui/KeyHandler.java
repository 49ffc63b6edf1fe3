/*
 * Single-method contract taking an Android key code and its KeyEvent, returning a boolean.
 */
package collage.ui;

import android.view.KeyEvent;

public interface KeyHandler {
    public boolean handleKey(int keyCode, KeyEvent event);
}
