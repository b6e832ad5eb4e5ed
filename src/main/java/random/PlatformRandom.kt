/*
 * Draws every value from the java.util.Random that a subclass returns from getRandom.
 */
package random

import java.util.Random

abstract class PlatformRandom : Random2() {

    /**
     * The sign mask turns bitCount 0 into 0, because ushr 32 would shift by zero and return the
     * whole int; 32 keeps all bits.
     */
    final override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (getRandom().nextInt() ushr (32 - bitCount))

    final override fun nextInt2(): Int = getRandom().nextInt()
    final override fun nextIntBelow(until: Int): Int = getRandom().nextInt(until)
    final override fun nextLong2(): Long = getRandom().nextLong()
    final override fun nextFloat2(): Float = getRandom().nextFloat()

    abstract fun getRandom():Random
}
