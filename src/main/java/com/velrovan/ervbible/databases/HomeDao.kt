/*
 * Keeps the bookmarked daily verses, keyed by their reference text.
 */
package com.velrovan.ervbible.databases

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.ervbible.Entity.roomEntity.verse_bookmark

@Dao
interface HomeDao {
    /**
     * The order is by text, so "John 10:1" comes before "John 3:16".
     */
    @Query("SELECT * FROM verse_bookmark ORDER BY reference")
    fun bookmarks(): List<verse_bookmark>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookmark: verse_bookmark)

    @Query("DELETE FROM verse_bookmark WHERE reference = :reference")
    fun delete(reference: String)
}
