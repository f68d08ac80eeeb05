/*
 * Holds video frame-sampling settings as public fields, read and written through static helpers
 * that take the instance as their first argument, and assembled by the nested Builder. The
 * Builder's fluent setters forward to those static setters on one FrameSampler it creates up
 * front. build() checks detectTime, fps and frameSkip, then derives minFrames and maxFrames from
 * fps, frameSkip and the two ratios. Because that derivation happens only in build(), fps,
 * frameSkip, minRatio and maxRatio must be set before calling it, and later changes to them do not
 * update the frame counts.
 */
package evreria;

import java.util.concurrent.atomic.AtomicInteger;

public class FrameSampler {
    /**
     * 视频的帧率
     **/
    public int fps;
    /**
     * 一轮采样的时间（毫秒），不能少于 1000
     **/
    public long detectTime;
    public int sampleLimit;
    /**
     * 一次选择的关键帧的最大数量
     **/
    public int maxFrames;
    /**
     * 最少需要选择的关键帧数量
     **/
    public int minFrames;
    /**
     * 每帧之间的间隔，不能大于 fps
     **/
    public int frameSkip;
    public int bufferSize;
    public boolean enabled;
    public double confidence;
    public double tolerance;
    public int threshold;
    /**
     * 最大选帧数量的比例，maxFrames = (fps / frameSkip) * maxRatio
     **/
    public float maxRatio;
    /**
     * 最小选帧数量的比例，minFrames = (fps / frameSkip) * minRatio
     **/
    public float minRatio;
    public int queueDepth;
    public int priority;

    public float alpha;

    public int reserved;
    public long reservedLong;
    public int reservedIndex;
    public int reservedCode;
    public int reservedCount;

    public AtomicInteger counter;


    /*--------------------------------getter------------------------------*/

    /**
     * 获取帧率
     */
    public static int getFps(FrameSampler frameSampler) {
        return frameSampler.fps;
    }

    /**
     * 获取一轮采样的时间
     */
    public static long getDetectTime(FrameSampler frameSampler) {
        return frameSampler.detectTime;
    }

    /**
     * 获取帧间隔
     */
    public static int getFrameSkip(FrameSampler frameSampler) {
        return frameSampler.frameSkip;
    }

    /**
     * 获取最大选帧数量的比例
     */
    public static float getMaxRatio(FrameSampler frameSampler) {
        return frameSampler.maxRatio;
    }

    /**
     * 获取最小选帧数量的比例
     */
    public static float getMinRatio(FrameSampler frameSampler) {
        return frameSampler.minRatio;
    }

    /*--------------------------------setter------------------------------*/

    public static int setFps(FrameSampler frameSampler, int fps) {
        // Returns the value just assigned, because an assignment expression yields it; the
        // Builder's callers ignore this result.
        return frameSampler.fps = fps;
    }

    /**
     * No range check here; the 1000 ms floor is enforced only when Builder.build() runs.
     */
    public static long setDetectTime(FrameSampler frameSampler, long detectTime) {
        return frameSampler.detectTime = detectTime;
    }

    /**
     * Not validated here; build() rejects a value above fps, and a value of 0 makes build()'s
     * integer division throw ArithmeticException.
     */
    public static int setFrameSkip(FrameSampler frameSampler, int frameSkip) {
        return frameSampler.frameSkip = frameSkip;
    }

    /**
     * build() writes the derived count through this, so any value set earlier is replaced when
     * build() runs.
     */
    public static int setMaxFrames(FrameSampler frameSampler, int maxFrames) {
        return frameSampler.maxFrames = maxFrames;
    }

    public static float setMaxRatio(FrameSampler frameSampler, float maxRatio) {
        return frameSampler.maxRatio = maxRatio;
    }

    public static int setMinFrames(FrameSampler frameSampler, int minFrames) {
        return frameSampler.minFrames = minFrames;
    }

    public static float setMinRatio(FrameSampler frameSampler, float minRatio) {
        return frameSampler.minRatio = minRatio;
    }

    public static int setBufferSize(FrameSampler frameSampler, int bufferSize) {
        return frameSampler.bufferSize = bufferSize;
    }

    public static int setSampleLimit(FrameSampler frameSampler, int sampleLimit) {
        return frameSampler.sampleLimit = sampleLimit;
    }

    public static boolean setEnabled(FrameSampler frameSampler, boolean enabled) {
        return frameSampler.enabled = enabled;
    }


    public static int setQueueDepth(FrameSampler frameSampler, int queueDepth) {
        return frameSampler.queueDepth = queueDepth;
    }

    public static double setConfidence(FrameSampler frameSampler, double confidence) {
        return frameSampler.confidence = confidence;
    }

    public static double setTolerance(FrameSampler frameSampler, double tolerance) {
        return frameSampler.tolerance = tolerance;
    }

    public static int setThreshold(FrameSampler frameSampler, int threshold) {
        return frameSampler.threshold = threshold;
    }

    public static int setPriority(FrameSampler frameSampler, int priority) {
        return frameSampler.priority = priority;
    }

    public static float setAlpha(FrameSampler frameSampler, float alpha) {
        return frameSampler.alpha = alpha;
    }


    /**
     * Owns a single FrameSampler created in the constructor; each fluent setter mutates it and
     * returns this for chaining.
     */
    public static class Builder {
        public FrameSampler sampler;

        public Builder() {
            sampler = new FrameSampler();
        }

        /**
         * Returns the same instance on every call, not a copy, so setters used after build() still
         * change the sampler already handed out.
         */
        public FrameSampler build() {
            // An unset long field defaults to 0, so a builder that never called setDetectTime
            // fails here first.
            if (FrameSampler.getDetectTime(sampler) < 1000) {
                throw new RuntimeException("detect time less than 1000ms");
            }
            // An unset fps also defaults to 0 and is rejected here, before it can be used as a
            // dividend below.
            if (FrameSampler.getFps(sampler) <= 0) {
                throw new RuntimeException("fps is 0 or less than 0");
            }
            // A frameSkip equal to fps passes and gives fps / frameSkip = 1; a frameSkip of 0 or
            // below is not rejected by this check.
            if (FrameSampler.getFrameSkip(sampler) > FrameSampler.getFps(sampler)) {
                throw new RuntimeException("frameSkip is larger than fps");
            }

            // 根据 fps / frameSkip 计算选帧数量的范围
            FrameSampler.setMinFrames(sampler, (int) ((long) (FrameSampler.getFps(sampler) / FrameSampler.getFrameSkip(sampler)) * FrameSampler.getMinRatio(sampler)));
            // fps / frameSkip is integer division, done before widening to long and multiplying by
            // the float ratio, and the product is truncated toward zero. For example, fps 25 and
            // frameSkip 2 give 12; a maxRatio of 0.8 gives 9.6, stored as 9; a minRatio of 0.5
            // gives 6 on the line above.
            FrameSampler.setMaxFrames(sampler, (int) ((long) (FrameSampler.getFps(sampler) / FrameSampler.getFrameSkip(sampler)) * FrameSampler.getMaxRatio(sampler)));

            return sampler;
        }

        public Builder setFps(int fps) {
            FrameSampler.setFps(sampler, fps);
            return this;
        }

        public Builder setSampleLimit(int sampleLimit) {
            FrameSampler.setSampleLimit(sampler, sampleLimit);
            return this;
        }

        /**
         * Takes an int and widens it to the long field, so values beyond int range cannot be set
         * through the builder.
         */
        public Builder setDetectTime(int detectTime) {
            FrameSampler.setDetectTime(sampler, detectTime);
            return this;
        }

        public Builder setBufferSize(int bufferSize) {
            FrameSampler.setBufferSize(sampler, bufferSize);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            FrameSampler.setEnabled(sampler, enabled);
            return this;
        }

        public Builder setConfidence(double confidence) {
            FrameSampler.setConfidence(sampler, confidence);
            return this;
        }

        public Builder setTolerance(double tolerance) {
            FrameSampler.setTolerance(sampler, tolerance);
            return this;
        }

        public Builder setFrameSkip(int frameSkip) {
            FrameSampler.setFrameSkip(sampler, frameSkip);
            return this;
        }

        public Builder setPriority(int priority) {
            FrameSampler.setPriority(sampler, priority);
            return this;
        }

        public Builder setQueueDepth(int queueDepth) {
            FrameSampler.setQueueDepth(sampler, queueDepth);
            return this;
        }

        public Builder setThreshold(int threshold) {
            FrameSampler.setThreshold(sampler, threshold);
            return this;
        }

        public Builder setAlpha(float alpha) {
            FrameSampler.setAlpha(sampler, alpha);
            return this;
        }

        /**
         * Read only when build() runs; if it is never set, the default 0 makes the derived
         * maxFrames 0.
         */
        public Builder setMaxRatio(float maxRatio) {
            FrameSampler.setMaxRatio(sampler, maxRatio);
            return this;
        }

        /**
         * If this is never set, the default 0 makes minFrames 0 after build().
         */
        public Builder setMinRatio(float minRatio) {
            FrameSampler.setMinRatio(sampler, minRatio);
            return this;
        }
    }

}
