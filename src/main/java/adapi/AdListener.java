/*
 * Callbacks a banner makes when it resumes and when its ad is hidden or shown.
 */
package adapi;

/**
 * Told by a banner when it resumes and when it hides or shows its ad.
 */
public interface AdListener {
  void resume();

  void setHidden(boolean hidden);
}
