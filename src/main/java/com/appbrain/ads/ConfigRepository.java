package com.appbrain.ads;

import app.settings.Batch;
import app.settings.Envelope;
import app.settings.Settings;

import fetch.FetchException;

import remote.ProtoStore;

import data.message.MessageBuilder;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/**
 * Fetches ad config.
 */
public final class ConfigRepository extends ProtoStore {
    private static ConfigRepository instance;
    private final AbstractRequestBuilder requestBuilder;

    private ConfigRepository() {
        super(ServerUrls.mediationUrl);
        requestBuilder = new DefaultRequestBuilder();
    }

    /**
     * The instance is created lazily, and synchronization ensures only one is ever created.
     */
    public static synchronized ConfigRepository getInstance() {
        if (instance == null) {
            instance = new ConfigRepository();
        }

        return instance;
    }

    @Override
    protected final MessageBuilder createRequest(MessageLite request, String url) {
        // Every request built by this repository goes through the default request builder.
        return requestBuilder.build(request, url);
    }

    /**
     * Fetches the configuration with the "conf" request.
     *
     * @return The config batch, or null when there was no response.
     */
    public final Batch fetchConfig(Envelope request) throws FetchException, InvalidProtocolBufferException {
        // A null response gives a null result. Parse failures propagate to the caller.
        byte[] bytes = fetchBytes(request, "conf");

        if (bytes == null) {
            return null;
        }

        return Batch.parseFrom(bytes);
    }

    /**
     * Sends the given settings with the "stat" request.
     */
    public final void sendStats(Settings settings) throws FetchException, InvalidProtocolBufferException {
        // Stats are sent with the "stat" request; a null response just returns.
        byte[] bytes = fetchBytes(settings, "stat");

        if (bytes == null) {
            return;
        }

        // The response is only parsed; its content is not used.
        Batch.parseFrom(bytes);
    }
}
