/*
 * Empty final subclass of nrefdehdeftinuvlxir_2, annotated as a Kotlin multi-file facade that
 * gathers five classes.
 */
package kotlin;

@Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/nrefdehdeftinuntoxl", "kotlin/nrefdehdeftinuhtybvpcec", "kotlin/nrefdehdeftinuzvlcog", "kotlin/nrefdehdeftinukoghalst", "kotlin/nrefdehdeftinuvlxir"}, d2 = {})
public final class nrefdehdeftinuzqibpnora_2 extends nrefdehdeftinuvlxir_2 {
}
