/*
 * Exposes a count of stickers and a lookup of each by index.
 */
package app.sticker.api;

import app.bitmap.BackgroundItem;

public interface StickerProvider {
    int getCount();

    BackgroundItem getSticker(int index);
}
