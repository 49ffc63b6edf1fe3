/*
 * Builds the frame list once, in the constructor. For BASIC it creates BASIC_COUNT FrameItems
 * named basic_frame_1 upward, each drawn from its own asset folder. Each item uses the same corner
 * image for all four corners and the same edge image for all four sides. Any other type leaves the
 * list empty.
 */
package app.frame;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.bitmap.BackgroundItem;
import frame.FrameItem;

/**
 * The frames of a set. BASIC: the border frames under assets frame/basic/N/ (corner.png,
 * edge.png, icon.png).
 */
public class FrameSource {

    public enum FrameSourceType {
        BASIC
    }

    /**
     * Must equal the number of numbered folders under frame/basic/, because the folders are
     * counted here rather than listed from assets.
     */
    private static final int BASIC_COUNT = 4;

    private final List<FrameItem> items = new ArrayList<>();

    public FrameSource(Context context, FrameSourceType type) {
        if (type == FrameSourceType.BASIC) {
            for (int i = 1; i <= BASIC_COUNT; i++) {
                String dir = "frame/basic/" + i + "/";
                FrameItem item = new FrameItem();
                item.setContext(context);
                item.setName("basic_frame_" + i);
                item.setIconFileName(dir + "icon.png");
                item.setIconType(BackgroundItem.Mode.ASSERT);
                item.setCorners(dir + "corner.png", dir + "corner.png", dir + "corner.png", dir + "corner.png");
                item.setEdges(dir + "edge.png", dir + "edge.png", dir + "edge.png", dir + "edge.png");
                items.add(item);
            }
        }
    }

    public int getCount() {
        return items.size();
    }

    public BackgroundItem getItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..getCount()−1.
        return items.get(index);
    }
}
