package app.sticker.ui;

import android.content.Context;

/**
 * The sticker categories; each but STICKERALL is one asset folder sticker/collage/N and one page
 * of the chooser.
 */
public class StickerFactory {

    public enum StickerCategory {
        STICKER1("sticker/collage/1"),
        STICKER2("sticker/collage/2"),
        STICKER3("sticker/collage/3"),
        /**
         * Has no folder, so a provider for it gathers all other categories, and the group list
         * skips it.
         */
        STICKERALL(null);

        final String folder;

        StickerCategory(String folder) {
            this.folder = folder;
        }
    }

    public static CategoryStickerProvider createProvider(Context context, StickerCategory category) {
        return new CategoryStickerProvider(context, category);
    }
}
