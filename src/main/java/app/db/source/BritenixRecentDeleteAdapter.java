/*
 * Builds the statement that deletes a recent entry by its key for the DAO's deleteRecent; only the
 * key field is read.
 */
package app.db.source;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralerix.ui.britenix.data.BritenixRecent;

public final class BritenixRecentDeleteAdapter extends EntityDeletionOrUpdateAdapter<BritenixRecent> {
    public BritenixRecentDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `britenix_recent` WHERE `key` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BritenixRecent recent) {
        // A null key binds NULL, which key = ? never matches, so nothing is deleted.
        if (recent.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, recent.getKey());
        }

    }
}
