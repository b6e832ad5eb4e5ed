/*
 * Builds the statement that deletes a profile row by its key for the DAO's deleteProfile; no other
 * field of the profile is read.
 */
package app.db.source;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralerix.ui.britenix.data.BritenixProfile;

public final class BritenixProfileDeleteAdapter extends EntityDeletionOrUpdateAdapter<BritenixProfile> {
    public BritenixProfileDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `britenix_profile` WHERE `key` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BritenixProfile profile) {
        // A null key binds NULL, which key = ? never matches, so nothing is deleted.
        if (profile.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, profile.getKey());
        }

    }
}
