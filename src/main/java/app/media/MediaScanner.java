package app.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

/**
 * MediaScanner queries the contentproviders and returns all images in the collection
 */
public class MediaScanner {
	static String TAG = "MediaDbScan";
	
	public MediaItem newItem() {
		return new MediaItem();
	}
	
	/**
	 * Returns null when the query fails or matches no rows, otherwise an index whose items arrive
	 * newest first by DATE_ADDED.
	 */
	public AlbumIndex scan(Context context) {
		AlbumIndex index = new AlbumIndex(context);
		
		
		Cursor cursor = null;
		// stays null when the query fails or finds no images
		AlbumIndex result = null;
		Log.e("scanning...........",".............");
		try {
			cursor = context.getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Images.Media._ID,
							MediaStore.Images.Media.DATA, 
							MediaStore.Images.Media.DATE_TAKEN,
							MediaStore.Images.Media.BUCKET_ID,
							MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
							MediaStore.Images.Media.ORIENTATION,
							MediaStore.Images.Media.SIZE,
							MediaStore.Images.Media.DATE_ADDED,
							MediaStore.Images.ImageColumns.DATE_MODIFIED
					}, // Which columns to return
					null,       // Return all rows
					null,
					MediaStore.Images.Media.DATE_ADDED + " DESC");

			// moveToFirst is false for an empty result, leaving result null.
			if (cursor.moveToFirst()) {
				// Read index of the meta data
				int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
	            do {
	            	// BUCKET_ID and name use getColumnIndex, so a missing column gives -1 rather
	            	// than throwing.
	            	int bucketIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
					int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
					int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					int dateIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
					int orientationIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);
					
					MediaItem item = newItem();
					item.setImageId(cursor.getString(idIndex));
					item.setBucketId(cursor.getString(bucketIndex));
					item.setBucketName(cursor.getString(bucketNameIndex));
					item.setPath(cursor.getString(dataIndex));
					item.setDateAdded(cursor.getLong(dateIndex));
					item.setOrientation(cursor.getInt(orientationIndex));
					index.add(item);
				} while (cursor.moveToNext()); // iterate through all images

				result = index; 
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			
			Log.e(TAG, "Read images db failed" + ex.getMessage());
		} finally {
			if (cursor != null) cursor.close();
		}
		return result;
	}
}
