package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A daily verse that the user bookmarked, by its reference ("John 3:16-17"). */
@Entity
data class verse_bookmark(@PrimaryKey val reference: String, val booknum: Int, val chapternum: Int, val versenum: Int, val text: String)
