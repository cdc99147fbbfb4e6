package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A reading plan (id of assets/readingplans.json) that the user started. */
@Entity
data class readingplan_started(@PrimaryKey val planid: Int)

/** A day (1 = first) of a started reading plan that the user marked as done. */
@Entity(primaryKeys = ["planid", "day"])
data class readingplan_daydone(val planid: Int, val day: Int)
