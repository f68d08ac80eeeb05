/*
 * Three state codes plus mutable counters; index starts at -1, count and size at 0.
 */
package app.route;

public class RouteFlags {

	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;
	public static final int STATE_FINISHED = 2;

	public int index = -1;

	public int count = 0;

	public int size = 0;
}
