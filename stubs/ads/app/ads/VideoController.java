/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package app.ads;

/** A banner's video controller; banners here never hold a video. */
public final class VideoController {}
