package com.velrovan.ervbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** What the user marked on a Bible story (by its qid in assets/biblestories.json). */
@Entity
data class biblestory_entity(@PrimaryKey val qid: String, val question_version: String, val bookmarked: Boolean, val markasread: Boolean)
