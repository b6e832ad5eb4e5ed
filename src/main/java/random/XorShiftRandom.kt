package random

import java.io.Serializable

/**
 * Xorshift random number generator with five words of state and an additive counter.
 */
internal class XorShiftRandom : Random2, Serializable {
    private var x0 = 0
    private var x1 = 0
    private var x2 = 0
    private var x3 = 0
    private var x4 = 0
    private var addend = 0

    /**
     * Creates a Random number generator from the given [seed1] and [seed2] number.
     */
    constructor(seed1: Int, seed2: Int) {
        initialize(seed1, seed2)
    }

    private fun initialize(seed1: Int, seed2: Int) {
        x0 = seed1
        x1 = seed2
        x2 = 0
        x3 = 0
        // Since x4 is the complement of seed1, either x0 or x4 is nonzero for every seed pair.
        x4 = seed1.inv()
        addend = (seed1 shl 10) xor (seed2 ushr 4)

        require((x0 or x1 or x2 or x3 or x4) != 0) { "Initial state must have at least one non-zero element." }
        // Advances the state 64 steps before the first value is handed out.
        for (i in 0 until 64) nextInt2()
    }

    final override fun nextInt2(): Int {
        var t = x0
        t = t xor (t ushr 2)
        x0 = x1
        x1 = x2
        x2 = x3
        x3 = x4
        var v = x4
        v = (t xor (t shl 1)) xor v xor (v shl 4)
        x4 = v
        // The counter wraps modulo 2^32 through Int overflow.
        addend += 362437
        return v + addend
    }

    /**
     * A bitCount of 0 gives a zero mask and result 0. Otherwise the top bitCount bits are kept.
     */
    final override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (nextInt2() ushr (32 - bitCount))

    companion object {
    }
}
