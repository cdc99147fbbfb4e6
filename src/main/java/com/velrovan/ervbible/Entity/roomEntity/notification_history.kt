package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A reminder that fired: its title and when (milliseconds since the epoch). */
@Entity
data class notification_history(@PrimaryKey(autoGenerate = true) val id: Int = 0, val title: String, val time: Long)
