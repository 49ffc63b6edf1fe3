/*
 * Groups scanned MediaItems by bucket id and orders those buckets for display. Each add appends
 * the item to its bucket's list and records the bucket name. sortedBuckets ranks buckets by a key
 * taken from the folder path of each bucket's first item, falling back to the bucket's newest
 * dateAdded. loadCover hands a bucket's first item to the shared ThumbnailLoader, so the cover
 * arrives later through ThumbnailCallback.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AlbumIndex {
	/**
	 * Maps bucket id to its items in insertion order; a list exists only after add has put an item
	 * into it.
	 */
	private HashMap itemsByBucket = new HashMap();
	private HashMap bucketExtras = new HashMap();
	/**
	 * Bucket id to display name; each add overwrites it with that item's name.
	 */
	private HashMap bucketNames = new HashMap();
	/**
	 * Bucket id of the last added item whose isLatest was true.
	 */
	String latestBucket;
	Context context;
	
	public AlbumIndex(Context context) {
		this.context = context;
	}
	
	
	/**
	 * Walks every item of the bucket for the largest dateAdded; an unknown bucket yields 0, and
	 * since the search starts at 0, dates of 0 or below also yield 0.
	 */
	public long maxDateAdded(String bucketId) { // dateAdded
		List items = (List) itemsByBucket.get(bucketId);
		long maxDate = 0;
		if (items != null) {
			Iterator<MediaItem> itr = items.iterator();
			while (itr.hasNext()) {
				MediaItem item = itr.next();
				if (item.getDateAdded() > maxDate) {
					maxDate = item.getDateAdded();
				}
			}
		}
		return maxDate;
	}

	/**
	 * DCIM and Camera folder is sorted above other folders
 	 */
	private long sortKey(String bucketId) {
		String path = getBucketPath(bucketId);
		if (path == null) {
			return maxDateAdded(bucketId);
		}
		
		long result = 0;
		// A path containing DCIM ranks just under Camera, e.g. "/sdcard/DCIM/Screens" gets
		// Long.MAX_VALUE - 100 while "/sdcard/DCIM/Camera" gets Long.MAX_VALUE; other folders keep
		// their newest dateAdded, far below both.
		if (path.contains("DCIM")) {
			result = Long.MAX_VALUE - 100;
		}
		if (path.contains("DCIM") && path.contains("Camera")) {
			result = Long.MAX_VALUE;
		}
		
		// Still 0 means neither DCIM rule matched.
		if (result == 0) {
			result = maxDateAdded(bucketId);
		}

		return result;
	}

	public void add(final MediaItem item) {
		final String bucketId = item.getBucketId();
		// The first item of a bucket creates its list.
		if (itemsByBucket.get(bucketId) == null) {
			final List items = new LinkedList();
			itemsByBucket.put(bucketId, items);
			items.add(item);
		} else {
			
			((List) itemsByBucket.get(bucketId)).add(item);
		}
		bucketNames.put(bucketId,item.getBucketName());
		if (item.isLatest()) {
			latestBucket =  item.getBucketId();
		}
	}

	/**
	 * Does nothing for an unknown or empty bucket; otherwise the first item is the cover, loaded
	 * uncached at 120 px. The loader gets this index's stored context, not c, and a failed load
	 * calls nothing on callback.
	 */
	public void loadCover(Context c, String bucketId, final ThumbnailCallback callback) {
		final List items = (List) itemsByBucket.get(bucketId);
		if (items == null) return;
		if (items.size() > 0) {
			// asynchronously load cover 
			ThumbnailLoader loader = ThumbnailLoader.getInstance();
			// Restarts the shared loader when none is running so the load can still be queued.
			if (loader == null) { // safety net
				ThumbnailLoader.stop();
				ThumbnailLoader.start();
				loader = ThumbnailLoader.getInstance();
			}
			if (loader != null) {
				loader.loadBitmap(this.context, (MediaItem) items.get(0),
						new ThumbnailLoader.LoadCallback() {
							@Override
							public void onLoaded(MediaItem item, Bitmap bitmap) {
								callback.onCoverLoaded(bitmap, item);
							}

							@Override
							public void onFailed(MediaItem item) {
							}
						}, false);
			}
		}
	}
	
	/**
	 * Returns the item lists themselves, not ids, in descending sortKey order: comparing e2
	 * against e1 reverses the natural order, so Camera comes first, then other DCIM folders, then
	 * the rest newest first. Keys are recomputed on every comparison.
	 */
	public List sortedBuckets() {
		List list = new ArrayList(itemsByBucket.entrySet());
		Collections.sort(list, new Comparator() {
			public int compareEntries(Map.Entry e1, Map.Entry e2) {
				Long t1 = sortKey((String)e2.getKey());
				Long t2 = sortKey((String)e1.getKey());
				int comp = t1.compareTo(t2);
				return comp;
			}
			@Override
			public int compare(Object o1, Object o2) {
				return compareEntries((Map.Entry) o1, (Map.Entry) o2);
			}
		});
		
		List result = new ArrayList();
		for(Iterator it = list.iterator(); it.hasNext();) {
			final Map.Entry e = (Map.Entry) it.next();
			result.add(e.getValue());
		}
		return result;
	}

	/**
	 * Folder of the bucket's first item, e.g. "/sdcard/DCIM/Camera/a.jpg" gives
	 * "/sdcard/DCIM/Camera"; a missing path or one without "/" gives null.
	 */
	public String getBucketPath(String bucketId) {
		List items = (List) itemsByBucket.get(bucketId);
		if (items == null || items.size() <= 0) return null;
		String path = ((MediaItem) items.get(0)).getPath();
		if (path == null) return null;
		int index1 = path.lastIndexOf("/");
		if (index1 < 0 || index1 >= path.length()) {
			return null;
		}
		return path.substring(0, index1);
	}

	public static interface ThumbnailCallback {
		public void onCoverLoaded(Bitmap bitmap, MediaItem previewItem);
	}

}
