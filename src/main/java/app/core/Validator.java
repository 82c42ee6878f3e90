package app.core;

import n7.l_2;

public abstract class Validator {

  public abstract Object value();

  public abstract Validator where(String failureMessage, l_2 predicate);

  static {
    new Validators();
  }

  /**
   * Appends the checked value to the message, e.g. "too small" and 3 give "too small value: 3".
   */
  protected static String failureMessage(Object validatedValue, String failureMessage) {
    return failureMessage + " value: " + validatedValue;
  }
}
