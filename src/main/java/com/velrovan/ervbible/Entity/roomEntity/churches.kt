package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A church that the user made a favourite, with what its page shows. */
@Entity
data class favourite_church(
    @PrimaryKey val id: String, val chruch_name: String, val chruch_description: String, val chruch_address: String,
    val distance: String, val phone_no: String, val landline: String, val image: String
)
