/*
 * Reads and writes three Room tables of profiles, keyboard groups and recent entries. Each read
 * acquires a pooled query, binds its single parameter, opens a cursor, looks up column indexes by
 * name and maps every row into a new entity. Each write hands the entity to one of six adapters
 * built in the constructor, which bind its fields and run a fixed INSERT OR REPLACE or DELETE
 * statement. Every method calls assertNotSuspendingTransaction before touching the database and
 * runs synchronously on the caller's thread.
 */
package app.db.source;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bralerix.ui.britenix.data.BritenixKbGroup;
import com.bralerix.ui.britenix.data.BritenixProfile;
import com.bralerix.ui.britenix.data.BritenixRecent;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the britenix tables. Every read releases its cursor and pooled query in a finally
 * block. Every write runs in its own transaction.
 */
public final class BritenixDaoImpl implements BritenixDao {
    /**
     * The database that every query and transaction runs against; the six adapters below are built
     * on this same instance.
     */
    public final RoomDatabase __db;
    /**
     * There is one adapter per table and operation, created once here and reused by every write
     * call.
     */
    public final BritenixProfileInsertAdapter __insertAdapterOfBritenixProfile;
    public final BritenixKbGroupInsertAdapter __insertAdapterOfBritenixKbGroup;
    public final BritenixRecentInsertAdapter __insertAdapterOfBritenixRecent;
    public final BritenixProfileDeleteAdapter __deleteAdapterOfBritenixProfile;
    public final BritenixKbGroupDeleteAdapter __deleteAdapterOfBritenixKbGroup;
    public final BritenixRecentDeleteAdapter __deleteAdapterOfBritenixRecent;

    /**
     * All adapters take the same database, so their statements run inside the transactions that
     * the write methods begin on __db.
     */
    public BritenixDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfBritenixProfile = new BritenixProfileInsertAdapter(database);
        this.__insertAdapterOfBritenixKbGroup = new BritenixKbGroupInsertAdapter(database);
        this.__insertAdapterOfBritenixRecent = new BritenixRecentInsertAdapter(database);
        this.__deleteAdapterOfBritenixProfile = new BritenixProfileDeleteAdapter(database);
        this.__deleteAdapterOfBritenixKbGroup = new BritenixKbGroupDeleteAdapter(database);
        this.__deleteAdapterOfBritenixRecent = new BritenixRecentDeleteAdapter(database);
    }

    /**
     * Filters on type alone: rows are returned whatever their unlocked value, with no ORDER BY, so
     * the list order is not guaranteed.
     */
    @Override
    public List<BritenixProfile> getUnlockedProfiles(int type) {
        // acquire takes a statement sized for one argument from Room's pool; release in the
        // finally block hands it back, so it must not be used after this method returns.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM britenix_profile WHERE type = ?", 1);
        statement.bindLong(1, (long)type);
        // Room throws here if the calling thread is inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);

        try {
            // Indexes are resolved by name, so the table's column order does not matter; a missing
            // column throws IllegalArgumentException before any row is mapped.
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int kbGroupKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kbGroupKey");
            int unlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlocked");
            int contentJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentJson");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
            // getCount sizes the list up front; when no row matches, the result is an empty list,
            // never null.
            ArrayList<BritenixProfile> result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                String key;
                // Text columns are tested with isNull first, so SQL NULL becomes a Java null.
                if (cursor.isNull(keyIndex)) {
                    key = null;
                } else {
                    key = cursor.getString(keyIndex);
                }

                int itemType = cursor.getInt(typeIndex);
                String kbGroupKey;
                if (cursor.isNull(kbGroupKeyIndex)) {
                    kbGroupKey = null;
                } else {
                    kbGroupKey = cursor.getString(kbGroupKeyIndex);
                }

                boolean unlocked;
                // Booleans are stored as integers: 0 maps to false and any other value to true, so
                // both 1 and 2 map to true.
                if (cursor.getInt(unlockedIndex) != 0) {
                    unlocked = true;
                } else {
                    unlocked = false;
                }

                String contentJson;
                if (cursor.isNull(contentJsonIndex)) {
                    contentJson = null;
                } else {
                    contentJson = cursor.getString(contentJsonIndex);
                }

                String title;
                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }

                String preview;
                if (cursor.isNull(previewIndex)) {
                    preview = null;
                } else {
                    preview = cursor.getString(previewIndex);
                }

                result.add(new BritenixProfile(key, itemType, kbGroupKey, unlocked, contentJson, title, preview));
            }

            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertProfile(BritenixProfile profile) {
        this.__db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back; the exception still reaches the caller.
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfBritenixProfile.insert(profile);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Returns the matching profile, or null when no row matches.
     */
    @Override
    public BritenixProfile getProfile(String key) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM britenix_profile WHERE key = ?", 1);
        // A null key binds NULL, and key = NULL is never true in SQL, so getProfile(null) returns
        // null.
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);

        BritenixProfile profile;
        try {
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int kbGroupKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kbGroupKey");
            int unlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlocked");
            int contentJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentJson");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
            profile = null;
            // Only the first row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String title;
                // The key parameter is reused to hold the row's key column, so from here on it
                // holds the stored value rather than the argument.
                if (cursor.isNull(keyIndex)) {
                    key = null;
                } else {
                    key = cursor.getString(keyIndex);
                }

                int itemType = cursor.getInt(typeIndex);
                String kbGroupKey;
                if (cursor.isNull(kbGroupKeyIndex)) {
                    kbGroupKey = null;
                } else {
                    kbGroupKey = cursor.getString(kbGroupKeyIndex);
                }

                boolean unlocked;
                if (cursor.getInt(unlockedIndex) != 0) {
                    unlocked = true;
                } else {
                    unlocked = false;
                }

                String contentJson;
                if (cursor.isNull(contentJsonIndex)) {
                    contentJson = null;
                } else {
                    contentJson = cursor.getString(contentJsonIndex);
                }

                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }

                String preview;
                if (cursor.isNull(previewIndex)) {
                    preview = null;
                } else {
                    preview = cursor.getString(previewIndex);
                }

                profile = new BritenixProfile(key, itemType, kbGroupKey, unlocked, contentJson, title, preview);
            }

            return profile;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns every group of the given type, in no guaranteed order, or an empty list when none
     * match.
     */
    @Override
    public List<BritenixKbGroup> getKbGroups(int type) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM britenix_kb_group WHERE type = ?", 1);
        statement.bindLong(1, (long)type);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);

        try {
            int kbGroupKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kbGroupKey");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int kbGroupTabIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kbGroupTab");
            int kbGroupTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kbGroupTitle");
            ArrayList<BritenixKbGroup> result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                String kbGroupKey;
                if (cursor.isNull(kbGroupKeyIndex)) {
                    kbGroupKey = null;
                } else {
                    kbGroupKey = cursor.getString(kbGroupKeyIndex);
                }

                int itemType = cursor.getInt(typeIndex);
                String kbGroupTab;
                if (cursor.isNull(kbGroupTabIndex)) {
                    kbGroupTab = null;
                } else {
                    kbGroupTab = cursor.getString(kbGroupTabIndex);
                }

                String kbGroupTitle;
                if (cursor.isNull(kbGroupTitleIndex)) {
                    kbGroupTitle = null;
                } else {
                    kbGroupTitle = cursor.getString(kbGroupTitleIndex);
                }

                result.add(new BritenixKbGroup(kbGroupKey, itemType, kbGroupTab, kbGroupTitle));
            }

            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<BritenixRecent> getRecentList(int type) {
        // Newest first by createAt, capped at 100 rows: with 150 matching rows, only the 100 with
        // the largest createAt are returned, and the other 50 stay in the table.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM britenix_recent WHERE type = ? ORDER BY createAt DESC LIMIT 100", 1);
        statement.bindLong(1, (long)type);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);

        try {
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int createAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createAt");
            ArrayList<BritenixRecent> result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                String key;
                if (cursor.isNull(keyIndex)) {
                    key = null;
                } else {
                    key = cursor.getString(keyIndex);
                }

                int itemType = cursor.getInt(typeIndex);
                String content;
                if (cursor.isNull(contentIndex)) {
                    content = null;
                } else {
                    content = cursor.getString(contentIndex);
                }

                // createAt is read with getLong, matching bindLong in the insert adapter, so its
                // full 64-bit value is kept.
                long createAt = cursor.getLong(createAtIndex);
                result.add(new BritenixRecent(key, itemType, content, createAt));
            }

            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns all profiles whose kbGroupKey equals groupKey, in no guaranteed order.
     */
    @Override
    public List<BritenixProfile> getProfilesInGroup(String groupKey) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM britenix_profile WHERE kbGroupKey = ?", 1);
        // A null groupKey binds NULL, which kbGroupKey = ? never matches, so rows without a group
        // cannot be fetched here and the result is an empty list.
        if (groupKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, groupKey);
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false);

        try {
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int kbGroupKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kbGroupKey");
            int unlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unlocked");
            int contentJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentJson");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
            ArrayList<BritenixProfile> result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                String key;
                if (cursor.isNull(keyIndex)) {
                    key = null;
                } else {
                    key = cursor.getString(keyIndex);
                }

                int itemType = cursor.getInt(typeIndex);
                String kbGroupKey;
                if (cursor.isNull(kbGroupKeyIndex)) {
                    kbGroupKey = null;
                } else {
                    kbGroupKey = cursor.getString(kbGroupKeyIndex);
                }

                boolean unlocked;
                if (cursor.getInt(unlockedIndex) != 0) {
                    unlocked = true;
                } else {
                    unlocked = false;
                }

                String contentJson;
                if (cursor.isNull(contentJsonIndex)) {
                    contentJson = null;
                } else {
                    contentJson = cursor.getString(contentJsonIndex);
                }

                String title;
                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }

                String preview;
                if (cursor.isNull(previewIndex)) {
                    preview = null;
                } else {
                    preview = cursor.getString(previewIndex);
                }

                result.add(new BritenixProfile(key, itemType, kbGroupKey, unlocked, contentJson, title, preview));
            }

            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void deleteKbGroup(BritenixKbGroup group) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // handle returns the number of rows deleted, which is discarded, so deleting a group
            // that is not stored completes silently.
            this.__deleteAdapterOfBritenixKbGroup.handle(group);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void upsertKbGroup(BritenixKbGroup group) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // Inserted, or replaces the group of the same key.
            this.__insertAdapterOfBritenixKbGroup.insert(group);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertRecent(BritenixRecent recent) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfBritenixRecent.insert(recent);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void insertKbGroup(BritenixKbGroup group) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfBritenixKbGroup.insert(group);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void deleteProfile(BritenixProfile profile) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__deleteAdapterOfBritenixProfile.handle(profile);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void deleteRecent(BritenixRecent recent) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__deleteAdapterOfBritenixRecent.handle(recent);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }
}
