package cornertype;

/**
 * Names of the corner types a rounded-corner transformation knows, by the int that stands for
 * each (its ordinal plus one, as the callers pass them).
 */
public final class CornerTypeNames {
    private static final String[] NAMES = {
            "ALL", "TOP_LEFT", "TOP_RIGHT", "BOTTOM_LEFT", "BOTTOM_RIGHT", "TOP", "BOTTOM", "LEFT", "RIGHT",
            "OTHER_TOP_LEFT", "OTHER_TOP_RIGHT", "OTHER_BOTTOM_LEFT", "OTHER_BOTTOM_RIGHT",
            "DIAGONAL_FROM_TOP_LEFT", "DIAGONAL_FROM_TOP_RIGHT"};

    private CornerTypeNames() {
    }

    public static String nameOf(int type) {
        return NAMES[enums.EnumOrdinals.ordinal(type)];
    }
}
