/*
 * Gives each server client one RequestSender for its UrlConfig and a single fetch path. fetchBytes
 * asks the subclass for the envelope builder, serializes it, and posts the bytes under the action
 * name.
 */
package remote;

import app.core2.RequestSender;
import app.core2.UrlConfig;
import com.google.protobuf.MessageLite;
import data.message.MessageBuilder;
import fetch.FetchException;

/**
 * Base of the SDK's server clients: wraps a request message into the request envelope (the
 * subclass adds the client facts) and posts it to the hosts of its UrlConfig with the action
 * appended.
 */
public abstract class ProtoStore {
  private final RequestSender sender;

  /**
   * The sender is built once per store and reused for every request this store makes.
   */
  protected ProtoStore(UrlConfig urls) {
    sender = new RequestSender(urls);
  }

  /**
   * Called once per fetchBytes call; the returned builder must describe the whole envelope, since
   * its build result is what gets posted.
   */
  protected abstract MessageBuilder createRequest(MessageLite request, String action);

  /** Returns the reply's bytes, or null when the server had nothing (204). */
  protected final byte[] fetchBytes(MessageLite request, String action) throws FetchException {
    // Any exception, from building the envelope or from the post, comes back as a FetchException
    // with the original as cause, so callers handle one checked type.
    try {
      byte[] body = createRequest(request, action).build().toByteArray();
      return sender.post(action, body);
    } catch (Exception e) {
      throw new FetchException(e);
    }
  }
}
