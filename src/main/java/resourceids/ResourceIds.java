/*
 * Holds three fixed int constants that other code reads statically.
 */
package resourceids;

public abstract class  ResourceIds {

	public final static int styleRes = 2130903087;
	public final static int layoutRes = 2130903673;
	public final static int drawableRes = 2130903929;

}
