/*
 * Adds the ai_chat_count table when a database at version 2 is opened by code expecting version 3.
 */
package app.db.source;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AiChatMigration extends Migration {
    /**
     * Creates the migration from version 2 to version 3.
     */
    public AiChatMigration() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table of that name untouched, even if its columns
        // differ.
        db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `ai_chat_count` (`key` TEXT NOT NULL, `title` TEXT, "
                                + "`count` INTEGER NOT NULL, `time` INTEGER NOT NULL, `extra` TEXT NOT NULL, PRIMARY KEY(`key`))");
    }
}
