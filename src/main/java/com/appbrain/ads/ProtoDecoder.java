/*
 * Decodes a Base64 string into a protobuf message with the given parser. It returns null for blank
 * input or for any decoding or parsing failure, and logs a warning for a failure.
 */
package com.appbrain.ads;

import android.util.Base64;

import api.PrefListDecoder;
import logging.Logger;
import com.google.protobuf.Parser;

final class ProtoDecoder implements PrefListDecoder {
    public ProtoDecoder() {
    }

    static Object decodeProto(Parser protoFactory, String rawData) {
        String trimmedData = rawData.trim();
        if (!trimmedData.isEmpty()) {
            try {
                // The untrimmed string is decoded; the trimmed copy is used only for the emptiness
                // check.
                byte[] decodedData = Base64.decode(rawData, Base64.NO_WRAP);
                Object decodedProto = protoFactory.parseFrom(decodedData);
                return decodedProto;
            } catch (Exception e) {
                Logger.warn("Couldn't decode proto in preflist " + e.getMessage());
            }
        }
        return null;
    }
}
