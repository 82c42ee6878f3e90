/*
 * Keeps one process-wide java.util.Random, so every nextInt call draws from the same sequence.
 */
package core;

import java.util.Random;

/**
 * The SDK's shared random source, for its random banner styles.
 */
public final class RandomUtil {
  private static final Random random = new Random();

  private RandomUtil() {}

  /**
   * bound must be positive or Random.nextInt throws IllegalArgumentException; results run from 0
   * to bound - 1.
   */
  public static int nextInt(int bound) {
    return random.nextInt(bound);
  }
}
