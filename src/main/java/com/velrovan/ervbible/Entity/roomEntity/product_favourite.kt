package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A product the user made favourite, by its id in assets/products.json. */
@Entity
data class product_favourite(@PrimaryKey val id: Int)
