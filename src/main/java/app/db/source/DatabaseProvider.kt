/*
 * Builds the single Room database that both holders in this package read, on the first access of
 * lazyDatabase, and registers the schema migrations it knows. Kotlin's default lazy is
 * synchronized, so concurrent first reads still build only one instance.
 */
package app.db.source

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import appcontext.AppContextHolder
import com.bralerix.data.source.db.AppDatabase

object DatabaseProvider {

    val lazyDatabase: Lazy<AppDatabase> = lazy {
        Room.databaseBuilder(
            AppContextHolder.getInstance().context,
            AppDatabase::class.java, "KBTheme.db"
        ).addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_3_4).build()
    }

    /**
     * Adds the title and preview columns to britenix_profile for databases at version 1.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `britenix_profile` ADD `title` TEXT")
            database.execSQL("ALTER TABLE `britenix_profile` ADD `preview` TEXT")
        }
    }

    /**
     * Each step sits in its own try, so one failing statement, such as adding a column that
     * already exists, does not stop the tables below from being created. Failures are only
     * printed.
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                database.execSQL("ALTER TABLE `britenix_profile` ADD `title` TEXT")
                database.execSQL("ALTER TABLE `britenix_profile` ADD `preview` TEXT")
            } catch (e: Exception){
                e.printStackTrace()
            }

            try {
                // IF NOT EXISTS lets this statement run on a database that already has the table.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ai_chat_count` (`key` TEXT NOT NULL, `title` TEXT, `count` INTEGER NOT NULL, `time` INTEGER NOT NULL, `extra` TEXT NOT NULL, PRIMARY KEY(`key`))")
            } catch (e: Exception){
                e.printStackTrace()
            }


            try {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `push_resource` (`pubId` INTEGER NOT NULL, `themeKey` TEXT NOT NULL, `icon` TEXT NOT NULL, `title` TEXT NOT NULL, `extend` TEXT NOT NULL, PRIMARY KEY(`pubId`))"
                )
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
