/*
 * A mutable holder of latitude, longitude and altitude as doubles, all starting at 0.
 */
package coord;

/**
 * A position with its altitude.
 */
public class CoordInfo {
    public double latitude;
    public double longitude;
    public double altitude;
}
