package com.appbrain.ads;

import app.config.Config;
import config.UpdateResponse;
import fetch.FetchException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import data.message.MessageBuilder;
import remote.ProtoStore;

/**
 * Sends requests to the SDK server.
 */
public final class MediationAdapter extends ProtoStore {

  private static MediationAdapter instance;
  private final AbstractRequestBuilder settingsApplier = new SettingsApplier();

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized MediationAdapter getInstance() {
    if (instance == null) {
      instance = new MediationAdapter();
    }
    return instance;
  }

  MediationAdapter() {
    super(ServerUrls.sdkServerUrl);
  }

  @Override
  protected final MessageBuilder createRequest(MessageLite ownerReq, String url) {
    // Every request is filled through SettingsApplier.
    return settingsApplier.build(ownerReq, url);
  }

  /**
   * Loads the {@link UpdateResponse} for the given {@link Config}, or returns
   * null if there are no bytes.
   */
  final UpdateResponse loadUpdateResponse(Config config) throws FetchException, InvalidProtocolBufferException {
    // A fetch with no bytes returns null rather than an empty response.
    byte[] bytes = fetchBytes(config, "up");
    if (bytes == null) {
      return null;
    } else {
      return UpdateResponse.parseFrom(bytes);
    }
  }
}
