/*
 * Creates daemon threads with numbered names for a pool.
 */
package app.core2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the AsyncTask pool's threads and makes them daemons, so the pool never keeps the process
 * alive.
 */
final class TaskThreadFactory implements ThreadFactory {
  private final AtomicInteger count = new AtomicInteger(1);

  @Override
  public Thread newThread(Runnable runnable) {
    // The counter starts at 1, so threads are numbered 1, 2, 3 and so on; AtomicInteger keeps the
    // numbers unique when threads are created concurrently.
    Thread thread = new Thread(runnable, "AppBrain #" + count.getAndIncrement());
    thread.setDaemon(true);
    return thread;
  }
}
