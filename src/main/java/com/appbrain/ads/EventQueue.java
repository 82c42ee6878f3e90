/*
 * Queues app events in a list and sends them in batches from a background task. addEvent and
 * buildEvent stamp each event, enqueue appends it, and flushPending later posts each queued event
 * through AdProtoStore, removing only those that got a response. recordEvent and processEntries
 * feed a separate EventScheduler whose result sets the next JobSchedulerHelper run.
 */
package com.appbrain.ads;

import android.os.SystemClock;

import java.util.Collections;
import java.util.List;

import config.AppEvent;
import config.AppEventBuilder;
import config.AdInfoResponse;
import app.core2.AppBrainPrefs;
import logging.Logger;

public final class EventQueue {
    final EventScheduler eventRecorder;
    private final List pendingEvents;

    /**
     * Returns false on the first exception, leaving that event and all later ones queued for a
     * later flush.
     */
    static boolean flushPending(EventQueue eventQueue) {
        synchronized (eventQueue) {
            List<AppEvent> list = eventQueue.pendingEvents;
            // Iterating over an array copy lets events be removed from the list inside the loop
            // without a ConcurrentModificationException.
            AppEvent[] events = (AppEvent[]) list.toArray(new AppEvent[0]);
            for (AppEvent event : events) {
                AdInfoResponse eventConfig;
                try {
                    eventConfig = AdProtoStore.getInstance().getEventConfig(event);
                } catch (Exception e) {
                    return false;
                }
                // A null response keeps the event queued, so it is sent again on the next flush.
                if (eventConfig == null) {
                    Logger.debug("Empty response saving SendAppEvent");
                } else {
                    eventQueue.pendingEvents.remove(event);
                }
            }
        }
        return true;
    }

    private EventQueue() {
        this.eventRecorder = new EventScheduler();
        // Events are parsed with AppEvent.parser(), and the synchronized wrapper guards single
        // list calls such as enqueue's add.
        this.pendingEvents = Collections.synchronizedList(new PersistentEventList(AppEvent.parser()));
    }

    EventQueue(int unused) {
        this();
    }

    /**
     * Records both elapsedRealtime and wall-clock time, so an event keeps a monotonic stamp even
     * if the device clock changes.
     */
    static AppEventBuilder buildEvent(String str, int i, String str2, String str3) {
        AppEventBuilder builder = AppEvent.newBuilder();
        builder.setName(str);
        builder.setType(i);
        builder.setElapsedTime(SystemClock.elapsedRealtime());
        builder.setTimestamp(System.currentTimeMillis());
        builder.setLabel(str2);
        builder.setValue(str3);
        return builder;
    }

    public static EventQueue getInstance() {
        // Returns the single shared instance held by EventQueueHolder.
        return EventQueueHolder.INSTANCE;
    }

    final void enqueue(AppEventBuilder builder) {
        AppEvent event = (AppEvent) builder.build();
        this.pendingEvents.add(event);
    }

    public final void postToBackground(Runnable runnable) {
        // The runnable is wrapped in a FlushEventsTask and only runs once AppBrainPrefs reports it
        // is ready.
        AppBrainPrefs.getInstance().runWhenReadyInBackground(new FlushEventsTask(this, runnable));
    }

    /**
     * One run of the install tracking service: checks the tracked packages, schedules the next run
     * (or cancels it when nothing is left to track), then sends the queued events and runs done.
     */
    public final void processEntries(Runnable done) {
        // The delay returned by the scheduler picks the next run; a negative value cancels pending
        // work.
        JobSchedulerHelper.schedule(eventRecorder.processEntries());
        postToBackground(done);
    }

    final void recordEvent(String str, String str2, String str3) {
        this.eventRecorder.addEntry(str, str2, str3);
        // A zero delay asks for a service run as soon as the platform allows, so the new entry is
        // handled promptly.
        JobSchedulerHelper.schedule(0);
    }

    final void addEvent(String str, int i, String str2, String str3, boolean z) {
        AppEventBuilder buildEvent = buildEvent(str, i, str2, str3);
        // The flag is set only for type 4 events with z true; other types ignore z.
        if (i == 4 && z) {
            buildEvent.setFlag();
        }
        enqueue(buildEvent);
    }
}
