/*
 * One object serves three callback interfaces, each reading mOwner and mData as the types it
 * needs. apply loads a batch of stored events from SQLite, fills leftover room from the other
 * priorities, then attaches metadata rows to each event. done removes a profile from an adapter
 * after a successful delete and updates the empty-state visibility. onActivityResult reports a
 * reward grant or failure to the reward's listener and logs a tracking event on a grant.
 */
package events

import app.event.EventParams
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.e_2
import com.zalrara.modulesystem.workman.WorkMan
import com.bralerix.ui.entry.galvedex.GalvedexReward
import com.bralerix.ui.britenix.data.BritenixProfile
import app.talleto.TextArtPreviewAdapter
import app.callbacks3.ListenerAdapter
import priority.EventPriority
import app.track.TrackEventLogger
import app.track.buildInstalledExtra
import transport.EventContext
import app.dispatch4.ResultCallback

class ActionCallback(@JvmField val mOwner: Any, @JvmField val mData: Any) : EventStore.Function<Any?, Any?>, ActivityResultCallback<ActivityResult?>, WorkMan.WorkSubmitCallback {
    override fun apply(param: Any?): Any? {
        (mOwner as EventStore).let { database ->
            (mData as EventContext).let { metadata ->
                val db = param as SQLiteDatabase
                // The requested priority is loaded first, up to the configured batch size.
                val events = database.loadEvents(db, metadata, database.config.loadBatchSize())
                // Other priorities fill only the room that is left: with a batch size of 100 and
                // 60 events loaded, the next priority may add up to 40, and the loop stops once
                // the batch is full.
                for (type in EventPriority.values()) {
                    if (type != metadata.priority()) {
                        val remaining = database.config.loadBatchSize() - events.size
                        if (remaining <= 0) break
                        events.addAll(database.loadEvents(db, metadata.withPriority(type), remaining))
                    }
                }
                HashMap<Long, MutableSet<EventStore.Metadata>>().let { idAndMetadataMap ->
                    val selection = StringBuilder("event_id IN (")
                    for (i in events.indices) {
                        selection.append(events[i].id())
                        if (i < events.size - 1) {
                            selection.append(',')
                        }
                    }
                    selection.append(')')
                    // The map is handed to the cursor handler and then read below as event id to
                    // metadata set.
                    EventStore.withCursor(db.query("event_metadata", arrayOf("event_id", "name", "value"), selection.toString(), null, null, null, null), ListenerAdapter(idAndMetadataMap, 3))
                    val iterator = events.listIterator()
                    while (iterator.hasNext()) {
                        val event = iterator.next()
                        // Events without metadata rows keep their original object.
                        if (!idAndMetadataMap.containsKey(event.id())) {
                            continue
                        }
                        val builder = event.event().toBuilder()
                        idAndMetadataMap[event.id()]?.let { metadata ->
                            for (m in metadata) {
                                builder.addMetadata(m.key, m.value)
                            }
                        }
                        // iterator.set replaces the event in place and keeps its id, context and
                        // position in the list.
                        iterator.set(SimpleStoredEvent(event.id(), event.context(), builder.build()))
                    }
                }
                return events
            }
        }
    }

    override fun done(continuation: Any?) {
        (mOwner as TextArtPreviewAdapter).let { adapter ->
            (mData as BritenixProfile).let { profile ->
                val success = continuation as Boolean?
                // A failed delete leaves the row in place.
                if (success != true) return
                adapter.profiles.remove(profile)
                // VISIBLE when no profiles remain after removal, GONE otherwise.
                var visibility = View.VISIBLE
                if (!adapter.profiles.isEmpty()) {
                    if (adapter.profiles.size == 0) {
                        adapter.profiles.clear()
                    } else {
                        visibility = View.GONE
                    }
                }

                // The listener, when set, must be a ResultCallback; it receives the visibility
                // computed above.
                val listener = adapter.listener
                if (listener != null) {
                    (listener as ResultCallback).applyVisibility(visibility)
                }

                // The whole list is rebound because the removed position is not tracked.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult?) {
        (mOwner as GalvedexReward).let { reward ->
            (mData as AppCompatActivity).let { activity ->
                val data = if (result != null && result.resultCode == Activity.RESULT_OK) result.data else null
                // Only an OK result whose intent carries request 2 is handled; any other result
                // calls neither listener method.
                if (data != null && data.getIntExtra("request", 0) == 2) {
                    if (result != null && result.data?.getBooleanExtra("galvedex_reward_result", false) == true) {
                        reward.listener?.onRewardGranted()
                        val spec = reward.createTrackSpec()
                        val builder: EventParams.TrackParams = activity.buildInstalledExtra()
                        val iterator = e_2.d(spec)
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Map.Entry<*, *>
                            // Every key and value of the spec's entries must be a String, or the
                            // cast throws.
                            builder.put(entry.key as String, entry.value as String)
                        }
                        TrackEventLogger.logEvent("galvedex_reward", "click", builder)
                    } else {
                        // A request-2 result without a true galvedex_reward_result flag counts as
                        // a failure.
                        reward.listener?.onRewardFailed()
                    }
                }
            }
        }
    }
}
