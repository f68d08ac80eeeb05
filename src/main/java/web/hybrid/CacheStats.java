/*
 * A plain mutable holder for one request's cache outcome and timings.
 */
package web.hybrid;

/**
 * How the disk cache served a request: hitState 1 hit, 0 miss; lookup and store times.
 */
public class CacheStats {
    public int hitState = -1;
    public long elapsedMs;
    public long putMs;
}
