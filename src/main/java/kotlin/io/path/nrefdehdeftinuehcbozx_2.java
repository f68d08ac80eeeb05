/*
 * Declares a final class that has no declared members at all.
 */
package kotlin.io.path;

public final class nrefdehdeftinuehcbozx_2 {
}
