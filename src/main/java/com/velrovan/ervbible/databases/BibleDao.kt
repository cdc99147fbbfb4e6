/*
 * Room queries over the shipped Bible tables and three small user tables: popup images, calendar
 * notes and fired reminders. AppDatabase.getDatabase calls books and commentaryCount on opening,
 * and when either finds nothing it fills all three Bible tables through insertBible.
 */
package com.velrovan.ervbible.databases

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.ervbible.Entity.roomEntity.Book
import com.velrovan.ervbible.Entity.roomEntity.Verse
import com.velrovan.ervbible.Entity.roomEntity.calendar_notes
import com.velrovan.ervbible.Entity.roomEntity.commentrybibleEntity
import com.velrovan.ervbible.Entity.roomEntity.notification_history
import com.velrovan.ervbible.Entity.roomEntity.popupimageentity

@Dao
interface BibleDao {
    @Query("SELECT * FROM Book ORDER BY num")
    fun books(): List<Book>

    @Query("SELECT * FROM Book WHERE num = :num")
    fun book(num: Int): Book?

    @Query("SELECT * FROM Verse WHERE version = :version AND booknum = :booknum AND chapternum = :chapternum ORDER BY versenum")
    fun chapter(version: String, booknum: Int, chapternum: Int): List<Verse>

    /**
     * One row for each version that has this verse, sorted by the version text; empty when no
     * version has it.
     */
    @Query("SELECT * FROM Verse WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum ORDER BY version")
    fun verseInVersions(booknum: Int, chapternum: Int, versenum: Int): List<Verse>

    @Query("SELECT * FROM commentrybibleEntity WHERE booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum")
    fun commentary(booknum: Int, chapternum: Int, versenum: Int): List<commentrybibleEntity>

    /**
     * A zero here makes getDatabase load bible.json again, as happens after the version 9 to 10
     * migration.
     */
    @Query("SELECT COUNT(*) FROM commentrybibleEntity")
    fun commentaryCount(): Int

    /**
     * All three lists go in one transaction, and REPLACE lets a reload overwrite rows with the
     * same keys instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBible(books: List<Book>, verses: List<Verse>, commentary: List<commentrybibleEntity>)
}

@Dao
interface PopupImageDao {
    @Query("SELECT COUNT(*) FROM popupimageentity")
    fun count(): Int

    /**
     * With false, this gives the images Coil has not yet shown; setLoaded marks each one after it
     * is shown.
     */
    @Query("SELECT * FROM popupimageentity WHERE loaded = :loaded")
    fun byLoaded(loaded: Boolean): List<popupimageentity>

    @Query("UPDATE popupimageentity SET loaded = :loaded WHERE id = :id")
    fun setLoaded(loaded: Boolean, id: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(images: List<popupimageentity>)
}

@Dao
interface CalendarDao {
    /**
     * Dates are yyyy-MM-dd text, so text order is calendar order.
     */
    @Query("SELECT * FROM calendar_notes ORDER BY date")
    fun allNotes(): List<calendar_notes>

    @Query("SELECT * FROM calendar_notes WHERE date = :date")
    fun notesOn(date: String): List<calendar_notes>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(note: calendar_notes)

    /**
     * Removes every note on that date, not just one note.
     */
    @Query("DELETE FROM calendar_notes WHERE date = :date")
    fun deleteOn(date: String)
}

@Dao
interface NotificationHistoryDao {
    @Query("SELECT * FROM notification_history ORDER BY time DESC")
    fun all(): List<notification_history>

    @Insert
    fun insert(entry: notification_history)
}
