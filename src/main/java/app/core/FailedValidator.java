/*
 * The failed end of a validation chain: it holds the rejected value together with the tag,
 * message, logger and mode needed to report it. where() returns this same object, so any later
 * checks in a chain pass it along unchanged.
 */
package app.core;

import androidx.window.core.Logger;

import kotlin.jvm.functions.Function1;

/**
 * Validator whose value failed a check. Further checks are skipped; value() then answers per
 * verificationMode, in the order of window's VerificationMode: 0 strict throws, 1 logs and gives
 * null, any other is quiet and gives null.
 */
final class FailedValidator extends Validator {
  private final Object value;
  private final String tag;
  private final String message;
  private final Logger logger;
  private final int verificationMode;

  FailedValidator(Object value, String tag, String message, Logger logger, int verificationMode) {
    this.value = value;
    this.tag = tag;
    this.message = message;
    this.logger = logger;
    this.verificationMode = verificationMode;
  }

  @Override
  public Object value() {
    if (verificationMode == 0) {
      throw new IllegalStateException(failureMessage(value, message));
    }
    if (verificationMode == 1) {
      logger.debug(tag, failureMessage(value, message));
    }
    // In every mode, a caller that gets past this line receives null, never the rejected value.
    return null;
  }

  @Override
  public Validator where(String failureMessage, Function1 predicate) {
    return this;
  }
}
