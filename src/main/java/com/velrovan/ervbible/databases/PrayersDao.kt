/*
 * Keeps the user's prayer requests and also reads whole versions of the Bible text from the Verse
 * table.
 */
package com.velrovan.ervbible.databases

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.ervbible.Entity.roomEntity.Verse
import com.velrovan.ervbible.Entity.roomEntity.prayer_request

@Dao
interface PrayersDao {
    /**
     * Generated ids grow with each insert, so the newest request comes first.
     */
    @Query("SELECT * FROM prayer_request ORDER BY id DESC")
    fun requests(): List<prayer_request>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(request: prayer_request)

    /** Every shipped verse of one version, for the verse compare picker. */
    @Query("SELECT * FROM Verse WHERE version = :version ORDER BY booknum, chapternum, versenum")
    fun verses(version: String): List<Verse>
}
