/*
 * Stores the daily reminders, lists them by time of day, and deletes several at once by id.
 */
package com.velrovan.ervbible.databases

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.ervbible.Entity.roomEntity.alarms

@Dao
interface AlarmDao {
    /**
     * Ordering by hour, then minute, puts 7:05 before 7:30 and both before 19:00.
     */
    @Query("SELECT * FROM alarms ORDER BY hour, minute")
    fun all(): List<alarms>

    @Query("SELECT * FROM alarms WHERE id = :id")
    fun get(id: Int): alarms?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(alarm: alarms): Long

    @Query("DELETE FROM alarms WHERE id IN (:ids)")
    fun delete(ids: List<Int>)
}
