/*
 * Starts a validation chain for a value, logging through LogcatLogger.INSTANCE.
 */
package app.core;

public final class Validators {
  public static Validator of(Object receiver, int verificationMode) {
    return new ValidatorImpl(receiver, verificationMode, LogcatLogger.INSTANCE);
  }
}
