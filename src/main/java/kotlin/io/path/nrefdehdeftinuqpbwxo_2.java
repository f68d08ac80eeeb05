/*
 * Creates and returns, without throwing, a FileSystemException for the given path string.
 */
package kotlin.io.path;

import java.nio.file.FileSystemException;

public final class nrefdehdeftinuqpbwxo_2 {
    public static FileSystemException nrefdehdeftinuapklyq(String origin) {
        return new FileSystemException(origin);
    }
}
