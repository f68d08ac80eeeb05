/*
 * Empty final class whose Kotlin metadata marks it as a multi-file facade over three classes.
 */
package kotlin.io.path;

@kotlin.Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/io/path/b", "kotlin/io/path/PathsKt__PathRecursiveFunctionsKt", "kotlin/io/path/m1"}, d2 = {})
public final class nrefdehdeftinuieread_2 extends m1_2 {
}
