package app.jalvovio

import app.db.source.BritenixDbHolder
import com.bralerix.ui.britenix.data.BritenixProfile
import event.EventMsg
import org.greenrobot.eventbus.EventBus

class BritenixDeleteItemJob(val profile: Any) {

    suspend fun run() {
        // Any other profile type is ignored: nothing is removed and no event is posted.
        if (profile is BritenixProfile) {
            BritenixDbHolder.removeUnlocked(profile)
            EventBus.getDefault().post(EventMsg(51, profile.key))
        }
    }
}
