package app.media;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton; start creates it once and stop drops it, so getInstance returns null
 * between stop and the next start.
 */
public class MediaLoader {
	private static MediaLoader instance;
	Context context;
	MediaScanner scanner;
	Listener listener;

	private ExecutorService executor; // thread pool
	private final Handler handler = new Handler();

	public MediaLoader(Context context, MediaScanner scanner) {
		this.context = context;
		this.scanner = scanner;
	}

	public static MediaLoader getInstance() {
		return instance;
	}

	public static void start(Context context, MediaScanner scanner) {
		if (MediaLoader.instance == null) {
			MediaLoader.instance = new MediaLoader(context, scanner);
		}
		// Restart loading thread if necessary
		MediaLoader.instance.restartExecutor();
		MediaLoader.instance.context = context;
	}

	public static void stop() {
		if (MediaLoader.instance != null) {
			MediaLoader.instance.shutdownExecutor();
			MediaLoader.instance.listener = null;
		}
		MediaLoader.instance = null;
	}

	/**
	 * Scan runs on the single worker thread; the result is posted back through the handler so the
	 * listener is called on the handler's thread.
	 */
	public void scanAsync() {
		executor.submit(new Runnable() {
			@Override public void run() {
				final AlbumIndex index = scanner.scan(context);

				// Update result at the end
				handler.post(new Runnable() {
					@Override public void run() {
						// Listener is read at delivery time, so one set after the scan started
						// still gets the result; a null index is passed on as is.
						if (listener != null) {
							listener.onAlbumsReady(index);
						}
					}
				});
			}
		});
	}

	/**
	 * Shuts down any previous pool before replacing it, so at most one loader pool stays live per
	 * instance.
	 */
	public void restartExecutor() {
		if (executor != null) {
			shutdownExecutor();
		}
		executor = Executors.newFixedThreadPool(1);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void shutdownExecutor() {
		if (executor != null) {
			executor.shutdown();
		}
		// Clears the context as well, so after shutdown a later scan would pass a null context to
		// the scanner; start sets it again.
		context = null;
	}
	
}
