/*
 * Times a named operation by wall clock. start records the current time, and each stop adds the
 * time since then to running totals, logs the totals and returns the elapsed milliseconds.
 */
package app.analytics;

import com.didi.sdk.logging.LoggerFactory;

import xq.LogService;

public final class OperationTimer {
    public String name;
    public long startTime;
    public long totalTime;
    public long count;
    public long avgTime;
    public final boolean enabled = true;
    public final LogService logger  = LoggerFactory.getLogger("TimeStat");

    public OperationTimer(String name) {
        this.name = name;
    }

    /**
     * Call start before each stop, because stop reads the last startTime. count goes up before the
     * division, so it is never zero there. The average uses integer division: stops of 10 ms and
     * 15 ms give 25 / 2 = 12 ms.
     */
    public long stop() {
        long time = System.currentTimeMillis() - startTime;
        count++;
        totalTime += time;
        avgTime = totalTime / count;
        logger.info(name + ": total operation: " + count + ", process time: " + time + "ms, avg time: " + avgTime + "ms");
        return time;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }


    public long getAvgTime() {
        return avgTime;
    }
}
