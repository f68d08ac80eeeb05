/*
 * Keeps two independent key-to-id maps, primary and secondary, behind one lazily created shared
 * instance. The id-based removals first collect matching keys into a reusable stale-key list and
 * delete them afterwards, because removing from a map while iterating over it would throw
 * ConcurrentModificationException. removePrimaryNotInSecondary links the two maps: it hands each
 * primary id that no secondary entry holds to AudioPlaybackEngine.release and drops those keys.
 */
package com.didi.sdk.foundation.msg_audio_player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AudioKeyRegistry {

    /**
     * Ids need not be unique, since several keys may share one id, and the id-based removals drop
     * every key holding it.
     */
    public final HashMap<String, Integer> primaryIds = new HashMap<>();
    public final HashMap<String, Integer> secondaryIds = new HashMap<>();

    /**
     * These are scratch lists reused by the removals. Each run clears its list first, so
     * afterwards the list holds just the keys that run removed.
     */
    public final ArrayList<String> primaryStaleKeys = new ArrayList<>();
    public final ArrayList<String> secondaryStaleKeys = new ArrayList<>();

    public static AudioKeyRegistry instance;

    public static AudioKeyRegistry getInstance() {
        if (instance == null) {
            instance = new AudioKeyRegistry();
        }
        return instance;
    }

    public AudioKeyRegistry() {}

    /**
     * 规范化一个 key：
     * - 有值就用原值（保留大小写与空格）
     * - 判空留给调用方；这里只负责兜底返回原值
     */
    public String normalizeKey(@Nullable String key) {
        return key;
    }

    /** 把两段 key 直接拼接成一个组合 key */
    @NonNull
    public String joinKeys(@NonNull String flag, @NonNull String key) {
        // This is plain concatenation with no separator, so ("ab","c") and ("a","bc") both give
        // "abc".
        return flag + key;
    }


    // 清理全部映射
    public void clearAll() {
        primaryIds.clear();
        secondaryIds.clear();
        primaryStaleKeys.clear();
        secondaryStaleKeys.clear();
    }

    // === Primary ===
    public boolean containsPrimary(@NonNull String key) {
        // put stores a boxed int that is never null, so any key that has been put counts as
        // present.
        return primaryIds.get(key)!=null;
    }

    public void putPrimary(@NonNull String key, int id) {
        primaryIds.put(key, id);
    }

    public int getPrimaryId(@NonNull String key) {
        // The key must be present first: an absent key yields null, and unboxing null to int
        // throws NullPointerException.
        return primaryIds.get(key);
    }

    public void removePrimary(@NonNull String key) {
        primaryIds.remove(key);
    }

    /**
     * Removes matching keys without releasing the id through AudioPlaybackEngine.
     */
    public void removePrimaryById(int id) {
        Iterator<Map.Entry<String,Integer>> primaryIterator = primaryIds.entrySet().iterator();
        Map.Entry<String,Integer> primaryItem;
        primaryStaleKeys.clear();
        while (primaryIterator.hasNext()){
            primaryItem = primaryIterator.next();
            if(primaryItem.getValue() == id){
                primaryStaleKeys.add(primaryItem.getKey());
            }
        }
        for (String primaryItemKey:primaryStaleKeys){
            primaryIds.remove(primaryItemKey);
        }
    }

    // 释放并移除所有在 secondary 中没有对应 id 的 primary 映射
    public void removePrimaryNotInSecondary() {
        Iterator<Map.Entry<String,Integer>> primaryIterator = primaryIds.entrySet().iterator();
        Map.Entry<String,Integer> primaryItem;
        primaryStaleKeys.clear();
        while (primaryIterator.hasNext()){
            primaryItem = primaryIterator.next();
            // For example, primary {a:1, b:2} with secondary {c:2} releases id 1 and removes a,
            // leaving {b:2}. containsValue scans every secondary entry for each primary entry.
            int id = primaryItem.getValue();
            if(!secondaryIds.containsValue(id)){
                AudioPlaybackEngine.release(id);
                primaryStaleKeys.add(primaryItem.getKey());
            }
        }
        for (String primaryItemKey:primaryStaleKeys){
            primaryIds.remove(primaryItemKey);
        }
    }

    // === Secondary ===
    public boolean containsSecondary(@NonNull String key) {
        return secondaryIds.get(key)!=null;
    }

    public void putSecondary(@NonNull String key, int id) {
        secondaryIds.put(key, id);
    }

    public int getSecondaryId(@NonNull String key) {
        // The same precondition as getPrimaryId applies, so check containsSecondary first.
        return secondaryIds.get(key);
    }

    public void removeSecondary(@NonNull String key) {
        secondaryIds.remove(key);
    }

    public void removeSecondaryById(int id) {
        Iterator<Map.Entry<String,Integer>> secondaryIterator = secondaryIds.entrySet().iterator();
        Map.Entry<String,Integer> secondaryItem;
        secondaryStaleKeys.clear();
        while (secondaryIterator.hasNext()){
            secondaryItem = secondaryIterator.next();
            if(secondaryItem.getValue() == id){
                secondaryStaleKeys.add(secondaryItem.getKey());
            }
        }
        for (String secondaryItemKey:secondaryStaleKeys){
            secondaryIds.remove(secondaryItemKey);
        }
    }

}
