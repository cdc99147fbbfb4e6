/*
 * Records which reading plans were started and, for each plan, which days were marked done; both
 * reads return ids only.
 */
package com.velrovan.ervbible.databases

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.ervbible.Entity.roomEntity.readingplan_daydone
import com.velrovan.ervbible.Entity.roomEntity.readingplan_started

@Dao
interface ReadingPlansDao {
    @Query("SELECT planid FROM readingplan_started")
    fun startedPlans(): List<Int>

    @Query("SELECT day FROM readingplan_daydone WHERE planid = :planid")
    fun doneDays(planid: Int): List<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun start(plan: readingplan_started)

    /**
     * The key is plan and day together, so marking a day twice keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun markDone(day: readingplan_daydone)
}
