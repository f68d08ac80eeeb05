/*
 * Empty final class flagged by Kotlin metadata as a multi-file facade of two classes.
 */
package kotlin;

@Metadata(mv = {1, 9, 0}, k = 4, xi = 49, d1 = {"kotlin/nrefdehdeftinuplbzy", "kotlin/a"}, d2 = {})
public final class nrefdehdeftinutcxaa_2 extends a_2 {
}
