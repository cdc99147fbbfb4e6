package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A prayer request the user wrote, with the day it was written. */
@Entity
data class prayer_request(@PrimaryKey(autoGenerate = true) val id: Int = 0, val request: String, val date: String)
