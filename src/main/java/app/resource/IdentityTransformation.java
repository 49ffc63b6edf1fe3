package app.resource;

import a3.v_2;
import android.content.Context;
import java.security.MessageDigest;
import x2.l_2;

// Transformation that hands the resource back unchanged.
public final class IdentityTransformation implements l_2 {

	/**
	 * Single shared instance; the class has no state, so one copy serves every caller.
	 */
	private static final l_2 INSTANCE = new IdentityTransformation();

	private IdentityTransformation() {
	}

	public static IdentityTransformation getInstance() {
		return (IdentityTransformation) INSTANCE;
	}

	/**
	 * Adds nothing to the digest, as the output never differs from the input.
	 */
	@Override
	public void a(MessageDigest messageDigest) {
	}

	/**
	 * Returns the same object it was given; the width and height are ignored.
	 */
	@Override
	public v_2 b(Context context, v_2 resource, int outWidth, int outHeight) {
		return resource;
	}
}
