/*
 * Records serialize themselves, and read must consume fields in exactly the order write produced
 * them.
 */
package serial;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A record written to and read from a binary stream.
 */
public interface BinaryRecord {
    void write(DataOutputStream dos) throws Exception;

    void read(DataInputStream dis) throws Exception;
}
