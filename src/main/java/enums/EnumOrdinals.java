package enums;

/** The ordinal of an enum constant that the code carries as an int (its ordinal plus one). */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("no enum constant");
        }
        return value - 1;
    }
}
