/*
 * Empty final subclass of nrefdehdeftinuieread_2, marked as a Kotlin multi-file facade.
 */
package kotlin;

@Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/nrefdehdeftinupvbdr", "kotlin/nrefdehdeftinuieread"}, d2 = {})
public final class nrefdehdeftinurtylyitrf_2 extends nrefdehdeftinuieread_2 {
}
