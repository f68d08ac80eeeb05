/*
 * Scales a Mercator x-length by zoom, then divides it by the Mercator units per degree, which is
 * cos(latitude) times the half circumference over 180, and rounds the result to four decimals.
 */
package geo;

import java.text.DecimalFormat;

public class GeoMath {
  public static final int HALF_CIRCLE_DEGREES = 180;
  public static final double EARTH_HALF_CIRCUMFERENCE = 20037508.34;

  public static double groundDistance(float mercatorXLength, double zoom, double latDegrees) {
    var mercatorProjectionCorrection = Math.cos(latDegrees * Math.PI / HALF_CIRCLE_DEGREES);
    var earthMercatorUnitsPerDegreeForLat = mercatorProjectionCorrection * EARTH_HALF_CIRCUMFERENCE / HALF_CIRCLE_DEGREES;
    // Example: at latitude 0 the divisor is about 111319.49, so a length of 111319.49 at zoom 1
    // yields 1.0.
    var distance = mercatorXLength * zoom / earthMercatorUnitsPerDegreeForLat;
    // round to four decimal places, falling back to the raw value
    try {
      return Double.valueOf(new DecimalFormat("#.0000").format(distance));
    } catch (Exception e) {
      e.printStackTrace();
      return distance;
    }
  }
}
