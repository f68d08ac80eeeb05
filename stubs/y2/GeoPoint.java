// Stand-in for the navigation engine's geographic point.
package y2;

public class GeoPoint {
    public double latitude;
    public double longitude;
}
