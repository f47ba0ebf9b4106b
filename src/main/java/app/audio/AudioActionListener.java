/*
 * Callbacks for the playback controls: next, previous, play or pause, close, and opening a detail
 * view.
 */
package app.audio;

public interface AudioActionListener {

  void next();

  void previous();

  void playOrPause();

  void close();

  void openDetail();

}
