/*
 * Empty final subclass of ArraysKt___ArraysKt; its kind 4 Kotlin metadata marks a multi-file
 * facade.
 */
package kotlin.collections;

@kotlin.Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/collections/nrefdehdeftinuehcbozx", "kotlin/collections/nrefdehdeftinuvlzqfsqr", "kotlin/collections/nrefdehdeftinukcxxd", "kotlin/collections/ArraysKt___ArraysKt"}, d2 = {})
public final class nrefdehdeftinugmblnsly_2 extends ArraysKt___ArraysKt {
}
