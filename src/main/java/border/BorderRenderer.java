/*
 * Decodes the eight parts from assets on every call, with no caching, and paints them onto a new
 * transparent ARGB_8888 bitmap. The four edges go first, each stretched into the strip between its
 * neighbouring corners. The four corners follow at their native size, so they are drawn over the
 * edges wherever the two meet. A part that is absent or unreadable decodes to null, is skipped,
 * and counts as zero size.
 */
package border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws a frame of the given size from its parts: each edge stretched along its side between the
 * corners, the corners on top, the middle left transparent.
 */
public class BorderRenderer {

    /** A null paint draws with a filtering default. Missing parts are skipped. */
    public static Bitmap createBorderBitmap(Context context, int width, int height, BorderParams params, Paint paint) {
        // A non-positive size returns null before anything is decoded.
        if (width <= 0 || height <= 0) return null;
        if (paint == null) paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Bitmap tl = decode(context, params.topLeftPart);
        Bitmap tr = decode(context, params.topRightPart);
        Bitmap bl = decode(context, params.bottomLeftPart);
        Bitmap br = decode(context, params.bottomRightPart);
        // Corner sizes bound the edge strips. A missing corner counts as 0, so the neighbouring
        // edges run all the way to the bitmap's border.
        int tlw = tl == null ? 0 : tl.getWidth(), tlh = tl == null ? 0 : tl.getHeight();
        int trw = tr == null ? 0 : tr.getWidth(), trh = tr == null ? 0 : tr.getHeight();
        int blw = bl == null ? 0 : bl.getWidth(), blh = bl == null ? 0 : bl.getHeight();
        int brw = br == null ? 0 : br.getWidth(), brh = br == null ? 0 : br.getHeight();

        Bitmap top = decode(context, params.topPart);
        // The top strip runs from the end of the top-left corner to the start of the top-right
        // one, as tall as the edge image. Example: width 500 with 40 px corners gives x from 40 to
        // 460, so a 100 px edge stretches to 420.
        if (top != null) canvas.drawBitmap(top, null, new Rect(tlw, 0, width - trw, top.getHeight()), paint);
        Bitmap bottom = decode(context, params.bottomPart);
        if (bottom != null) canvas.drawBitmap(bottom, null, new Rect(blw, height - bottom.getHeight(), width - brw, height), paint);
        Bitmap left = decode(context, params.leftPart);
        // The side strips keep the edge image's width and stretch vertically between the corner
        // heights.
        if (left != null) canvas.drawBitmap(left, null, new Rect(0, tlh, left.getWidth(), height - blh), paint);
        Bitmap right = decode(context, params.rightPart);
        if (right != null) canvas.drawBitmap(right, null, new Rect(width - right.getWidth(), trh, width, height - brh), paint);

        if (tl != null) canvas.drawBitmap(tl, 0, 0, paint);
        if (tr != null) canvas.drawBitmap(tr, width - trw, 0, paint);
        if (bl != null) canvas.drawBitmap(bl, 0, height - blh, paint);
        if (br != null) canvas.drawBitmap(br, width - brw, height - brh, paint);
        return result;
    }

    private static Bitmap decode(Context context, String path) {
        if (path == null) return null;
        // A missing file raises IOException, which yields null here. Data that cannot be decoded
        // also yields null, from decodeStream.
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
