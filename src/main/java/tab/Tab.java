package tab;

/** A tab of a row of tabs: its place and what it stands for. */
public final class Tab {
    public final int position;
    public final Object data;

    public Tab(int position, Object data) {
        this.position = position;
        this.data = data;
    }
}
