/*
 * Holds one side line as y = slope * x + intercept with a point on it; for lines flagged vertical,
 * computeLinePoints uses the anchor's x instead of the slope.
 */
package collage;

import android.graphics.PointF;

public class LineEquation {

	private double slope;
	private double intercept;
	private PointF anchor;

	public boolean isVertical() {
		return vertical;
	}

	private boolean vertical = false;

	public double getSlope() {
		return slope;
	}

	public double getIntercept() {
		return intercept;
	}

	public PointF getAnchor() {
		return anchor;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	public void setSlope(double slope) {
		this.slope = slope;
	}

	public void setIntercept(double intercept) {
		this.intercept = intercept;
	}

	public void setAnchor(PointF anchor) {
		this.anchor = anchor;
	}
}
