package anim.easing;

/**
 * Maps elapsed time into a value running from b to b + c across d.
 */
public interface Easing {
	/**
	 * 
	 * @param time 已用时间
	 * @param b    起始参数
	 * @param c    改变参数
	 * @param d    duration
	 * @return 当前值
	 */
	public double ease(double time, double b, double c, double d);

}
