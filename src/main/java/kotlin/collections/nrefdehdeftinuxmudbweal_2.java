/*
 * Wraps an array as a fixed-size List backed by that same array.
 */
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public class nrefdehdeftinuxmudbweal_2 {
    public static <T> List<T> nrefdehdeftinuapklyq(T[] arr) {
        return Arrays.asList(arr);
    }
}
