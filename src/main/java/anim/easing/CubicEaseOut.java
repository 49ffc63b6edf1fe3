/*
 * Cubic ease-out from b at t = 0 to b + c at t = d.
 */
package anim.easing;

public class CubicEaseOut implements Easing {
	@Override
	public double ease(double t, double b, double c, double d) {
		return c * ((t = t / d - 1) * t * t + 1) + b;
	}
}
