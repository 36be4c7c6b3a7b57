/*
 * Contract for a player that reports to a listener. It covers transport calls such as stop,
 * resume, rewind and position, output settings such as volume, gain, rate, size and location, and
 * the lifecycle calls flush, release and close.
 */
package unnamed;

public interface PlaybackControl {
  public void setListener(PlaybackListener listener);
  public void stop();
  public void resume();
  public void rewind();
  public void setVolume(int volume);
  public void setTrack(int track);
  public void setRepeat(int repeat);
  public void setRate(float rate);
  public void setGain(float gain);
  public int getPosition();
  public void setPosition(int pos);
  public int getTrackCount();
  public void setMode(int mode);
  public int getRepeat();
  public int getState();
  public float getRate();
  public void setOptions(PlaybackOptions options);
  public boolean isMuted();
  public void setSize(int width, int height);
  public void setLocation(int x, int y);
  public void flush();
  public void release();
  public void close();
  public boolean isReady();
}
