package com.appbrain.ads;

import app.config.CacheConfig;
import proto.BaseRequest;
import proto.BaseRequestBuilder;
import proto.ByteData;
import request.Request;
import request.RequestBuilder;

import java.util.Collections;
import java.util.List;

public abstract class AbstractRequestBuilder {
  private final CacheConfigProvider helper = CacheConfigProvider.get();

  /**
   * Always null; it is passed as the list argument to both config lookups.
   */
  private final List emptyList = null;

  public AbstractRequestBuilder() {
    this(0);
  }

  public AbstractRequestBuilder(int ignored) {
  }

  /**
   * Builds an ads request.
   */
  public final RequestBuilder build(BaseRequest baseRequest, String requestName) {
    return buildRequest(baseRequest, requestName, helper.config(emptyList));
  }
  /**
   * Builds an "ow" request.
   */
  public final RequestBuilder buildOwRequest(BaseRequest baseRequest) {
    return buildRequest(baseRequest, "ow", helper.owConfig(emptyList));
  }
  public abstract void fill(BaseRequestBuilder adsRequest, CacheConfig config);

  /**
   * The subclass fills a builder copy of the base request. The serialized result becomes the
   * payload, under requestName.
   */
  private RequestBuilder buildRequest(BaseRequest baseRequest, String requestName, CacheConfig config) {
    BaseRequestBuilder adsRequest = baseRequest.toBuilder();
    fill(adsRequest, config);
    RequestBuilder r = Request.newBuilder();
    byte[] b = adsRequest.build().toByteArray();
    // Copies the whole serialized array into the payload.
    r.setPayload(ByteData.copyFrom(b, 0, b.length));
    r.setName(requestName);
    return r;
  }

  public final void checkList() {
    if (emptyList == null) {
      List list = Collections.EMPTY_LIST;
    }
  }
}
