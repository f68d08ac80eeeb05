/*
 * Empty final subclass of nrefdehdeftinuhtybvpcec_2, annotated as a Kotlin multi-file facade over
 * two classes.
 */
package kotlin.collections;

@kotlin.Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/collections/nrefdehdeftinuntoxl", "kotlin/collections/nrefdehdeftinuhtybvpcec"}, d2 = {})
public final class nrefdehdeftinuzqibpnora_2 extends nrefdehdeftinuhtybvpcec_2 {
}
