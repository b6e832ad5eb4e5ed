/*
 * Holds an enabled flag and a generic query entry point that takes a receiver block on a
 * SupportSQLiteDatabase.
 */
package app.db.liveinvalidation

import androidx.sqlite.db.SupportSQLiteDatabase

class DataAccessor {
    var enabled = false
    fun <V> query(block: SupportSQLiteDatabase.() -> V): V = throw NullPointerException()

}
