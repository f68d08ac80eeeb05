/*
 * Empty final subclass of nrefdehdeftinugcccytk_2, marked as a Kotlin multi-file facade.
 */
package kotlin;

@Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/nrefdehdeftinurygklzlj", "kotlin/nrefdehdeftinugcccytk"}, d2 = {})
public final class nrefdehdeftinuoajrygi_2 extends nrefdehdeftinugcccytk_2 {
}
