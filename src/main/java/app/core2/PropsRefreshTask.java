/*
 * Forces the owner's lazy install-time lookup, which AppProperties schedules once prefs are ready.
 */
package app.core2;

final class PropsRefreshTask implements Runnable {

  final AppProperties owner;

  PropsRefreshTask(AppProperties owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.installedSince.get();
  }
}
