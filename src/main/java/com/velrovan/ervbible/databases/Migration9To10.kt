package com.velrovan.ervbible.databases

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this when upgrading the database from version 9 to 10, and it only adds one table.
 */
class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        try {
            // IF NOT EXISTS lets this run without error if the table is already there; id is the
            // text primary key.
            val createTableQuery =
                "CREATE TABLE IF NOT EXISTS 'commentrybibleEntity' ('id' TEXT NOT NULL, 'booknum' INTEGER NOT NULL,'chapternum' INTEGER NOT NULL,'versenum' INTEGER NOT NULL,'verse_details' TEXT NOT NULL,PRIMARY KEY('id'))"

            database.execSQL(createTableQuery)
        } catch (e: Exception) {
            // Errors are printed and not rethrown, so migrate still returns normally.
            e.printStackTrace()
        }
    }
}
