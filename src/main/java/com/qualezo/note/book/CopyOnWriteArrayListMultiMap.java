/*
 * Keeps page dots in a ConcurrentHashMap of copy-on-write lists. put and putAll both go through
 * get, so the first write to a key creates its list atomically and every later writer shares that
 * list.
 */
package com.qualezo.note.book;

import com.qualezo.note.room.DrawDot;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The dots of each page, by page key. Lists may be read on drawing threads while new dots are
 * added, so they are copy-on-write. get() of an unknown key creates and keeps an empty list.
 */
public class CopyOnWriteArrayListMultiMap {

    private final ConcurrentHashMap<String, CopyOnWriteArrayList<DrawDot>> map = new ConcurrentHashMap<>();

    /**
     * Returns the stored list itself, not a copy, so adding to it adds to the map; computeIfAbsent
     * gives two threads asking for the same new key one shared list.
     */
    public List<DrawDot> get(String key) {
        return map.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
    }

    public void put(String key, DrawDot dot) {
        get(key).add(dot);
    }

    public void putAll(String key, List<DrawDot> dots) {
        if (dots != null) get(key).addAll(dots);
    }

    /**
     * Lists already handed out keep their dots but can no longer be reached from the map; a later
     * get of the same key starts a new empty list.
     */
    public void clear() {
        map.clear();
    }
}
