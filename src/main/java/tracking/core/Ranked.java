/*
 * Lets an object report an integer rank through a single getter.
 */
package tracking.core;

public interface Ranked {
    int getRank();
}
