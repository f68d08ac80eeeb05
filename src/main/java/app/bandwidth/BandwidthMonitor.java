/*
 * Turns reports of bytes moved and time taken into a smoothed throughput figure and a coarse
 * connection-quality level, shared through one lazily created instance. Each recordTransfer
 * converts the report to kbps and feeds the EwmaEstimator, then runs a small state machine. An
 * estimate in another level first marks that level as the candidate. The switch commits only after
 * enough samples agree with it and the estimate has left the current band by the hysteresis
 * margin, after which every listener is told the new level.
 */
package app.bandwidth;

import connectionclass.ConnectionQuality;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <p>
 * 带宽监控
 */
public class BandwidthMonitor {
    /**
     * Listener interface for connection quality changes.
     */
    public interface QualityListener {
        void onQualityChanged(ConnectionQuality quality);
    }

    public static final int BITS_PER_BYTE = 8;
    public static final long MIN_VALID_KBPS = 10;
    /**
     * Leaving a band upward needs the estimate above 1.25 times its upper edge, and downward below
     * 0.8 times its lower edge.
     */
    public static final double HYSTERESIS_LOW_FACTOR = 0.8d;
    public static final double HYSTERESIS_FACTOR = 1.25d;
    public static final double SWITCH_COUNT = 5;
    public static final double EWMA_ALPHA = 0.05;
    public static final long SAMPLE_INTERVAL_MS = 20L;
    public static final int POOR_THRESHOLD_KBPS = 150;
    public static final int MODERATE_THRESHOLD_KBPS = 550;
    public static final int GOOD_THRESHOLD_KBPS = 2000;


    /**
     * Counts samples while a switch is pending; committing needs SWITCH_COUNT of them.
     */
    public int switchSampleCount;
    public volatile boolean switchPending = false;
    /**
     * Level the pending switch aims at; it is null until the first switch starts.
     */
    public AtomicReference<ConnectionQuality> candidateQuality;
    public EwmaEstimator throughputEstimator = new EwmaEstimator(EWMA_ALPHA);
    public List<QualityListener> listeners = new CopyOnWriteArrayList<>();
    public AtomicReference<ConnectionQuality> currentQuality = new AtomicReference<>(ConnectionQuality.UNKNOWN);

    /**
     * The JVM builds INSTANCE once, when this class is first used, normally through getInstance.
     */
    public static class InstanceHolder {
        public static final BandwidthMonitor INSTANCE = new BandwidthMonitor();
    }

    private BandwidthMonitor() {
        //no op
    }

    public static BandwidthMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized void recordTransfer(long bytes, long timeInMs) {
        if (timeInMs == 0) {
            return;
        }
        // Bytes per millisecond equals kilobytes per second, so multiplying by 8 gives kbps:
        // 50,000 bytes in 200 ms is 250 × 8 = 2000 kbps.
        double kbps = (((bytes * 1.0) / timeInMs) * BandwidthMonitor.BITS_PER_BYTE);

        double minKbps = (MIN_VALID_KBPS);

        if (kbps < minKbps) {
            return;
        }

        throughputEstimator.addSample(kbps);

        if (switchPending) {
            switchSampleCount++;

            // A sample landing in yet another level cancels the switch, and a later sample can
            // start a new one.
            if (getEstimatedQuality() != candidateQuality.get()) {
                switchPending = false;
                switchSampleCount = 1;
            }

            double maxSwitchSamples = SWITCH_COUNT;

            // Example: with GOOD current and EXCELLENT as candidate, an estimate of 2200 kbps is
            // not above 2500, so the switch keeps waiting even past five samples.
            if (switchSampleCount >= maxSwitchSamples && isEstimateOutsideBand()) {
                switchPending = false;
                switchSampleCount = 1;
                this.currentQuality.set(candidateQuality.get());
                this.notifyListeners();
            }

        } else if (currentQuality.get() != getEstimatedQuality()) {
            switchPending = true;
            // Initialize the new quality to the 'pending' params.
            candidateQuality = new AtomicReference<>(getEstimatedQuality());
        }
    }

    /**
     * Above the current band's upper edge, the estimate must exceed 1.25 times that edge;
     * otherwise it must fall below 0.8 times the lower edge. For GOOD, 400 kbps (under 440) is
     * outside the band, while 480 is not. UNKNOWN returns true, so leaving it needs only the
     * sample count.
     */
    public final boolean isEstimateOutsideBand() {
        if (throughputEstimator == null) {
            return false;
        }

        double upperBandwidth = 0;
        double lowerBandwidth = 0;
        switch (currentQuality.get()) {
            case EXCELLENT:
                upperBandwidth = Float.MAX_VALUE;
                lowerBandwidth = GOOD_THRESHOLD_KBPS;
                break;
            case GOOD:
                upperBandwidth = GOOD_THRESHOLD_KBPS;
                lowerBandwidth = MODERATE_THRESHOLD_KBPS;
                break;
            case MODERATE:
                upperBandwidth = MODERATE_THRESHOLD_KBPS;
                lowerBandwidth = POOR_THRESHOLD_KBPS;
                break;
            case POOR:
                upperBandwidth = POOR_THRESHOLD_KBPS;
                lowerBandwidth = 0;
                break;
            default:
                return true;
        }

        double current = throughputEstimator.getEstimate();
        if (current > upperBandwidth) {
            return current > (HYSTERESIS_FACTOR * upperBandwidth);
        } else {
            return current < (HYSTERESIS_LOW_FACTOR * lowerBandwidth);
        }
    }

    public final ConnectionQuality qualityFromKbps(double kbps) {
        if (kbps < 0) {
            return ConnectionQuality.UNKNOWN;
        } else if (kbps < POOR_THRESHOLD_KBPS) {
            return ConnectionQuality.POOR;
        } else if (kbps < MODERATE_THRESHOLD_KBPS) {
            return ConnectionQuality.MODERATE;
        } else if (kbps < GOOD_THRESHOLD_KBPS) {
            return ConnectionQuality.GOOD;
        } else {
            return ConnectionQuality.EXCELLENT;
        }
    }

    /**
     * Before any sample the estimate is -1, which maps to UNKNOWN.
     */
    public synchronized ConnectionQuality getEstimatedQuality() {
        if (throughputEstimator == null) {
            return ConnectionQuality.UNKNOWN;
        } else {
            return qualityFromKbps(throughputEstimator.getEstimate());
        }
    }

    public synchronized double getEstimatedKbps() {
        if (throughputEstimator == null) {
            return -1;
        } else {
            return throughputEstimator.getEstimate();
        }
    }

    /**
     * Returns the current level so a new listener can start in step without waiting for a change.
     */
    public ConnectionQuality addListener(QualityListener l) {
        if (l != null) {
            listeners.add(l);
        }

        return currentQuality.get();
    }

    public void removeListener(QualityListener l) {
        if (l != null) {
            listeners.remove(l);
        }
    }

    public final void notifyListeners() {
        // Iterates a snapshot, so listeners added or removed meanwhile on another thread are safe.
        for (QualityListener l : listeners) {
            l.onQualityChanged(currentQuality.get());
        }
    }

    public void reset() {
        if (throughputEstimator != null) {
            throughputEstimator.reset();
        }

        currentQuality.set(ConnectionQuality.UNKNOWN);
    }
}
