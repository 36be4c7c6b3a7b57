/*
 * Callback interface for playback position: full updates with tick range and time base, bare
 * position reports and state changes, each naming the tracked object.
 */
package unnamed;

/**
 * Told where playback stands.
 */
public interface PositionListener {
  void onUpdate(int position, int startTick, int endTick, float timeBase, TrackingObject trackingObject);

  void onPosition(int position, TrackingObject trackingObject);

  void onStateChange(boolean callback, int position, TrackingObject trackingObject);
}
