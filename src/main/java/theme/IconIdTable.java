/*
 * Holds ICON_IDS, a fixed table of 25 int constants read by index, with -1 at index 0.
 */
package theme;

public final class IconIdTable {
    /**
     * The final modifier fixes only the reference, so elements stay writable; the value at index
     * 11 repeats at index 23.
     */
    public static final int[] ICON_IDS = new int[]{
            -1,
            2131232976,
            2131232924,
            2131232961,
            2131232988,
            2131232946,
            2131232954,
            2131232995,
            2131232939,
            2131232932,
            2131232987,
            2131232973,
            2131233002,
            2131232930,
            2131232935,
            2131233016,
            2131233009,
            2131232982,
            2131232184,
            2131232181,
            2131232182,
            2131232183,
            2131232098,
            2131232973,
            2131232154,
    };
}
