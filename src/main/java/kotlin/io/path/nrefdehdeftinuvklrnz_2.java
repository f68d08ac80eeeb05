/*
 * Creates and returns, without throwing, a FileSystemLoopException carrying the given path string.
 */
package kotlin.io.path;

import java.nio.file.FileSystemLoopException;

public final class nrefdehdeftinuvklrnz_2 {
    public static FileSystemLoopException nrefdehdeftinuapklyq(String origin) {
        return new FileSystemLoopException(origin);
    }
}
