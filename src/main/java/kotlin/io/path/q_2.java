/*
 * Builds a NoSuchFileException from the file, other-file and reason strings, and returns it
 * unthrown.
 */
package kotlin.io.path;

import java.nio.file.NoSuchFileException;

public final class q_2 {
    public static NoSuchFileException nrefdehdeftinuapklyq(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
