package aichat;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralerix.ai.chat.data.model.AiChatCountItem;

import app.aichat.count.AiChatCountStore;

/** Room DAO of the table ai_chat_count: how many AI answers each role has used. */
public final class AiChatCountStoreImpl implements AiChatCountStore {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AiChatCountItem> __insertAdapterOfAiChatCountItem;

    public AiChatCountStoreImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfAiChatCountItem = new EntityInsertionAdapter<AiChatCountItem>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `ai_chat_count` (`key`,`title`,`count`,`time`,`extra`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AiChatCountItem item) {
                statement.bindString(1, item.getKey());
                if (item.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getTitle());
                }
                statement.bindLong(3, item.getCount());
                statement.bindLong(4, item.getTime());
                statement.bindString(5, item.getExtra());
            }
        };
    }

    @Override
    public AiChatCountItem findCountItem(String key) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ai_chat_count WHERE `key` = ? LIMIT 1", 1);
        statement.bindString(1, key);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new AiChatCountItem(
                    cursor.getString(keyIndex),
                    cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                    cursor.getInt(countIndex),
                    cursor.getLong(timeIndex),
                    cursor.getString(extraIndex));
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void saveCountItem(AiChatCountItem item) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfAiChatCountItem.insert(item);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
