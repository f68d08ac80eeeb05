package app.route;

/**
 * A place a route passes through.
 */
public class WayPoint {
}
