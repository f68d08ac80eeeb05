/*
 * Declares an empty final class whose every member is inherited from
 * CollectionsKt___CollectionsKt, so it adds no behavior of its own.
 */
package kotlin.collections;

/**
 * Kotlin metadata kind 4 marks a multi-file class facade, and d1 names the ten classes it gathers.
 */
@kotlin.Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/collections/nrefdehdeftinunpggvxxfs", "kotlin/collections/CollectionsKt__CollectionsKt", "kotlin/collections/nrefdehdeftinuxrwbwib", "kotlin/collections/nrefdehdeftinuscxrovfw", "kotlin/collections/nrefdehdeftinunenbzfc", "kotlin/collections/nrefdehdeftinuegwdy", "kotlin/collections/nrefdehdeftinucylylt", "kotlin/collections/nrefdehdeftinutlpnt", "kotlin/collections/nrefdehdeftinusvdirz", "kotlin/collections/CollectionsKt___CollectionsKt"}, d2 = {})
public final class nrefdehdeftinuvpaxicl_2 extends CollectionsKt___CollectionsKt {
}
