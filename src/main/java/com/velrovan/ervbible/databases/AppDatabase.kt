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
import com.velrovan.ervbible.Entity.roomEntity.favourite_image
import com.velrovan.ervbible.Entity.roomEntity.favourite_video
import com.velrovan.ervbible.Entity.roomEntity.notification_history
import com.velrovan.ervbible.Entity.roomEntity.popupimageentity
import com.velrovan.ervbible.Entity.roomEntity.prayer_request
import com.velrovan.ervbible.Entity.roomEntity.product_favourite
import com.velrovan.ervbible.Entity.roomEntity.readingplan_daydone
import com.velrovan.ervbible.Entity.roomEntity.readingplan_started
import com.velrovan.ervbible.Entity.roomEntity.biblestory_entity
import com.velrovan.ervbible.Entity.roomEntity.favourite_church
import com.velrovan.ervbible.Entity.roomEntity.verse_bookmark

/**
 * The app's one database: the shipped Bible text, and everything the user makes. The Bible data of
 * assets/bible.json is loaded when the database is first created, and its commentary again when that table is empty.
 */
@Database(
    entities = [
        Book::class, Verse::class, commentrybibleEntity::class, popupimageentity::class,
        calendar_notes::class, notification_history::class,
        prayer_request::class,
        product_favourite::class,
        favourite_image::class, favourite_video::class,
        readingplan_started::class, readingplan_daydone::class,
        biblestory_entity::class, favourite_church::class,
        verse_bookmark::class,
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
    abstract fun prayersDao(): PrayersDao
    abstract fun settingsDao(): SettingsDao
    abstract fun imagesDao(): ImagesDao
    abstract fun readingPlansDao(): ReadingPlansDao
    abstract fun storiesDao(): StoriesDao
    abstract fun churchesDao(): ChurchesDao
    abstract fun homeDao(): HomeDao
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
                    // An upgraded version 9 file has the Bible but an empty commentary table (Migration9To10 creates it);
                    // the bundled rows replace the same rows, so loading them again is harmless.
                    if (db.bibleDao().books().isEmpty() || db.bibleDao().commentaryCount() == 0) {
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
