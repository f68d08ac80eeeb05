/*
 * Holds a single static method that returns at once and does nothing.
 */
package kotlin.io.path;

public final class nrefdehdeftinuxfrvsnn_2 {
    public static void nrefdehdeftinuapklyq() { }
}
