/*
 * Glide transformation kept as a single shared instance that is reachable only through
 * getInstance.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import android.content.Context;
import java.security.MessageDigest;
import com.bumptech.glide.load.Transformation;

// Transformation that hands the resource back unchanged.
public final class IdentityTransformation implements Transformation {

	private static final Transformation INSTANCE = new IdentityTransformation();

	private IdentityTransformation() {
	}

	public static IdentityTransformation getInstance() {
		return (IdentityTransformation) INSTANCE;
	}

	/**
	 * Adds no bytes to the digest, so applying it leaves Glide's disk cache key unchanged.
	 */
	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
	}

	@Override
	public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
		return resource;
	}
}
