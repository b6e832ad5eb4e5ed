/*
 * Groups small static helpers that share no state: marshalling a list into Parcel bytes, closing a
 * resource without losing an earlier error, splitting a pan value into two gains, packing a long
 * into bytes, deriving a duration from a table-of-contents byte, building a three-entry packet
 * list and querying the model manager. Call order does not matter; only buildPacketList reuses
 * longToBytes.
 */
package app.dispatch4

import android.os.Bundle
import android.os.Parcel
import errors.ExceptionUtils
import java.io.Closeable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import telnonor.ModelManager
import util.BundleLists

class AppUtils {

    /**
     * Puts the converted list in a Bundle under key "c" and writes it to a pooled Parcel, which is
     * recycled only after marshall has produced the bytes.
     */
    fun toParcelBytes(destinationList: List<Any?>): ByteArray {
        val parcelableList = BundleLists.toBundleList(destinationList)
        val bundle = Bundle()
        bundle.putParcelableArrayList("c", parcelableList)
        val obtain = Parcel.obtain()
        obtain.writeBundle(bundle)
        val byteArray = obtain.marshall()
        obtain.recycle()
        return byteArray
    }

    companion object {

        @JvmStatic
        fun newHashMap(): HashMap<Any?, Any?> = HashMap()

        @JvmStatic
        fun newConcurrentMap(): ConcurrentHashMap<Any?, Any?> = ConcurrentHashMap()

        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, thrownByManagerLeave: Throwable?) {
            if (closeable != null) {
                if (thrownByManagerLeave == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (suppressedByCloseException: Throwable) {
                        ExceptionUtils.addSuppressed(
                            thrownByManagerLeave,
                            suppressedByCloseException
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun computePanGains(pan: Float, gains: FloatArray) {
            if (pan <= 0.5f) {
                gains[0] = 1.0f - 2.0f * pan
                gains[1] = 0.0f
            } else {
                gains[0] = 0.0f
                gains[1] = 2.0f * pan - 1.0f
            }
        }

        @JvmStatic
        fun longToBytes(data: Long): ByteArray {
            // Native byte order means the same value yields differently ordered bytes on big- and
            // little-endian hardware.
            return ByteBuffer.allocate(8)
                .order(ByteOrder.nativeOrder())
                .putLong(data)
                .array()
        }

        @JvmStatic
        fun computeFrameDuration(toc: Byte, subseq: Byte): Long {
            // The low two bits pick the frame count: 0 gives one frame, 1 or 2 give two, and 3
            // reads the count from the low six bits of subseq.
            val tocValue: Int = toc.toInt() and 0xFF
            val frameCount: Int = if ((tocValue and 0x3) == 0) {
                1
            } else if ((tocValue and 0x3) == 1 || (tocValue and 0x3) == 2) {
                2
            } else {
                subseq.toInt() and 0x3F
            }
            // tocValue shr 3 (0..31) selects one of three bands. Example: toc 0xFC is 252, whose
            // low bits are 0, so one frame. 252 shr 3 is 31, which is at least 16, so configBits
            // is 3 and the result is 2500 shl 3 = 20000.
            val configBits: Int = tocValue shr 3 and 0x3
            return frameCount * if ((tocValue shr 3) >= 16) {
                (2500 shl configBits).toLong()
            } else if ((tocValue shr 3) >= 12) {
                (10000 shl (configBits and 0x1)).toLong()
            } else if (configBits == 0x3) {
                60000.toLong()
            } else {
                (10000 shl configBits).toLong()
            }
        }

        @JvmStatic
        fun buildPacketList(oggPacket: ByteArray): List<ByteArray?> {

            // Unsigned little-endian 16-bit value from bytes 10 and 11. A packet shorter than 12
            // bytes throws.
            val headerLength: Int = (oggPacket[11].toInt() and 0xFF shl 8) or (oggPacket[10].toInt() and 0xFF)

            // Example: 312 becomes 312 * 1000000000 / 48000 = 6500000.
            var granulePos: Long = headerLength * 1000000000L / 48000L

            val packetList: MutableList<ByteArray?> = ArrayList<ByteArray?>(3)
            packetList.add(oggPacket)
            packetList.add(this.longToBytes(granulePos))

            // The third entry is fixed and does not depend on the packet.
            granulePos = 80000000L
            packetList.add(this.longToBytes(granulePos))
            return packetList
        }

        @JvmStatic
        fun detectIntegrityIssue(modelPath: String): Boolean {
            // Feeds 30 zeros and returns true for any first output other than "none". A null
            // output array or a null first entry counts as "none".
            val landmarkInput = FloatArray(30)
            for (i in landmarkInput.indices) {
                landmarkInput[i] = 0.0f
            }
            val outputs = ModelManager.predict(
                ModelManager.Task.MTML_INTEGRITY_DETECT,
                arrayOf(landmarkInput),
                arrayOf(modelPath))
            val mtmlResult: String = outputs?.get(0) ?: "none"
            return "none" != mtmlResult
        }

        @JvmField
        var enabled: Boolean = false

        @JvmField
        var initialized: Boolean = false
    }
}
