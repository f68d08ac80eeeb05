package app.bandwidth;

/**
 * 计算 exponentially-weighted moving average
 */
public class EwmaEstimator {
    // Internal estimate of throughput
    public double estimate = -1.0;
    // Hyper-parameter for EWMA
    public final double alpha;
    // Number of samples seen so far
    public int sampleCount;
    // Samples after which the plain EWMA update is used
    public final int WARMUP_SAMPLES;

    public EwmaEstimator(double alpha) {
        this.alpha = alpha;
        // The warm-up length is ceil(1/alpha): 20 for alpha 0.05. An alpha of 0 never leaves
        // warm-up.
        WARMUP_SAMPLES = (alpha == 0.0) ? Integer.MAX_VALUE : (int) Math.ceil(1.0 / alpha);
    }

    /**
     * The average is taken in the log domain (geometric), so samples must be positive. The first
     * sample becomes the estimate. During warm-up, the old estimate weighs n(1-α)/(n+1): at n=1
     * that is 0.475, so the new sample weighs 0.525. After warm-up, the new sample's weight is a
     * fixed α.
     */
    public void addSample(double sample) {
        double oneMinusAlpha = 1.0 - alpha;
        if (sampleCount > WARMUP_SAMPLES) {
            estimate = Math.exp(oneMinusAlpha * Math.log(estimate) + alpha * Math.log(sample));
        } else if (sampleCount > 0) {
            double alphaUpdate = ((sampleCount * oneMinusAlpha) / (sampleCount + 1.0));
            estimate = Math.exp(alphaUpdate * Math.log(estimate) + (1.0 - alphaUpdate) * Math.log(sample));
        } else {
            estimate = sample;
        }
        sampleCount++;
    }

    public double getEstimate() {
        return estimate;
    }

    /**
     * The value -1 marks "no estimate", which qualityFromKbps maps to UNKNOWN.
     */
    public void reset() {
        estimate = -1.0;
        sampleCount = 0;
    }
}
