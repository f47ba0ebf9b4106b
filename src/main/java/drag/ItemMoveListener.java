package drag;

/**
 * Told when a dragged row moves from one adapter position to another.
 */
public interface ItemMoveListener {
    void onItemMove(int oldPosition, int newPosition);
}
