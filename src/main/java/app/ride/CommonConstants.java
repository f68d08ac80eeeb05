/*
 * Integer constants shared across the ride package; NO_VALUE is -2.
 */
package app.ride;

public interface CommonConstants {
    int NO_VALUE = -2;

    int CODE_1025 = 1025;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_2011 = 2011;
    int CODE_4 = 4;
}
