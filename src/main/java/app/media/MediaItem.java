/*
 * Holds one image's MediaStore fields and builds a square thumbnail bitmap for it. After setters
 * fill the fields, loadThumbnail looks up and caches the system thumbnail file path, decodes that
 * file, rotates it by the stored orientation and center-crops it square. When no such file
 * decodes, it falls back to BitmapLoader on the image's content Uri. getUri and the thumbnail
 * lookup both rely on imageId being set.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import app.bitmap.BitmapLoader;

public class MediaItem {
	
	private boolean flagged = false;
	private String bucketName, bucketId, path;
	/**
	 * Null until a lookup finds a thumbnail file; a lookup that finds none stores null again, so
	 * the query repeats on each load.
	 */
	private String thumbnailPath = null;
	private long dateAdded;
	private String imageId;
	private boolean latest;
	/**
	 * Degrees applied to decoded thumbnails; 0 and -1 mean no rotation.
	 */
	private int orientation;

	/**
	 * Returns the DATA column of the first thumbnail row whose image_id equals id, or null when
	 * the query gives no cursor or no rows.
	 */
	private String queryThumbnailPath(ContentResolver resolver, String id) {
		String[] projection = {MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Thumbnails.KIND, MediaStore.Images.Thumbnails._ID};
		Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, 
				projection, "image_id=" + id, null, null);
		String thumb = null;
		if (cursor != null && cursor.getCount() > 0) {
			cursor.getCount();
			cursor.moveToFirst();
			thumb = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
		}
		if (cursor != null) cursor.close();
		return thumb;
	}


	public String getBucketName() { return bucketName; }
	public String getBucketId() { return bucketId; }
	public String getPath() { return path; }
	public long getDateAdded() { return dateAdded; }
	/**
	 * Same as loadThumbnail with a 120 px square.
	 */
	public Bitmap getThumbnail(Context context) {
		return loadThumbnail(context, 120); 
	}
	/**
	 * For imageId 42 this is the external images content Uri with "/42" appended.
	 */
	public Uri getUri() { return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId); }
	public String getThumbnailPath() { return thumbnailPath; }


	/**
	 * The cached path is tried first, so only the first call per item pays for the thumbnail query
	 * when it succeeds.
	 */
	public Bitmap loadThumbnail(Context context, int maxSize) {
		String thumbPath = getThumbnailPath();
		if (thumbPath == null) {
			thumbPath = queryThumbnailPath(context.getContentResolver(), imageId);
			setThumbnailPath(thumbPath);
		}
		Bitmap tempthumb = null;
		if (thumbPath != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			// Decodes at 2 bytes per pixel with no alpha channel.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.outHeight = maxSize;
			options.outWidth = maxSize;
			tempthumb = BitmapFactory.decodeFile(thumbPath, options);
		}
		
		Bitmap thumb = null;
		// Falls back when no thumbnail file exists or it did not decode: the image is loaded
		// through BitmapLoader with 180 and cropped to a maxSize square, and the intermediate is
		// recycled unless extractThumbnail returned it as is.
		if (tempthumb == null || tempthumb.isRecycled()) {
			tempthumb = BitmapLoader.load(context, getUri(), 180);
			thumb = ThumbnailUtils.extractThumbnail(tempthumb, maxSize, maxSize);
			if (tempthumb != thumb) tempthumb.recycle();
		} else {
			// Rotate
			if (orientation != -1 && orientation != 0) {
				// Rotation builds a new bitmap, so the unrotated decode is recycled right after.
				Matrix matrix = new Matrix();
				matrix.setRotate(orientation, tempthumb.getWidth(), tempthumb.getHeight());
				thumb = Bitmap.createBitmap(tempthumb, 0, 0, tempthumb.getWidth(), tempthumb.getHeight(), matrix, true);
				if (!tempthumb.isRecycled()) {
					tempthumb.recycle();
				}
			} else {
				thumb = tempthumb;
			}

			// Only non-square results are cropped and scaled to maxSize; a square decoded
			// thumbnail is returned at its decoded size.
			if (thumb.getWidth() != thumb.getHeight()) { // crop
				Bitmap trimmed = ThumbnailUtils.extractThumbnail(thumb, maxSize, maxSize);
				if (thumb != trimmed) thumb.recycle();
				thumb = trimmed; // now it's a square
			}
		}
		
		return thumb;
	}
	
	public boolean isLatest() {
		return latest;
	}

	
	public void setBucketName(String bucketName) { this.bucketName = bucketName; }
	public void setBucketId(String bucketId) { this.bucketId = bucketId; }
	public void setPath(String path) { this.path = path; }
	public void setDateAdded(long dateAdded) { this.dateAdded = dateAdded; }
	public void setImageId(String imageId) { this.imageId = imageId; }
	public void setOrientation(int orientation) { this.orientation = orientation; }
	public void setThumbnailPath(String path) { this.thumbnailPath = path; }

}
