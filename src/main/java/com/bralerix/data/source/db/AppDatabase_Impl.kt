/*
 * Implements AppDatabase on Room's runtime by declaring five tables, building the SQLite open
 * helper that creates, checks and drops them, and handing out one instance of each DAO.
 * createOpenHelper wraps a RoomOpenHelper. Its delegate runs createAllTables on a file with no
 * schema, onValidateSchema to check the tables on disk, and onOpen to record the database and
 * start invalidation tracking. The same five table names are repeated in
 * createInvalidationTracker, createAllTables, dropAllTables, onValidateSchema and clearAllTables.
 * Adding, renaming or reshaping a table means changing each of these together.
 */
package com.bralerix.data.source.db

import app.aichat.count.AiChatCountStore
import aichat.AiChatCountStoreImpl
import app.db.source.AiChatMigration
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.source.BritenixDao
import app.db.source.BritenixDaoImpl
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on the first britenixDao call and reused afterwards. SYNCHRONIZED stops two threads
     * from building two instances, and passing this binds the DAO to this database.
     */
    private val britenixDaoImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BritenixDaoImpl(this)
    }

    /**
     * Follows the same single-instance rule as britenixDaoImpl, for the AI chat count store.
     */
    private val aiChatCountStoreImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AiChatCountStoreImpl(this)
    }

    /**
     * The two empty maps declare no shadow-table or view mappings. The listed names are the tables
     * whose changes the tracker reports, so a table left out here would not notify queries that
     * read it.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            linkedMapOf(),
            linkedMapOf(),
            "britenix_profile",
            "britenix_kb_group",
            "britenix_recent",
            "ai_chat_count",
            "push_resource",
        )

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate passes schema version 4 to RoomOpenHelper, followed by two hash strings.
        // The first must equal the identity hash that createAllTables writes into
        // room_master_table, or the stored schema is treated as different.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(4) {
                    // Runs only when the file has no schema yet. Each table's columns, types, NOT
                    // NULL flags and primary key must agree with the maps in onValidateSchema, or
                    // the next open fails validation.
                    override fun createAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `britenix_profile` (`key` TEXT NOT NULL, `type` INTEGER NOT NULL, `kbGroupKey` TEXT NOT NULL, `unlocked` INTEGER NOT NULL, `contentJson` TEXT, `title` TEXT, `preview` TEXT, PRIMARY KEY(`key`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `britenix_kb_group` (`kbGroupKey` TEXT NOT NULL, `type` INTEGER NOT NULL, `kbGroupTab` TEXT, `kbGroupTitle` TEXT, PRIMARY KEY(`kbGroupKey`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `britenix_recent` (`key` TEXT NOT NULL, `type` INTEGER NOT NULL, `content` TEXT, `createAt` INTEGER NOT NULL, PRIMARY KEY(`key`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `ai_chat_count` (`key` TEXT NOT NULL, `title` TEXT, `count` INTEGER NOT NULL, `time` INTEGER NOT NULL, `extra` TEXT NOT NULL, PRIMARY KEY(`key`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `push_resource` (`pubId` INTEGER NOT NULL, `themeKey` TEXT NOT NULL, `icon` TEXT NOT NULL, `title` TEXT NOT NULL, `extend` TEXT NOT NULL, PRIMARY KEY(`pubId`))")
                        // room_master_table stores the identity hash that Room compares on later
                        // opens to tell whether the file matches this schema.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // INSERT OR REPLACE leaves a single row with this id even if the statement
                        // runs again on the same file.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ec9b8cf2bd658e736f6cf4bfe37599c')")
                    }

                    // Drops the five data tables but keeps room_master_table. It then notifies
                    // each registered callback through onDestructiveMigration with the same
                    // database.
                    override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `britenix_profile`")
                        db.execSQL("DROP TABLE IF EXISTS `britenix_kb_group`")
                        db.execSQL("DROP TABLE IF EXISTS `britenix_recent`")
                        db.execSQL("DROP TABLE IF EXISTS `ai_chat_count`")
                        db.execSQL("DROP TABLE IF EXISTS `push_resource`")
                        // Read once into a local so that the null check and the loop see the same
                        // list.
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_i in _callbacks.indices) {
                                _callbacks[_i].onDestructiveMigration(db)
                            }
                        }
                    }

                    // Only forwards creation to the registered callbacks. The tables themselves
                    // are made in createAllTables.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_i in _callbacks.indices) {
                                _callbacks[_i].onCreate(db)
                            }
                        }
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        // Assigned before internalInitInvalidationTracker and the callbacks, so both see the open
                        // database.
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        val _callbacks = mCallbacks
                        if (_callbacks != null) {
                            for (_i in _callbacks.indices) {
                                _callbacks[_i].onOpen(db)
                            }
                        }
                    }

                    // Nothing needs to run before migrations start.
                    override fun onPreMigrate(db: SupportSQLiteDatabase) {}

                    // After migrations finish, removes FTS content-sync triggers from the file.
                    // None of the five tables created here is declared with FTS.
                    override fun onPostMigrate(db: SupportSQLiteDatabase) {
                        dropFtsSyncTriggers(db)
                    }

                    // Builds the expected TableInfo for each table in turn and compares it with
                    // TableInfo.read of the open file. The first mismatch returns a failed result
                    // whose message names the table, its entity class, and the expected and found
                    // shapes; success is returned only after all five tables match. Example: if
                    // createAt in britenix_recent were nullable on disk, its notNull flag would
                    // differ and the check would fail at the third table.
                    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        // Capacity matches the seven columns of britenix_profile.
                        val _columnsBritenixProfile: HashMap<String, TableInfo.Column> = HashMap(7)
                        // Column arguments are the name, the type affinity, notNull, and the
                        // primary-key position (1 for the single key column, 0 otherwise),
                        // followed by no default value and an origin flag.
                        _columnsBritenixProfile.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
                        _columnsBritenixProfile.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                        _columnsBritenixProfile.put("kbGroupKey", TableInfo.Column("kbGroupKey", "TEXT", true, 0, null, 1))
                        _columnsBritenixProfile.put("unlocked", TableInfo.Column("unlocked", "INTEGER", true, 0, null, 1))
                        _columnsBritenixProfile.put("contentJson", TableInfo.Column("contentJson", "TEXT", false, 0, null, 1))
                        _columnsBritenixProfile.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
                        _columnsBritenixProfile.put("preview", TableInfo.Column("preview", "TEXT", false, 0, null, 1))
                        // The empty sets record that this table is expected to have no foreign
                        // keys and no indices.
                        val _foreignKeysBritenixProfile: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesBritenixProfile: HashSet<TableInfo.Index> = HashSet(0)
                        val _infoBritenixProfile: TableInfo = TableInfo("britenix_profile", _columnsBritenixProfile, _foreignKeysBritenixProfile, _indicesBritenixProfile)
                        val _existingBritenixProfile: TableInfo = TableInfo.read(db, "britenix_profile")
                        // The comparison covers the table name, columns, foreign keys and indices.
                        // A column flag changed in createAllTables without a matching change in
                        // the map above fails here.
                        if (_infoBritenixProfile != _existingBritenixProfile) {
                            return RoomOpenHelper.ValidationResult(false, "britenix_profile(com.bralerix.ui.britenix.data.BritenixProfile).\n Expected:\n" + _infoBritenixProfile + "\n" + " Found:\n" + _existingBritenixProfile)
                        }
                        // Same check for britenix_kb_group: kbGroupKey is the only primary key,
                        // type is NOT NULL, and the tab and title columns may be null.
                        val _columnsBritenixKbGroup: HashMap<String, TableInfo.Column> = HashMap(4)
                        _columnsBritenixKbGroup.put("kbGroupKey", TableInfo.Column("kbGroupKey", "TEXT", true, 1, null, 1))
                        _columnsBritenixKbGroup.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                        _columnsBritenixKbGroup.put("kbGroupTab", TableInfo.Column("kbGroupTab", "TEXT", false, 0, null, 1))
                        _columnsBritenixKbGroup.put("kbGroupTitle", TableInfo.Column("kbGroupTitle", "TEXT", false, 0, null, 1))
                        val _foreignKeysBritenixKbGroup: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesBritenixKbGroup: HashSet<TableInfo.Index> = HashSet(0)
                        val _infoBritenixKbGroup: TableInfo = TableInfo("britenix_kb_group", _columnsBritenixKbGroup, _foreignKeysBritenixKbGroup, _indicesBritenixKbGroup)
                        val _existingBritenixKbGroup: TableInfo = TableInfo.read(db, "britenix_kb_group")
                        if (_infoBritenixKbGroup != _existingBritenixKbGroup) {
                            return RoomOpenHelper.ValidationResult(false, "britenix_kb_group(com.bralerix.ui.britenix.data.BritenixKbGroup).\n Expected:\n" + _infoBritenixKbGroup + "\n" + " Found:\n" + _existingBritenixKbGroup)
                        }
                        // Same check for britenix_recent: both type and createAt are NOT NULL
                        // integers, and content may be null.
                        val _columnsBritenixRecent: HashMap<String, TableInfo.Column> = HashMap(4)
                        _columnsBritenixRecent.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
                        _columnsBritenixRecent.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                        _columnsBritenixRecent.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
                        _columnsBritenixRecent.put("createAt", TableInfo.Column("createAt", "INTEGER", true, 0, null, 1))
                        val _foreignKeysBritenixRecent: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesBritenixRecent: HashSet<TableInfo.Index> = HashSet(0)
                        val _infoBritenixRecent: TableInfo = TableInfo("britenix_recent", _columnsBritenixRecent, _foreignKeysBritenixRecent, _indicesBritenixRecent)
                        val _existingBritenixRecent: TableInfo = TableInfo.read(db, "britenix_recent")
                        if (_infoBritenixRecent != _existingBritenixRecent) {
                            return RoomOpenHelper.ValidationResult(false, "britenix_recent(com.bralerix.ui.britenix.data.BritenixRecent).\n Expected:\n" + _infoBritenixRecent + "\n" + " Found:\n" + _existingBritenixRecent)
                        }
                        // Same check for ai_chat_count: count, time and extra are NOT NULL, and
                        // only title may be null.
                        val _columnsAiChatCount: HashMap<String, TableInfo.Column> = HashMap(5)
                        _columnsAiChatCount.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
                        _columnsAiChatCount.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
                        _columnsAiChatCount.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, 1))
                        _columnsAiChatCount.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
                        _columnsAiChatCount.put("extra", TableInfo.Column("extra", "TEXT", true, 0, null, 1))
                        val _foreignKeysAiChatCount: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesAiChatCount: HashSet<TableInfo.Index> = HashSet(0)
                        val _infoAiChatCount: TableInfo = TableInfo("ai_chat_count", _columnsAiChatCount, _foreignKeysAiChatCount, _indicesAiChatCount)
                        val _existingAiChatCount: TableInfo = TableInfo.read(db, "ai_chat_count")
                        if (_infoAiChatCount != _existingAiChatCount) {
                            return RoomOpenHelper.ValidationResult(false, "ai_chat_count(com.bralerix.ai.chat.data.model.AiChatCountItem).\n Expected:\n" + _infoAiChatCount + "\n" + " Found:\n" + _existingAiChatCount)
                        }
                        // Same check for push_resource: its primary key is the integer pubId, and
                        // all five columns are NOT NULL.
                        val _columnsPushResource: HashMap<String, TableInfo.Column> = HashMap(5)
                        _columnsPushResource.put("pubId", TableInfo.Column("pubId", "INTEGER", true, 1, null, 1))
                        _columnsPushResource.put("themeKey", TableInfo.Column("themeKey", "TEXT", true, 0, null, 1))
                        _columnsPushResource.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
                        _columnsPushResource.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                        _columnsPushResource.put("extend", TableInfo.Column("extend", "TEXT", true, 0, null, 1))
                        val _foreignKeysPushResource: HashSet<TableInfo.ForeignKey> = HashSet(0)
                        val _indicesPushResource: HashSet<TableInfo.Index> = HashSet(0)
                        val _infoPushResource: TableInfo = TableInfo("push_resource", _columnsPushResource, _foreignKeysPushResource, _indicesPushResource)
                        val _existingPushResource: TableInfo = TableInfo.read(db, "push_resource")
                        if (_infoPushResource != _existingPushResource) {
                            return RoomOpenHelper.ValidationResult(false, "push_resource(com.bralerix.data.source.db.entity.PushThemeDbItem).\n Expected:\n" + _infoPushResource + "\n" + " Found:\n" + _existingPushResource)
                        }
                        // Reached only when all five tables matched their expected shapes.
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "7ec9b8cf2bd658e736f6cf4bfe37599c",
                "363758f5ee6043050ca18ef739c08e92",
            )
        // Uses the context and database name from config, so the helper opens the file that was
        // requested when the database was built.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // The factory comes from config, so the helper's concrete type depends on how the database
        // was built. The schema logic above runs whenever that helper opens the file.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Neither DAO needs a type converter, so each maps to an empty list.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(BritenixDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(AiChatCountStore::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Deletes every row of the five tables inside one transaction, so either all of them are
     * cleared or, if a delete throws, none are. assertNotMainThread rejects calls made from the
     * main thread.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        // Getting the writable database may first run createAllTables or migrations if the file is
        // new or on an older schema.
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            // Uses the same table list as createAllTables. A table left out here would keep its
            // rows.
            for (table in listOf("britenix_profile", "britenix_kb_group", "britenix_recent", "ai_chat_count", "push_resource")) {
                db.execSQL("DELETE FROM `$table`")
            }
            setTransactionSuccessful()
        } finally {
            // In finally, the transaction is always closed. It commits only if
            // setTransactionSuccessful was reached; otherwise every delete is rolled back.
            endTransaction()
        }
    }

    /**
     * Returns the same lazily built store on every call.
     */
    override fun aiChatCountDao(): AiChatCountStore = aiChatCountStoreImpl

    /**
     * Returns the same lazily built DAO on every call.
     */
    override fun britenixDao(): BritenixDao = britenixDaoImpl

    /**
     * AiChatMigration is always returned and ignores the provided specs. The required spec set is
     * empty, so no AutoMigrationSpec has to be supplied when building the database.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = listOf(AiChatMigration())
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return hashSetOf()
    }
}
