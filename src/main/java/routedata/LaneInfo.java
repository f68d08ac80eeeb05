package routedata;

/**
 * The lanes of a road on a route.
 */
public class LaneInfo {
}
