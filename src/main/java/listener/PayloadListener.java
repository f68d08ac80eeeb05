package listener;

/**
 * Hears the payloads of a detection.
 */
public interface PayloadListener {
}
