/*
 * Builds a FileSystemException from the file, other-file and reason strings, and returns it
 * unthrown.
 */
package kotlin.io.path;

import java.nio.file.FileSystemException;

public final class r_2 {
    public static FileSystemException nrefdehdeftinuapklyq(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }
}
