package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A daily reminder of the alarm screens: its time (24 h), title and whether it is on. */
@Entity
data class alarms(@PrimaryKey(autoGenerate = true) val id: Int = 0, val hour: Int, val minute: Int, val title: String, val enabled: Boolean)
