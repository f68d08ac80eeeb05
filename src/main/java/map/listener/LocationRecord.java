/*
 * Mutable record holding a coordinates string, a timestamp string and an integer status, all
 * assigned by its single constructor.
 */
package map.listener;

public class LocationRecord {
    public String coordinates;
    public String timestamp;
    public int status;

    public LocationRecord(String coordinates, String timestamp, int status) {
        this.coordinates = coordinates;
        this.timestamp = timestamp;
        this.status = status;
    }
}
