/*
 * Keeps a list of AppEvent messages backed by the SDK preference key "SendAppEvents". The first
 * call to any List method loads and decodes the stored entries, and every change writes the whole
 * list back. Adds trim the list to its newest 32 events. Each event is stored as the Base64 of its
 * serialized bytes, one per line. Iterators and subList return views of the in-memory list, so
 * changes made through them are not written back.
 */
package com.appbrain.ads;

import android.content.SharedPreferences;
import android.util.Base64;

import app.core2.AppBrainPrefs;
import com.google.protobuf.Parser;
import app.core2.PrefsStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import logging.Logger;

import config.AppEvent;

/**
 * List of events that is stored persistently.
 *
 */
final class PersistentEventList implements List<AppEvent> {

    /**
     * This field is null until load() first runs, and every method calls load() before touching
     * it.
     */
    private ArrayList<AppEvent> events;
    /**
     * The parser is passed to ProtoDecoder to turn each stored line back into an AppEvent.
     */
    private final Parser codec;

    PersistentEventList(Parser codec) {
        this.codec = codec;
    }

    @Override
    public void add(int location, AppEvent object) {
        load();
        events.add(location, object);
        // Trimming runs before save, so the stored value never holds more than 32 events after an
        // add.
        enforceLimit("add_index");
        save();
    }

    @Override
    public boolean add(AppEvent object) {
        load();
        boolean result = events.add(object);
        enforceLimit("add");
        save();
        return result;
    }

    @Override
    public boolean addAll(int location, Collection<? extends AppEvent> collection) {
        load();
        // Only a changed list is trimmed and saved. Adding an empty collection returns false and
        // writes nothing.
        if (events.addAll(location, collection)) {
            enforceLimit("addAll");
            save();
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends AppEvent> collection) {
        load();
        if (events.addAll(collection)) {
            enforceLimit("addAll");
            save();
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        load();
        events.clear();
        save();
    }

    @Override
    public boolean contains(Object object) {
        load();
        return events.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        load();
        return events.containsAll(collection);
    }

    @Override
    public AppEvent get(int location) {
        load();
        return events.get(location);
    }

    @Override
    public int indexOf(Object object) {
        load();
        return events.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        load();
        return events.isEmpty();
    }

    @Override
    public Iterator<AppEvent> iterator() {
        load();
        return events.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        load();
        return events.lastIndexOf(object);
    }

    @Override
    public ListIterator<AppEvent> listIterator() {
        load();
        return events.listIterator();
    }

    @Override
    public ListIterator<AppEvent> listIterator(int location) {
        load();
        return events.listIterator(location);
    }

    @Override
    public AppEvent remove(int location) {
        load();
        // Removing and setting cannot grow the list, so these methods save without trimming.
        AppEvent result = events.remove(location);
        save();
        return result;
    }

    @Override
    public boolean remove(Object object) {
        load();
        if (events.remove(object)) {
            save();
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        load();
        if (events.removeAll(collection)) {
            save();
            return true;
        }
        return false;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        load();
        if (events.retainAll(collection)) {
            save();
            return true;
        }
        return false;
    }

    @Override
    public AppEvent set(int location, AppEvent object) {
        load();
        AppEvent old = events.set(location, object);
        save();
        return old;
    }

    @Override
    public int size() {
        load();
        return events.size();
    }

    @Override
    public List<AppEvent> subList(int start, int end) {
        load();
        return events.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        load();
        return events.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        load();
        return events.toArray(array);
    }

    /**
     * Drops the oldest events from the front until 32 remain. For example, 35 events lose indices
     * 0 to 2. info names the caller in the log notice.
     */
    private void enforceLimit(String info) {
        if (events.size() > 32) {
            Logger.notice("Collection size was " + events.size()
                    + ", > 32 @" + info);
            events.size();
            while (events.size() > 32) {
                events.remove(0);
            }
        }
    }

    private void load() {
        // Loading happens only once; later calls reuse the in-memory list and do not see
        // preference changes made elsewhere.
        if (events == null) {
            events = new ArrayList<>();
            PrefsStore prefs = AppBrainPrefs.getInstance()
                    .getSdkPrefs();
            String encoded = prefs.getString("SendAppEvents", "");
            // Lines for which ProtoDecoder returns null are skipped, so they disappear from
            // storage at the next save.
            for (String eventData : encoded.split("\n")) {
                AppEvent event = (AppEvent) ProtoDecoder.decodeProto(codec, eventData);
                if (event != null) {
                    events.add(event);
                }
            }
            // The stored data may hold more than 32 events, so it is trimmed on load as well. That
            // trim reaches storage only with the next change.
            enforceLimit("init");
        }
    }

    private void save() {
        // Entries are joined with newlines, and NO_WRAP keeps each Base64 string on a single line
        // so that the split in load() recovers them one by one.
        StringBuilder sb = new StringBuilder();
        for (AppEvent event : events) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            byte[] bytes = event.toByteArray();
            sb.append(Base64.encodeToString(bytes, Base64.NO_WRAP));
        }
        String encoded = sb.toString();

        SharedPreferences.Editor editor = AppBrainPrefs.getInstance()
                .getSdkPrefs().edit();
        editor.putString("SendAppEvents", encoded);
        AppBrainPrefs.commitEditor(editor);
    }

}
