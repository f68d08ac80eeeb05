/*
 * Lets implementers report the order identifier they are associated with.
 */
package app.model2;

public interface HasOrderId {
    String getOrderId();
}
