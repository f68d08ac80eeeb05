/*
 * A mutable static setting, so a change affects every later read.
 */
package app.config;

public final class PageConfig {
    /** How many pages a PageBuffer holds. */
    public static int pageCount = 10;
}
