/*
 * Map from String keys to protobuf messages, saved as one SDK preference string with one key, a
 * space and the Base64 message bytes per line. The stored string is read on the first call to any
 * method. clear, put, putAll and remove then rewrite the whole preference.
 */
package com.appbrain.ads;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.core2.AppBrainPrefs;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

final class PreferenceBackedMap implements Map {
    private HashMap map;
    private final Parser protoFactory;

    PreferenceBackedMap(Parser protoDecoder) {
        protoFactory = protoDecoder;
    }

    private void ensureLoaded() {
        if (map == null) {
            map = new HashMap();
            String text = AppBrainPrefs.getInstance().getSdkPrefs().getString("InstallTrackingMap", "");
            // Lines without a space, empty keys and values that fail to decode are skipped. An
            // empty stored string gives one empty line and therefore an empty map.
            for (String line : text.split("\n")) {
                String[] parts = line.split(" ", 2);
                if (parts.length != 2) {
                    continue;
                }
                String key = parts[0];
                // decodeProto returns null for a blank or undecodable value, and such entries are
                // dropped here.
                MessageLite proto = (MessageLite) ProtoDecoder.decodeProto(protoFactory, parts[1]);
                if (key.length() > 0 && proto != null) {
                    map.put(parts[0], proto);
                }
            }
        }
    }

    private void saveToPreferences() {
        Object entry;
        StringBuilder sb = new StringBuilder();
        // The loop's update clause appends the Base64 value after each key and space. Flag 2 is
        // Base64.NO_WRAP, so values contain no line breaks. Keys must not contain a space or a
        // newline, or they will not read back as written.
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); sb.append(Base64.encodeToString(((MessageLite) ((Map.Entry) entry).getValue()).toByteArray(), 2))) {
            entry = it.next();
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append((String) ((Map.Entry) entry).getKey());
            sb.append(" ");
        }
        String data = sb.toString();
        SharedPreferences.Editor editor = AppBrainPrefs.getInstance().getSdkPrefs().edit();
        editor.putString("InstallTrackingMap", data);
        AppBrainPrefs.commitEditor(editor);
    }

    @Override
    public final void clear() {
        ensureLoaded();
        map.clear();
        saveToPreferences();
    }

    @Override
    public final boolean containsKey(Object key) {
        ensureLoaded();
        return map.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        ensureLoaded();
        return map.containsValue(value);
    }

    @Override
    public final Set entrySet() {
        ensureLoaded();
        // Changes made through the entrySet, keySet or values views reach the in-memory map but
        // are not saved until a later mutating call.
        return map.entrySet();
    }

    @Override
    public final Object get(Object key) {
        ensureLoaded();
        return (MessageLite) map.get(key);
    }

    @Override
    public final boolean isEmpty() {
        ensureLoaded();
        return map.isEmpty();
    }

    @Override
    public final Set keySet() {
        ensureLoaded();
        return map.keySet();
    }

    @Override
    public final Object put(Object key, Object value) {
        // A non-String key or a non-MessageLite value throws ClassCastException before anything is
        // loaded or saved.
        String stringKey = (String) key;
        MessageLite message = (MessageLite) value;
        ensureLoaded();
        MessageLite result = (MessageLite) map.put(stringKey, message);
        saveToPreferences();
        return result;
    }

    @Override
    public final void putAll(Map other) {
        ensureLoaded();
        map.putAll(other);
        saveToPreferences();
    }

    @Override
    public final Object remove(Object key) {
        ensureLoaded();
        MessageLite result = (MessageLite) map.remove(key);
        // The map is saved even when the key was absent.
        saveToPreferences();
        return result;
    }

    @Override
    public final int size() {
        ensureLoaded();
        return map.size();
    }

    @Override
    public final Collection values() {
        ensureLoaded();
        return map.values();
    }
}
