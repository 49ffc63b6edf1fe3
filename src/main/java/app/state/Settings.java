/*
 * Holds an enabled flag, off by default, and a zero count.
 */
package app.state;

public class Settings {
	
	boolean enabled = false; 
	
	private int count = 0;
	
}
