/*
 * Wraps an int mode, and the no-argument constructor picks AUTO. For AUTO or any unknown value,
 * both isEnabled and isDisabled return false.
 */
package app.vdr;

public class VdrMode {
    public final int mode;
    public static final int DISABLED = 0;
    public static final int ENABLED = 1;
    public static final int AUTO = 2;

    public VdrMode(int mode) {
        this.mode = mode;
    }

    public VdrMode() {
        this(AUTO);
    }

    public boolean isEnabled() {
        return mode == ENABLED;
    }

    public boolean isDisabled() {
        return mode == DISABLED;
    }
}
