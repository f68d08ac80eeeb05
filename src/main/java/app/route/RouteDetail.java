/*
 * Mutable record of one computed route, holding point lists, totals, summary text and ordered
 * steps, each with a road, instruction, duration and distance.
 */
package app.route;

import com.didi.common.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteDetail {

	public long timestamp;

	/**
	 * Both point lists start empty rather than null, so callers can add to them at once.
	 */
	public List<LatLng> points = new ArrayList<LatLng>();

	public long trafficTime;

	public String summaryText;

	public long totalDistance;

	public List<Step> steps = new ArrayList<Step>();

	public static class Step {

		public String roadName;

		public String instruction;

		public long duration;

		public long distance;
	}

	public long totalTime;

	public String sourceName;

	public List<LatLng> roadPoints = new ArrayList<LatLng>();

}
