/*
 * Mutable title, subtitle and tip text with a long timeMillis value.
 */
package app.route;

public class RouteSummary {

	public String title;

	public String subtitle;

	public String tip;

	public long timeMillis;

}
