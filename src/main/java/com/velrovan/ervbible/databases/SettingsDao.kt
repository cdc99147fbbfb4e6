/*
 * Favourite products are stored as ids alone, so one id is enough to add or remove a favourite.
 */
package com.velrovan.ervbible.databases

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.ervbible.Entity.roomEntity.product_favourite

/** The settings area's data: favourite products. */
@Dao
interface SettingsDao {
    @Query("SELECT id FROM product_favourite")
    fun productFavourites(): List<Int>

    /**
     * Adding an id that is already a favourite still leaves one row for it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFavourite(favourite: product_favourite)

    @Delete
    fun removeFavourite(favourite: product_favourite)

    @Query("DELETE FROM product_favourite")
    fun clearFavourites()
}
