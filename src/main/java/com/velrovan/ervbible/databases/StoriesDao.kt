/*
 * Keeps the bookmark and read marks of Bible stories, one row per story qid.
 */
package com.velrovan.ervbible.databases

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.ervbible.Entity.roomEntity.biblestory_entity

@Dao
interface StoriesDao {
    @Query("SELECT * FROM biblestory_entity")
    fun all(): List<biblestory_entity>

    /**
     * Null when nothing was ever stored for that qid.
     */
    @Query("SELECT * FROM biblestory_entity WHERE qid = :qid")
    fun story(qid: String): biblestory_entity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(story: biblestory_entity)
}
