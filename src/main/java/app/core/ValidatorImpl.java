/*
 * Passing state of a validation chain. where() runs the predicate on the held value and returns
 * this when the predicate returns true. When it returns false, where() returns a FailedValidator
 * carrying the value, tag, message, logger and verification mode.
 */
package app.core;

import androidx.window.core.Logger;

import kotlin.jvm.functions.Function1;

final class ValidatorImpl extends Validator {
  private final Object value;
  private final String tag;
  private final int verificationMode;
  private final Logger logger;

  public ValidatorImpl(
      Object value,
      int verificationMode,
      Logger logger) {
    super();
    this.value = value;
    this.tag = "a0";
    this.verificationMode = verificationMode;
    this.logger = logger;
  }

  @Override
  public Object value() {
    return value;
  }

  @Override
  public Validator where(String message, Function1 predicate) {
    // The predicate must return a Boolean; a null result makes the unboxing throw.
    return ((Boolean) predicate.invoke(value)).booleanValue()
        ? this
        : new FailedValidator(value, tag, message, logger, verificationMode);
  }
}
