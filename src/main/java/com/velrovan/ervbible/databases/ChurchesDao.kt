/*
 * Keeps the favourite churches with the fields their page shows, looked up and removed by id.
 */
package com.velrovan.ervbible.databases

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.ervbible.Entity.roomEntity.favourite_church

@Dao
interface ChurchesDao {
    @Query("SELECT * FROM favourite_church ORDER BY chruch_name")
    fun favourites(): List<favourite_church>

    /**
     * Null when no favourite has this id.
     */
    @Query("SELECT * FROM favourite_church WHERE id = :id")
    fun favourite(id: String): favourite_church?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(church: favourite_church)

    /**
     * Deleting an id that is not a favourite changes nothing.
     */
    @Query("DELETE FROM favourite_church WHERE id = :id")
    fun delete(id: String)
}
