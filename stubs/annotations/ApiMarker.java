// Stand-in for the API-marker annotations of the app's SDK layer: marks API kept for callers.
package annotations;

public @interface ApiMarker {
}
