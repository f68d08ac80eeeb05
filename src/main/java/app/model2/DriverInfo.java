/*
 * Exposes a driver's identifier, name and phone number as strings.
 */
package app.model2;

public interface DriverInfo {
    String getDriverId();
    String getDriverName();
    String getDriverPhone();
}
