/*
 * Mutable map marker description. Position and icon start null until set, and type is an unchecked
 * int.
 */
package app.route;

import android.graphics.Bitmap;

import com.didi.common.map.model.LatLng;

public class RouteMarker {

	public String title;

	public LatLng position = null;

	public int type;

	public Bitmap icon = null;

	public String snippet;
}
