/*
 * Maps a profile's seven fields onto an INSERT OR REPLACE statement for the profile table; the DAO
 * runs it inside its own transaction.
 */
package app.db.source;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralerix.ui.britenix.data.BritenixProfile;

public final class BritenixProfileInsertAdapter extends EntityInsertionAdapter<BritenixProfile> {
    public BritenixProfileInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The column order here fixes the bind positions below: key 1, type 2, kbGroupKey 3,
        // unlocked 4, contentJson 5, title 6, preview 7.
        return "INSERT OR REPLACE INTO `britenix_profile` (`key`,`type`,`kbGroupKey`,`unlocked`,`contentJson`,`title`,`preview`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BritenixProfile profile) {
        if (profile.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, profile.getKey());
        }

        statement.bindLong(2, (long)profile.getType());
        if (profile.getKbGroupKey() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, profile.getKbGroupKey());
        }

        // The boolean is stored as 1 or 0; the DAO reads any nonzero value back as true, so a
        // stored true comes back true.
        long unlockedValue;
        if (profile.getUnlocked()) {
            unlockedValue = 1L;
        } else {
            unlockedValue = 0L;
        }

        statement.bindLong(4, unlockedValue);
        // Nullable strings bind NULL rather than an empty string, so reads return null for them.
        if (profile.getContentJson() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, profile.getContentJson());
        }

        if (profile.getTitle() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, profile.getTitle());
        }

        if (profile.getPreview() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, profile.getPreview());
        }

    }
}
