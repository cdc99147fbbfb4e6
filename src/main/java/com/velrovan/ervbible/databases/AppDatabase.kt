package com.velrovan.ervbible.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.google.gson.Gson
import com.velrovan.ervbible.Entity.roomEntity.Book
import com.velrovan.ervbible.Entity.roomEntity.Verse
import com.velrovan.ervbible.Entity.roomEntity.alarms
import com.velrovan.ervbible.Entity.roomEntity.calendar_notes
import com.velrovan.ervbible.Entity.roomEntity.commentrybibleEntity
import com.velrovan.ervbible.Entity.roomEntity.notification_history
import com.velrovan.ervbible.Entity.roomEntity.popupimageentity

/**
 * The app's one database: the shipped Bible text, and everything the user makes. The Bible data of
 * assets/bible.json is loaded when the database is first created.
 */
@Database(
    entities = [
        Book::class, Verse::class, commentrybibleEntity::class, popupimageentity::class,
        calendar_notes::class, notification_history::class,
        alarms::class,
    ],
    version = 10,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bibleDao(): BibleDao
    abstract fun popupImageDao(): PopupImageDao
    abstract fun calendarDao(): CalendarDao
    abstract fun notificationHistoryDao(): NotificationHistoryDao
    abstract fun alarmDao(): AlarmDao

    private class BibleData(val books: List<Book>, val verses: List<Verse>, val commentary: List<commentrybibleEntity>)

    companion object {
        const val NAME = "ervbible.db"
        @Volatile private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, NAME)
                .addMigrations(Migration9To10())
                .allowMainThreadQueries()
                .build()
                .also { db ->
                    if (db.bibleDao().books().isEmpty()) {
                        val data = context.assets.open("bible.json").reader().use { Gson().fromJson(it, BibleData::class.java) }
                        db.bibleDao().insertBible(data.books, data.verses, data.commentary)
                    }
                    instance = db
                }
        }

        /** Forgets the open database, so the next getDatabase opens the file again (a restart). */
        fun close() = synchronized(this) { instance?.close(); instance = null }
    }
}
