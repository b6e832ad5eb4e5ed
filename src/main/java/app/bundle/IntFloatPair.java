/*
 * Immutable int and float pair compared by value. Its only constructor sets both to zero, so all
 * instances are equal and share one hash.
 */
package app.bundle;

import androidx.annotation.Nullable;

public final class IntFloatPair {
    public final int intValue;
    public final float floatValue;

    public IntFloatPair() {
        this.intValue = 0;
        this.floatValue = 0.0f;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IntFloatPair intFloatPair = (IntFloatPair) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, matching
        // the floatToIntBits used in hashCode.
        return this.intValue == intFloatPair.intValue && Float.compare(intFloatPair.floatValue, this.floatValue) == 0;
    }

    @Override
    public final int hashCode() {
        // For the zero pair: (0 + 527) * 31 = 16337, plus 0 bits gives 16337.
        return Float.floatToIntBits(this.floatValue) + ((this.intValue + 527) * 31);
    }
}
