/*
 * Adapts one target object to several callback interfaces. Each override casts target to the
 * single type it expects, so an instance works only through the interface it was built for, and
 * only onActivityResult reads kind. loadRulesFile, the largest path, parses a tensor file into a
 * Model. It then hands each task handler's rule file to a RuleFileCallback, downloading the file
 * first when a URL is set and the file is missing.
 */
package app.dispatch4

import analytics.EventTracker
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.h_2
import codec.CodecInfo
import codec.CodecSelector
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.applovin.impl.hc_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl_2
import com.applovin.impl.vb_2
import com.bralerix.selledor.SelleDorDialog
import concurrent.FutureAdapter
import download.FileDownloadTask
import function.Mapper
import ime.ImeUtils
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import kotlin.text.Charsets
import telnonor.Model
import telnonor.ModelManager
import telnonor.Tensor
import org.json.JSONArray
import org.json.JSONObject
import rules.RuleFileCallback
import storage.FileStorage
import tracking.TrackExtras

class CallbackWrapper(@JvmField val target: Any?, @JvmField val kind: Int) : CodecSelector.ScoreProvider,
    ActivityResultCallback<Any?>, vb_2.a_2, hc_2.a_2, Mapper, FileDownloadTask.Listener, FutureAdapter.Resolver {

    /**
     * Target must be the handler list. A read or parse exception, a truncated tensor, a null alias
     * or a failing Model constructor all leave no model, and then no handler is touched.
     */
    override fun loadRulesFile(file: File) {
        val list = target as List<ModelManager.TaskHandler>
        // File layout: 4-byte little-endian JSON header length, JSON shapes by name, then float data.
        var tensors: HashMap<String, Tensor>? = null
        try {
            val stream = FileInputStream(file)
            // The buffer is sized from available() and filled by readFully, so the file is read in
            // one pass.
            val available = stream.available()
            val dataStream = DataInputStream(stream)
            val bytes = ByteArray(available)
            dataStream.readFully(bytes)
            dataStream.close()
            if (available >= 4) {
                val header = ByteBuffer.wrap(bytes, 0, 4)
                header.order(ByteOrder.LITTLE_ENDIAN)
                val jsonLength = header.int
                // Example: jsonLength 20 puts the first float at offset 24.
                var offset = jsonLength + 4
                if (available >= offset) {
                    val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                    val names: JSONArray = json.names()
                    val keys = arrayOfNulls<String>(names.length())
                    for (i in keys.indices) {
                        keys[i] = names.getString(i)
                    }
                    // Sorting fixes the order of the data blocks to sorted name order, whatever
                    // order the JSON lists them in.
                    if (keys.size > 1) {
                        Arrays.sort(keys)
                    }
                    val parsed = HashMap<String, Tensor>()
                    var complete = true
                    for (key in keys) {
                        if (key == null) {
                            continue
                        }
                        val shapeArray = json.getJSONArray(key)
                        val shape = IntArray(shapeArray.length())
                        var count = 1
                        for (i in shape.indices) {
                            shape[i] = shapeArray.getInt(i)
                            count *= shape[i]
                        }
                        // Four bytes per float. Example: shape [2, 3] gives count 6 and 24 bytes,
                        // so from offset 24 this tensor spans bytes 24 to 48.
                        val byteLength = count * 4
                        val end = offset + byteLength
                        // A single overrun discards every tensor parsed so far, not just this one.
                        if (end > available) {
                            complete = false
                            break
                        }
                        val buffer = ByteBuffer.wrap(bytes, offset, byteLength)
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        val tensor = Tensor(shape)
                        buffer.asFloatBuffer().get(tensor.data, 0, count)
                        parsed[key] = tensor
                        offset = end
                    }
                    if (complete) {
                        tensors = parsed
                    }
                }
            }
        } catch (e: Exception) {
        }
        var renamed: HashMap<String, Tensor>? = null
        if (tensors != null) {
            val remapped = HashMap<String, Tensor>()
            var aliasesValid = true
            for ((key, value) in tensors) {
                var name: String = key
                // Keys found in keyAliases are replaced by their alias. If two keys end up with
                // the same name, the later one in iteration order overwrites the earlier.
                if (Model.keyAliases.containsKey(key)) {
                    val alias = Model.keyAliases[key] as String?
                    if (alias == null) {
                        aliasesValid = false
                        break
                    }
                    name = alias
                }
                remapped[name] = value
            }
            if (aliasesValid) {
                renamed = remapped
            }
        }
        var vQueue: Model? = null
        if (renamed != null) {
            try {
                vQueue = Model(renamed)
            } catch (e: Exception) {
            }
        }
        vQueue?.let {
            list.forEach {
                // Example: useCase "a" with versionId 3 gives "a_3_rule" in the model directory.
                val name = "${it.useCase}_${it.versionId}_rule"
                val url = it.ruleUrl
                val callback = RuleFileCallback(it, vQueue)
                val ruleFile = File(FileStorage.getModelDirectory(), name)
                // With no URL, or with the file already on disk, the callback runs directly on the
                // local file, whether or not it exists.
                if (url != null && !ruleFile.exists()) {
                    FileDownloadTask(url, ruleFile, callback).execute()
                } else callback.loadRulesFile(ruleFile)
            }
        }
    }

    override fun matches(other: Any?): Int {
        val codecFormat = target as h_2
        val mediaFormat = other as CodecInfo
        // Scores 1 only when the codec info both supports the format and is compatible with it;
        // otherwise 0.
        return if (mediaFormat.isFormatSupported(codecFormat) && mediaFormat.isFormatCompatible(codecFormat, false)) 1 else 0
    }

    override fun setCallback(
        callback: FutureAdapter.Completer?,
    ): Any {
        val pipeline = target as CaptureProcessorPipeline
        // The completer is stored while holding the pipeline lock, so code that takes the same
        // lock sees it. The returned string is only a label.
        synchronized(pipeline.lock) {
            pipeline.closeCompleter = callback
            return "CaptureProcessorPipeline-close"
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                val activity = target as SetupKeyboardActivity
                // Step two is tracked only while the keyboard is still not enabled.
                if (!ImeUtils.isKeyboardEnabled(activity)) {
                    EventTracker.track("activate_keyboard", "step2", TrackExtras.build(activity.source, activity))
                }
            }

            else -> {
                val dialog = target as SelleDorDialog
                val activityResult = result as ActivityResult
                // Only a result whose n is -1 dismisses the dialog and then calls onConfirmed. Any
                // other result leaves the dialog open.
                if (activityResult.n == -1) {
                    dialog.dismissAllowingStateLoss()
                    dialog.onConfirmed()
                }
            }
        }
    }

    override fun a(): Any? = com.applovin.impl.adview.a_2.p(target as com.applovin.impl.adview.a_2)
    override fun a(event: Any?) =
        com.applovin.impl.r0_2.a0(target as com.applovin.impl.s0_2.a_2, event as com.applovin.impl.s0_2)

    override fun apply(input: Any?): Any? = AppLovinNativeAdImpl.b(target as AppLovinNativeAdImpl, input as tl_2)
}
