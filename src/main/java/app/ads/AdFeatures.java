/*
 * Declares one feature with version 1, and an array holding just that feature.
 */
package app.ads;

import com.google.android.gms.common.Feature;

public abstract class AdFeatures {
    public static final Feature ADDITIONAL_VIDEO_CSI = new Feature("additional_video_csi", 1L);
    public static final Feature[] FEATURES = {ADDITIONAL_VIDEO_CSI};
}
