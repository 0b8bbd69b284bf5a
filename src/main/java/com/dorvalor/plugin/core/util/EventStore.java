package com.dorvalor.plugin.core.util;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The most recent events, oldest first, kept in memory up to MAX_EVENTS.
 */
public final class EventStore {

    private static final int MAX_EVENTS = 50;
    private static final LinkedList<String> events = new LinkedList<>();

    private EventStore() {
    }

    /**
     * Null or empty events are not kept.
     */
    public static synchronized void save(String event) {
        if (event == null || event.isEmpty()) {
            return;
        }
        events.addLast(event);
        if (events.size() > MAX_EVENTS) {
            events.removeFirst();
        }
    }

    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
