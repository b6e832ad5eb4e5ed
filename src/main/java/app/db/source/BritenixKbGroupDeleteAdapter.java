/*
 * Builds the statement that deletes a keyboard group row, matched on kbGroupKey, for the DAO's
 * deleteKbGroup.
 */
package app.db.source;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralerix.ui.britenix.data.BritenixKbGroup;

public final class BritenixKbGroupDeleteAdapter extends EntityDeletionOrUpdateAdapter<BritenixKbGroup> {
    public BritenixKbGroupDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `britenix_kb_group` WHERE `kbGroupKey` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BritenixKbGroup group) {
        // A null key binds NULL, which kbGroupKey = ? never matches, so nothing is deleted.
        if (group.getKbGroupKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, group.getKbGroupKey());
        }

    }
}
