/*
 * Builds the ordered list of background items that BgAdapter displays, chosen by the type given to
 * the constructor, and serves them by index through getSticker and getCount. Type 0 yields a fixed
 * list of colour items; type 1 yields white, black, a colour-picker tile, ten bundled asset tiles
 * and then any cached images found in external storage. Any other type leaves the list empty. The
 * three factory methods differ in item class, image mode and the label prefix derived from the
 * order argument.
 */
package app.collage.bg;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import com.garrebex.naturephotoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.sticker.api.StickerProvider;
import image.AssetItem;
import app.bitmap.BackgroundItem;
import app.bitmap.BackgroundItem.Mode;
import app.bitmap.BgType.Kind;
import app.bitmap.ColorItem;

public class BgDataSource implements StickerProvider {

    private List items;
    private Context context;

    public BgDataSource(Context context, int type) {
        this.items = new ArrayList();
        this.context = context;

        items.clear();
        // Each colour item's label is C followed by order minus one, so order 2 gives C1 and order
        // 29 gives C28.
        if (type == 0) {
            items.add(newColorItem("bg_fresh1", R.color.collage_bg_fresh1, 2));
            items.add(newColorItem("bg_fresh2", R.color.collage_bg_fresh2, 3));
            items.add(newColorItem("bg_fresh3", R.color.collage_bg_fresh3, 4));
            items.add(newColorItem("bg_fresh4", R.color.collage_bg_fresh4, 5));
            items.add(newColorItem("bg_fresh5", R.color.collage_bg_fresh5, 6));
            items.add(newColorItem("bg_fresh6", R.color.collage_bg_fresh6, 7));
            items.add(newColorItem("bg_fresh7", R.color.collage_bg_fresh7, 8));
            items.add(newColorItem("bg_fresh8", R.color.collage_bg_fresh8, 9));
            items.add(newColorItem("bg_fresh9", R.color.collage_bg_fresh9, 10));
            items.add(newColorItem("bg_fresh10", R.color.collage_bg_fresh10, 11));
            items.add(newColorItem("bg_fresh11", R.color.collage_bg_fresh11, 12));
            items.add(newColorItem("bg_fresh12", R.color.collage_bg_fresh12, 13));
            items.add(newColorItem("bg_fresh13", R.color.collage_bg_fresh13, 14));
            items.add(newColorItem("bg_fresh14", R.color.collage_bg_fresh14, 15));
            items.add(newColorItem("bg_fresh15", R.color.collage_bg_fresh15, 16));
            items.add(newColorItem("bg_fresh16", R.color.collage_bg_fresh16, 17));
            items.add(newColorItem("bg_fresh17", R.color.collage_bg_fresh17, 18));
            items.add(newColorItem("bg_fresh18", R.color.collage_bg_fresh18, 19));
            items.add(newColorItem("bg_fresh19", R.color.collage_bg_fresh19, 20));
            items.add(newColorItem("bg_fresh20", R.color.collage_bg_fresh20, 21));
            items.add(newColorItem("bg_fresh21", R.color.collage_bg_fresh21, 22));
            items.add(newColorItem("bg_fresh22", R.color.collage_bg_fresh22, 23));
            items.add(newColorItem("bg_fresh23", R.color.collage_bg_fresh23, 24));
            items.add(newColorItem("bg_fresh24", R.color.collage_bg_fresh24, 25));
            items.add(newColorItem("bg_fresh25", R.color.collage_bg_fresh25, 26));
            items.add(newColorItem("bg_fresh27", R.color.collage_bg_fresh27, 27));
            items.add(newColorItem("bg_fresh28", R.color.collage_bg_fresh28, 28));
            items.add(newColorItem("bg_fresh29", R.color.collage_bg_fresh29, 29));

        } else if (type == 1) {
            // White and black come first, so the colour-picker tile sits at index 2, the position
            // BgSelectorView treats as opening the colour list.
            items.add(newColorItem("bg_fresh0", R.color.white, 2));
            items.add(newColorItem("bg_fresh30", R.color.black, 3));
            // Order -1 makes the label Color instead of a P number.
            items.add(newAssetImage("basic_color", Kind.TITLE, "common_bg" + "/color_icon.png", "common_bg" + "/color_icon.png", -1));

            // Ten bundled tiles with order i - 1, labelled P1 to P10; the file path is the small
            // _i icon and the cover path is the full image.
            for (int i = 1; i <= 10; i++) {
                items.add(newAssetImage("basic_01", Kind.TITLE, "common_bg"
                        + "/basic/basic_" + i + "_i.png", "common_bg"
                        + "/basic/basic_" + i + ".png", i - 1));
            }

            // cache
            if (new File(Environment.getExternalStorageDirectory() + "/.saved_images/background").exists()) {
                // Scans indices 0 to 49 and adds an item for each icon file that exists, without
                // checking for the matching full image; order i + 2 labels index 0 as S3.
                for (int i = 0; i < 50; i++) {
                    if (getCacheFile("basic_" + i + "_i.png", "background").exists()) {
                        String frpath = getCacheFile("basic_" + i + ".png", "background").toString();
                        items.add(newCacheImage("basic_01", Kind.TITLE, getCacheFile("basic_" + i +
                                "_i.png", "background").toString(), frpath, i + 2));
                    }
                }
            }
        }

    }

    /**
     * Resolves name inside the .saved_images/foldername directory at the root of external storage;
     * it only builds the path and neither creates nor checks anything.
     */
    private File getCacheFile(String name, String foldername) {
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String folderPath =
                sdcardPath + File.separator + ".saved_images" + File.separator + foldername;
        File inPath = new File(folderPath);
        File file = new File(inPath, name);
        return file;
    }

    /**
     * Indexes straight into the list, so an index outside 0 to getCount() - 1 throws.
     */
    @Override
    public BackgroundItem getSticker(int index) {
        return (BackgroundItem) items.get(index);
    }

    /**
     * Builds an item whose image and cover both load in ASSERT mode; the label is Color for order
     * -1, otherwise P plus order + 1.
     */
    protected AssetItem newAssetImage(String t, Kind k, String filePath, String coverImagePath, int order) {
        AssetItem as = new AssetItem();
        as.setContext(context);
        as.setName(t);

        as.setImageFile(filePath);
        as.setImageMode(Mode.ASSERT);

        as.setCoverImageFileName(coverImagePath);
        as.setCoverImageMode(Mode.ASSERT);

        as.setFitType(k);

        if (order == -1) {
            as.setText("Color");
        } else {
            as.setText("P" + String.valueOf(order + 1));
        }

        as.setTextFlag(false);

        as.setTextColor(Color.WHITE);
        as.setTextBgColor(context.getResources().getColor(R.color.collage_new_text_bg_color));

        return as;
    }

    /**
     * Passes the colour resource id through unchanged; the text background colour is resolved from
     * resources now, at construction.
     */
    protected ColorItem newColorItem(String t, int colorId, int order) {
        ColorItem ci = new ColorItem();
        ci.setContext(context);
        ci.setName(t);
        ci.setColor(colorId);

        ci.setText("C" + (order - 1));
        ci.setTextFlag(false);
        ci.setTextColor(Color.WHITE);
        ci.setTextBgColor(context.getResources().getColor(R.color.collage_new_text_bg_color));

        return ci;
    }

    /**
     * Same as newAssetImage except that both paths load in CACHE mode and the label prefix is S
     * instead of P.
     */
    protected AssetItem newCacheImage(String t, Kind k, String filePath, String coverImagePath, int order) {
        AssetItem as = new AssetItem();
        as.setContext(context);
        as.setName(t);

        as.setImageFile(filePath);
        as.setImageMode(Mode.CACHE);

        as.setCoverImageFileName(coverImagePath);
        as.setCoverImageMode(Mode.CACHE);

        as.setFitType(k);

        if (order == -1) {
            as.setText("Color");
        } else {
            as.setText("S" + String.valueOf(order + 1));
        }

        as.setTextFlag(false);

        as.setTextColor(Color.WHITE);
        as.setTextBgColor(context.getResources().getColor(R.color.collage_new_text_bg_color));

        return as;
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
