/*
 * Base for chained value checks: where() tests the value with a predicate and returns a validator
 * for further calls. failureMessage appends the value to a message, so "too small" with 3 gives
 * "too small value: 3".
 */
package app.core;

import kotlin.jvm.functions.Function1;

public abstract class Validator {

  public abstract Object value();

  public abstract Validator where(String failureMessage, Function1 predicate);

  static {
    new Validators();
  }

  protected static String failureMessage(Object validatedValue, String failureMessage) {
    return failureMessage + " value: " + validatedValue;
  }
}
