package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An image the user marked favourite: listed by favourite quotes and wallpaper favourites. */
@Entity
data class favourite_image(@PrimaryKey val image_id: String, val copyright: String, val image: String, val image_name: String)

/** A video the user marked favourite in the player. */
@Entity
data class favourite_video(@PrimaryKey val video_id: String, val name: String, val category_name: String)
