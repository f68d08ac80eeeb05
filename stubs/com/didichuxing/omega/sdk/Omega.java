// Stand-in for the analytics SDK (not served by any registry): keeps the events it is
// given, in order, and logs each one.
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Omega {

    public static final List<Event> events = new ArrayList<>();

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = newEvent(eventId);
        if (attrs != null) {
            event.putAllAttrs(new HashMap<String, Object>(attrs));
        }
        trackEvent(event);
    }

    /** Tracks the event for about the given share of calls. */
    public static void trackEventSampled(Event event, float sampleRate) {
        if (Math.random() < sampleRate) {
            trackEvent(event);
        }
    }

    public static synchronized void trackEvent(Event event) {
        events.add(event);
        Log.i("Omega", event.toString());
    }
}
