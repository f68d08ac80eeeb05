/*
 * Empty final class that adds no members to its superclass and is marked as a Kotlin multi-file
 * facade.
 */
package kotlin.collections;

@kotlin.Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/collections/e", "kotlin/collections/f", "kotlin/collections/g"}, d2 = {})
public final class d_2 extends g_2 {
}
