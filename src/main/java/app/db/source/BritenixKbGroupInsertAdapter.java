/*
 * Writes a keyboard group row for both of the DAO's group insert methods, replacing a stored row
 * that clashes on a unique constraint.
 */
package app.db.source;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralerix.ui.britenix.data.BritenixKbGroup;

public final class BritenixKbGroupInsertAdapter extends EntityInsertionAdapter<BritenixKbGroup> {
    public BritenixKbGroupInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `britenix_kb_group` (`kbGroupKey`,`type`,`kbGroupTab`,`kbGroupTitle`) VALUES (?,?,?,?)";
    }

    /**
     * Bind positions 1 to 4 follow the column list in createQuery; changing that list means
     * changing these indexes too.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, BritenixKbGroup group) {
        // Each nullable string binds NULL when absent, so the DAO reads it back as a Java null;
        // type is always bound as a number.
        if (group.getKbGroupKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, group.getKbGroupKey());
        }

        statement.bindLong(2, (long)group.getType());
        if (group.getKbGroupTab() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, group.getKbGroupTab());
        }

        if (group.getKbGroupTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, group.getKbGroupTitle());
        }

    }
}
