package random

import java.io.Serializable
import util.exception.ExceptionSuppressor

/**
 * Subclasses must supply nextBits. Every other method here is built from it unless overridden.
 */
abstract class Random2 {
    /**
     * Returns an `Int` number with at least the specified number of [bitCount] right-most bits of this [Random2] source randomly
     * set to zero or one, and the remaining high-order bits initialized with zeroes.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns the next random `Float` number from the random number generator.
     *
     * The generated value is greater than or equal to `0.0` and always less than `1.0`.
     */
    open fun nextFloat2(): Float = nextBits(24) / (1 shl 24).toFloat()

    /**
     * Returns the next random `Int` number from the random number generator.
     */
    open fun nextInt2(): Int = nextBits(Int.SIZE_BITS)

    /**
     * Returns a random `Int` number in range [0, [until]`).
     *
     * Generates an [Int] random number less than the specified [until] bound.
     * [until] must be positive.
     *
     * The unsigned `Int` random number generated is expected to be uniformly distributed in the specified range.
     *
     * @throws IllegalArgumentException if [until] is non-positive.
     */
    open fun nextIntBelow(until: Int): Int = nextIntRange(0, until)

    /**
     * Returns the next random `Long` number from the random number generator.
     */
    open fun nextLong2(): Long = (nextInt2().toLong() shl Int.SIZE_BITS) + nextInt2()

    /**
     * Returns a random `Int` number in the specified range.
     *
     * Generates a [Int] random number in the specified range from [from] inclusive to [until] exclusive.
     *
     * @throws IllegalArgumentException if [from] is greater than or equal to [until].
     */
    open fun nextIntRange(from: Int, until: Int): Int {
        // An empty range, with until equal to from, is rejected as well as a reversed one.
        if (until <= from) {
            throw IllegalArgumentException(rangeErrorMessage(from, until).toString())
        }

        // This can overflow. For example, from -10 and until Int.MAX_VALUE wrap to a negative
        // range.
        val range: Int = until - from
        // A negative range means the span exceeds Int.MAX_VALUE. Int.MIN_VALUE stands for a span
        // of exactly 2^31, e.g. Int.MIN_VALUE to 0.
        if (range > 0 || range == Int.MIN_VALUE) {
            // x and -x equals x only for powers of two, e.g. 8 and -8 is 8. Such spans need no
            // rejection loop.
            return if ((range and -range) == range) {
                val bitCount = pow2bitCount(range)
                nextBits(bitCount)
            } else {
                var v: Int
                // Rejects draws from the last partial block of range values, so every remainder is
                // equally likely. bits - v + range - 1 overflows to negative exactly there.
                do {
                    // The unsigned shift drops the sign bit, so bits lies in 0..Int.MAX_VALUE.
                    val bits = nextInt2() ushr 1
                    v = bits % range
                } while (bits - v + (range - 1) < 0)
                v
            } + from
        } else {
            // The span is wider than Int.MAX_VALUE, so more than half of all Ints fall inside it.
            // Retrying full draws ends quickly.
            while (true) {
                val rnd = nextInt2()
                if (rnd >= from && rnd < until) return rnd
            }
        }
    }

    /**
     * Returns a random `Long` number from `100` inclusive to `200` exclusive.
     */
    open fun nextHundredLong():Long {
        while (true) {
            // The unsigned shift keeps bits in 0..Long.MAX_VALUE, so the remainder is never
            // negative.
            val bits = nextLong2() ushr 1
            val l=bits%100
            // A sum that overflows to negative marks the last partial block of 100. Rejecting it
            // keeps each of 100..199 equally likely.
            if (bits - l + 99 >= 0L) {
                return 100 + l
            }
            // If we are in a sequence that overflows, try again
        }
    }



    /**
     * The default random number generator, delegating to the platform-specific default.
     *
     * Declares itself Serializable to provide stable behavior on
     * serialization/deserialization.
     */
    companion object Default : Random2(), Serializable {

        /**
         * Delegates to the platform-specific default generator.
         */
        override fun nextBits(bitCount: Int): Int = PLATFORM.nextBits(bitCount)

        /**
         * Returns the next random `Float` number from this random number generator.
         *
         * The generated value is greater than or equal to `0.0` and always less than `1.0`.
         */
        override fun nextFloat2(): Float = PLATFORM.nextFloat2()

        /**
         * Returns the next random `Int` number from this random number generator.
         */
        override fun nextInt2(): Int = PLATFORM.nextInt2()

        /**
         * Returns a random `Int` number in range [0, [until]`).
         *
         * Generates an [Int] random number less than the specified [until] bound.
         * [until] must be positive.
         *
         * The unsigned `Int` random number generated is expected to be uniformly distributed in the specified range.
         *
         * @throws IllegalArgumentException if [until] is non-positive.
         */
        override fun nextIntBelow(until: Int): Int = PLATFORM.nextIntBelow(until)

        /**
         * Returns a random `Int` number in the specified range.
         *
         * Generates a [Int] random number in the specified range from [from] inclusive to [until] exclusive.
         *
         * @throws IllegalArgumentException if [from] is greater than or equal to [until].
         */
        override fun nextIntRange(from: Int, until: Int): Int = PLATFORM.nextIntRange(from, until)

        /**
         * Returns the next random `Long` number from this random number generator.
         */

        override fun nextLong2(): Long = PLATFORM.nextLong2()

        override fun nextHundredLong(): Long {
            return PLATFORM.nextHundredLong()
        }

        /**
         * Chosen once when Default is initialized. Every Default method delegates here.
         */
        private val PLATFORM: Random2 = ExceptionSuppressor().createStrategy()

        /**
         * Replace instance of [Default] (default random) with [SerializedDefault] to
         * provide stable behavior on deserialization regardless of the underlying platform implementation.
         */
        private fun writeReplace(): Any = SerializedDefault

        /** See [writeReplace] */
        private object SerializedDefault : Serializable {
            /**
             * Deserialization yields the single Default object, never a new copy.
             */
            private fun readResolve(): Any = Default
        }
    }
}
