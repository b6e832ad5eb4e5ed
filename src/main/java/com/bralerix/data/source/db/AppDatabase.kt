package com.bralerix.data.source.db

import app.aichat.count.AiChatCountStore
import androidx.room.RoomDatabase
import app.db.source.BritenixDao

/**
 * Room database exposing the britenix and AI chat count DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun britenixDao(): BritenixDao

    abstract fun aiChatCountDao(): AiChatCountStore
}
