package routedata;

/**
 * A guidance hint along a route.
 */
public class GuideHint {
}
