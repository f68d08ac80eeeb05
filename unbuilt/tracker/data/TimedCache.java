/*
 * Keeps timestamped items in a concurrent queue in arrival order, oldest first. Items arriving too
 * soon after the latest one are rejected, as are items sharing its timestamp when duplicates are
 * disabled. Each accepted add appends the item, trims it with TrackerUtils.removeExpired using
 * expiryMillis, and records it as latest. The read methods copy or scan the queue, and drainAll
 * empties it. latest lives outside the queue, and neither clear nor drainAll resets it, so the
 * filters keep comparing against the last accepted item.
 */
package tracker.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TimestampedData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import q40.TrackerLog;
import q40.TrackerUtils;

/**
 * 缓存队列，结构： [ 最老 ~ 最新 ] 尾部插入 按过期时间清理 将时间间隔小于设定值做过滤处理
 */
public class TimedCache<T extends TimestampedData> {

    public static final String CACHE_TAG = "CacheCollection";

    /**
     * Zero or less disables the interval filter in isIntervalElapsed.
     */
    public long minIntervalMillis = 0;
    public long expiryMillis;

    public Queue<T> items = new ConcurrentLinkedQueue<>();

    public boolean duplicateAllowed;
    public T latest;

    public TimedCache(long expiryMillis) {
        this(expiryMillis, true);
    }

    public TimedCache(long expiryMillis, boolean duplicateAllowed) {
        this.expiryMillis = expiryMillis;
        this.duplicateAllowed = duplicateAllowed;
    }

    /**
     * 将events加入items容器 1、与最后一个数据的时间不低于限制时间 2、 dataframe数据时间唯一性 3、 尾部插入 4、 清除超过历史限制的数据 5、标记最新数据
     *
     * @param t 辨识事件数据（一般采集数据）
     */
    public void add(T t) {
        // The null check comes first, so the two filters always receive a non-null item.
        if ((t != null) && isIntervalElapsed(t) && (isNewItem(t))) {
            items.add(t);
            TrackerUtils.removeExpired(items, expiryMillis);
            latest = t;
        }
    }

    public List<T> takeLast(int size) {
        int count = 0;
        List<T> build = new ArrayList<>(size);
        // With 5 items and size 2, offset is 3 and only items 4 and 5 are kept. A size above the
        // count gives offset 0 and returns everything. A negative size makes the ArrayList
        // constructor throw.
        int offset = items.size() - size;
        if (offset < 0) {
            offset = 0;
        }

        for (T item : items) {
            count++;
            if (count > offset) {
                build.add(item);
            }
        }

        return build;
    }

    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    /**
     * 1、是否允许加入重复 2、 最新数据唯一性
     */
    public final boolean isNewItem(@NonNull T t) {
        // Only latest is compared, so an item matching the timestamp of an older queued item is
        // still accepted.
        return duplicateAllowed || latest == null || (t.getTimeStamp() != latest.getTimeStamp());
    }

    /**
     * 设置了最小间隔且存在最新数据时 1、最新数据与现对象时间间隔不小于最小间隔
     */
    public final boolean isIntervalElapsed(@NonNull T newItem) {
        if ((minIntervalMillis > 0) && (latest != null)) {
            long span = newItem.getTimeStamp() - latest.getTimeStamp();
            // With a 1000 ms minimum and latest at 5000, an item at 5500 is rejected and one at
            // 6000 accepted. One at 4000 gives a negative span and passes, and equal timestamps
            // are left to isNewItem.
            return span <= 0 || span >= minIntervalMillis;
        }
        return true;
    }

    public List<T> getItemsBetween(long start, long end) {

        TrackerLog.debug("[CacheCollection] startMillis: " + start +
                " endMillis: " + end +
                " size: " + items.size());
        List<T> eventCollection = new LinkedList<>();
        // Non-positive bounds or an empty range give an empty list. Otherwise the range is
        // half-open, including start and excluding end.
        if ((start <= 0) || (end <= 0) || (end <= start)) {
            return eventCollection;
        }

        for (T event : items) {
            if (event.getTimeStamp() >= start && event.getTimeStamp() < end) {
                eventCollection.add(event);
            }
        }
        return eventCollection;
    }

    /**
     * 当前容器下数据接入个数
     */
    public int size() {
        return items.size();
    }

    public T peek() {
        return items.peek();
    }

    public List<T> drainAll() {
        List<T> results = new LinkedList<>();

        T item;
        // Items are removed one poll at a time, so items added by other threads during the drain
        // may also be returned.
        while ((item = items.poll()) != null) {
            results.add(item);
        }

        return results;
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean isExpired(long maxAgeMillis) {
        T firstItem = peek();
        // Checks only the head, the oldest by arrival, against the wall clock. An empty cache is
        // never expired.
        return (firstItem != null) && ((System.currentTimeMillis() - firstItem.getTimeStamp()) >= maxAgeMillis);
    }

    public void clear() {
        items.clear();
    }

    public void setDuplicateAllowed(boolean duplicateAllowed) {
        this.duplicateAllowed = duplicateAllowed;
    }

    @Nullable
    public T getLatest() {
        return latest;
    }
}
