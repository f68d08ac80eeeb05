/*
 * Adds no members to nrefdehdeftinuxymmuv_2, which it extends; its kind 4 Kotlin metadata marks a
 * multi-file facade whose d1 names five classes.
 */
package kotlin.collections;

@kotlin.Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/collections/nrefdehdeftinuieread", "kotlin/collections/nrefdehdeftinuelbwcmuf", "kotlin/collections/nrefdehdeftinuepsrt", "kotlin/collections/nrefdehdeftinuqughwkub", "kotlin/collections/nrefdehdeftinuxymmuv"}, d2 = {})
public final class nrefdehdeftinupvbdr_2 extends nrefdehdeftinuxymmuv_2 {
}
