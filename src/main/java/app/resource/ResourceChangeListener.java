package app.resource;

import app.bitmap.BackgroundItem;

/**
 * Told which item of a resource strip the user chose.
 */
public interface ResourceChangeListener {
    /**
     * Both positions are indexes, the item's within its group.
     */
    void onResourceChanged(BackgroundItem item, String groupName, int groupPosition, int itemPosition);
}
