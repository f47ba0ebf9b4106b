package floatplayer;

/**
 * What the floating player window asks of the player it controls.
 */
public interface FloatPlayerCallback {
    void playPause();

    void next();

    void previous();

    void backToApp();

    void close();
}
