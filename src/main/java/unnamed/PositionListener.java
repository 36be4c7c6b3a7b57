package unnamed;

/**
 * Told where playback stands.
 */
public interface PositionListener {
  void onUpdate(int rate, int startTick, int endTick, float timeBase, TrackingObject trackingObject);

  void onPosition(int rate, TrackingObject trackingObject);

  void onStateChange(boolean callback, int position, TrackingObject trackingObject);
}
