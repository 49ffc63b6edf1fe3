package app.sticker.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker groups in page order: one item per category but STICKERALL, whose icon is the
 * folder's group icon and whose asset bitmap (shown when selected) is the same icon at full size.
 */
public class StickerProviderImpl {

    /**
     * The same file name is used in every category folder, and CategoryStickerProvider skips it
     * when listing stickers.
     */
    static final String GROUP_ICON = "group_icon.png";

    private final List<StickerAssetBitmap> groups = new ArrayList<>();

    public static StickerProviderImpl create(Context context) {
        StickerProviderImpl provider = new StickerProviderImpl();
        for (StickerFactory.StickerCategory cat : StickerFactory.StickerCategory.values()) {
            // STICKERALL gets no group, so group i is the i-th category that has a folder.
            if (cat.folder == null) continue;
            StickerAssetBitmap group = new StickerAssetBitmap();
            group.setContext(context);
            group.setName(cat.name());
            group.setIconFileName(cat.folder + "/" + GROUP_ICON);
            group.setImagePath(cat.folder + "/" + GROUP_ICON);
            provider.groups.add(group);
        }
        return provider;
    }

    public int getCount() {
        return groups.size();
    }

    public StickerAssetBitmap getSticker(int index) {
        return groups.get(index);
    }
}
