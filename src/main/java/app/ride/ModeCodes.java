/*
 * Three integer mode codes: none is 0, single is 1 and shared is 2.
 */
package app.ride;

public interface ModeCodes {
    int MODE_NONE = 0;
    int MODE_SINGLE = 1;
    int MODE_SHARED = 2;
}
