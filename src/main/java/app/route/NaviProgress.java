/*
 * Read-only view of travel along a route: progress, remaining distance, off-route state and speed.
 */
package app.route;

public interface NaviProgress {

	int getProgress();

	int getRemainDistance();

	boolean isOffRoute();

	int getSpeed();

}
