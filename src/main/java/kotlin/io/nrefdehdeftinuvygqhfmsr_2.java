/*
 * Empty final subclass of FilesKt__UtilsKt, annotated as a Kotlin multi-file facade gathering four
 * classes.
 */
package kotlin.io;

import kotlin.Metadata;

@Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/io/nrefdehdeftinugmblnsly", "kotlin/io/FilesKt__FileReadWriteKt", "kotlin/io/nrefdehdeftinuehcbozx", "kotlin/io/FilesKt__UtilsKt"}, d2 = {})
public final class nrefdehdeftinuvygqhfmsr_2 extends FilesKt__UtilsKt {
}
