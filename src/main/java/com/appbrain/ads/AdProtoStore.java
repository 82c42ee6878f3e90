/*
 * Singleton client for three ad-server calls. Each public getter sends its protobuf request with a
 * short tag through the inherited fetchBytes. It then parses the returned bytes with the matching
 * message parser, or returns null when no bytes come back. The createRequest override hands
 * message building to this instance's CacheStore.
 */
package com.appbrain.ads;

import config.AdInfoResponse;
import config.BannerRequest;
import app.config.PromotionList;
import config.AppEvent;
import app.config.SearchRequest;
import fetch.FetchException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import remote.ProtoStore;
import data.message.MessageBuilder;

public final class AdProtoStore extends ProtoStore {
  private static AdProtoStore instance;
  private final CacheStore cache = new CacheStore();

  public final AdInfoResponse getEventConfig(AppEvent request) throws FetchException, InvalidProtocolBufferException {
    Parser parser = AdInfoResponse.parser();
    byte[] bytes = fetchBytes(request, "ev");
    // A null byte array gives a null result, not an exception. Malformed bytes throw
    // InvalidProtocolBufferException to the caller.
    return (AdInfoResponse) (bytes == null ? null : parser.parseFrom(bytes));
  }

  public final AdInfoResponse getAdInfo(SearchRequest request) throws FetchException, InvalidProtocolBufferException {
    Parser parser = AdInfoResponse.parser();
    byte[] bytes = fetchBytes(request, "ai");
    return (AdInfoResponse) (bytes == null ? null : parser.parseFrom(bytes));
  }

  public final PromotionList getBannerAd(BannerRequest request)

      throws FetchException, InvalidProtocolBufferException {
    Parser parser = PromotionList.parser();
    byte[] bytes = fetchBytes(request, "ba");
    return (PromotionList) (bytes == null ? null : parser.parseFrom(bytes));
  }

  private AdProtoStore() {
    // The base store is bound to ServerUrls.adServerPathUrl here, so all three calls use that
    // address.
    super(ServerUrls.adServerPathUrl);
  }

  /**
   * Synchronized so that concurrent first calls create just one store.
   */
  public static synchronized AdProtoStore getInstance() {
    if (instance == null) {
      instance = new AdProtoStore();
    }
    return instance;
  }

  @Override
  protected final MessageBuilder createRequest(MessageLite request, String str) {
    return cache.build(request, str);
  }
}
