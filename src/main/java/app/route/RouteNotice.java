/*
 * Mutable notice text with a code, a message and a visibility flag that defaults to false.
 */
package app.route;

public class RouteNotice {

	public String summary;

	public String title;

	public String detail;

	public int code;

	public String message;

	public boolean visible;

}
