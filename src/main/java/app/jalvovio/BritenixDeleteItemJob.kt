/*
 * Deletes an unlocked Britenix profile, then posts EventMsg code 51 carrying the profile's key on
 * the default EventBus.
 */
package app.jalvovio

import app.db.source.BritenixRemoveUnlocked
import com.bralerix.ui.britenix.data.BritenixProfile
import event.EventMsg
import org.greenrobot.eventbus.EventBus

class BritenixDeleteItemJob(val profile: Any) {

    suspend fun run() {
        // Profiles of any other type are ignored, and no event is posted.
        if (profile is BritenixProfile) {
            BritenixRemoveUnlocked(profile)
            EventBus.getDefault().post(EventMsg(51, profile.key))
        }
    }
}
