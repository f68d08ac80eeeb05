package routedata;

/**
 * A toll station on a route.
 */
public class TollPoint {
}
