package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A book of the Bible; num counts from 1 (Genesis). */
@Entity
data class Book(@PrimaryKey val num: Int, val title: String, val chapter_count: Int)

/** One verse of one version of the text. */
@Entity(primaryKeys = ["version", "booknum", "chapternum", "versenum"])
data class Verse(val version: String, val booknum: Int, val chapternum: Int, val versenum: Int, val text: String)

/** A verse's commentary; the table is the one that Migration9To10 creates. */
@Entity
data class commentrybibleEntity(@PrimaryKey val id: String, val booknum: Int, val chapternum: Int, val versenum: Int, val verse_details: String)

/** A popup image of the bundled list; loaded is set once Coil has shown it. */
@Entity
data class popupimageentity(@PrimaryKey val id: Int, val image: String, val appid: String, val title: String, val link: String, val loaded: Boolean)
