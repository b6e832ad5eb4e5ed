package inputdata;

/** Where the keys of a word were touched: x, y, pointer and time of each touch. */
public final class TouchPoints {
    public final IntList xs = new IntList();
    public final IntList ys = new IntList();
    public final IntList pointerIds = new IntList();
    public final IntList times = new IntList();

    public void add(int x, int y) {
        xs.add(x);
        ys.add(y);
        pointerIds.add(0);
        times.add(0);
    }

    public void clear() {
        xs.clear();
        ys.clear();
        pointerIds.clear();
        times.clear();
    }
}
