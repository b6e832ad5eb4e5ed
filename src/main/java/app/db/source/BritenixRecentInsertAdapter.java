/*
 * Writes a recent entry's key, type, content and createAt, replacing a stored row that clashes on
 * a unique constraint.
 */
package app.db.source;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralerix.ui.britenix.data.BritenixRecent;

public final class BritenixRecentInsertAdapter extends EntityInsertionAdapter<BritenixRecent> {
    public BritenixRecentInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `britenix_recent` (`key`,`type`,`content`,`createAt`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BritenixRecent recent) {
        if (recent.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, recent.getKey());
        }

        statement.bindLong(2, (long)recent.getType());
        if (recent.getContent() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, recent.getContent());
        }

        // createAt is bound as a long; getRecentList sorts on it in descending order, so a larger
        // value counts as newer.
        statement.bindLong(4, recent.getCreateAt());
    }
}
