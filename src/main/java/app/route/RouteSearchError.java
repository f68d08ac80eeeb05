/*
 * Error record for route searches: code and subCode, plus message and detail, which start empty
 * rather than null.
 */
package app.route;

public class RouteSearchError {

	public int code;

	public int subCode;

	public String message = "";

	public String detail = "";

	public static final int ERROR_CANCELLED = 1;

	public static final int ERROR_NETWORK = 2;

	public static final int ERROR_TIMEOUT = 3;

	public static final int ERROR_PARAM = 4;

	/**
	 * These two codes sit far above the 1 to 4 range, so they cannot clash with it.
	 */
	public static final int ERROR_NO_RESULT = 99998;

	public static final int ERROR_UNKNOWN = 99999;

	/**
	 * Domain names are plain strings; nothing here ties a domain to a particular code.
	 */
	public static final String DOMAIN_CAR = "RouteSearchErrorDomainCar";

	public static final String DOMAIN_WALK = "RouteSearchErrorDomainWalk";

	public static final String DOMAIN_SCTX = "RouteSearchErrorDomainSCTX";

	public static final String DOMAIN_YZX = "RouteSearchErrorDomainYZX";
}
