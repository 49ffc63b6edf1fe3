/*
 * Receives the AlbumIndex from a finished scan; it may be null.
 */
package app.media;

public interface Listener {
	public void onAlbumsReady(AlbumIndex index);
}
