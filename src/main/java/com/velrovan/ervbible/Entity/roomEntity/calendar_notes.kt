package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A note that the user wrote on a calendar date (date as yyyy-MM-dd). */
@Entity
data class calendar_notes(@PrimaryKey(autoGenerate = true) val id: Int = 0, val date: String, val title: String, val description: String)
