package app.db.source

import com.bralerix.data.source.db.AppDatabase

object AiChatDbHolder {
    val TAG = "AiChatDBSource"
    /**
     * Reading .value builds the database the first time this object is used. The same lazy
     * instance is shared with BritenixDbHolder.
     */
    val database: AppDatabase = DatabaseProvider.lazyDatabase.value
}
