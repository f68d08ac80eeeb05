// Stand-in for the API-marker annotations of the app's SDK layer: marks internal API.
package annotations;

public @interface ApiInternal {
}
