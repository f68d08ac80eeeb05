/*
 * Plain mutable holder pairing an address string with an accuracy value.
 */
package app.request;

public class GeoRecord {
    public String address;
    public double accuracy;


}
