package t6;

import android.content.Context;

/** Text colour swatches of 36 dp; a tap reports the colour's hex string. */
public class TextColorAdapter extends ColorAdapter {
    public TextColorAdapter(String[] colors, Context context) {
        // A 54 dp height gives 36 dp swatches, since ColorAdapter takes two thirds.
        super(colors, context, (int) (54 * context.getResources().getDisplayMetrics().density));
    }
}
