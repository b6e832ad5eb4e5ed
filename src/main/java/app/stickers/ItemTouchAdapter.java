package app.stickers;

/** An adapter whose rows can be dragged to a new position. */
public interface ItemTouchAdapter {
    /** Moves the row at fromPosition to toPosition; returns whether it moved. */
    boolean onItemMove(int fromPosition, int toPosition);
}
