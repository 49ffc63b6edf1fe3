/*
 * Runs thumbnail decoding for MediaItems on a shared four-thread pool and hands results back on
 * the Handler's thread. start must run before getInstance returns a loader, and stop shuts the
 * pool and drops the instance, so the next start builds a new one. loadBitmap turns a null bitmap
 * or any exception into onFailed.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThumbnailLoader {
	private static ThumbnailLoader instance;
	private ExecutorService executor; // thread pool
	/**
	 * Bound to the looper of the thread that built the loader, so callbacks run there.
	 */
	private final Handler handler = new Handler();

	public static ThumbnailLoader getInstance() {
		return instance;
	}

	public static void start() {
		if (ThumbnailLoader.instance == null) {
			ThumbnailLoader.instance = new ThumbnailLoader();
		}
		// Restart loading thread if necessary
		ThumbnailLoader.instance.restartExecutor();
	}

	public static void stop() {
		if (ThumbnailLoader.instance != null) {
			ThumbnailLoader.instance.shutdownExecutor();
		}
		ThumbnailLoader.instance = null;
	}

	/**
	 * Calling shutdown on the old pool lets its queued loads finish rather than cancelling them.
	 */
	public void restartExecutor() {
		if (executor != null) {
			shutdownExecutor();
		}
		executor = Executors.newFixedThreadPool(4);
	}

	public void shutdownExecutor() {
		if (executor != null) {
			executor.shutdown();
		}
	}

	/**
	 * Both useCache branches end up decoding a 120 px thumbnail; with a null callback the result
	 * is dropped.
	 */
	public void loadBitmap(final Context context, 
			final MediaItem item,
			final LoadCallback callback, final boolean useCache) {
		executor.submit(new Runnable() {
			@Override public void run() {
				try {
					final Bitmap bitmap = useCache
							? item.getThumbnail(context)
							: item.loadThumbnail(context, 120);

					// Trigger thumbnail update on UI thread
					handler.post(new Runnable() {
						@Override public void run() {
							if (callback == null) return;
							if (bitmap != null) {
								callback.onLoaded(item, bitmap);
							} else {
								callback.onFailed(item);
							}
						}
					});
				} catch (Exception ex) {
					handler.post(new Runnable() {
						@Override public void run() {
							if (callback != null) callback.onFailed(item);
						}
					});
				}
			}
		});
	}

	public static interface LoadCallback {
		public void onLoaded(MediaItem item, Bitmap bitmap);
		public void onFailed(MediaItem item);
	}
}
