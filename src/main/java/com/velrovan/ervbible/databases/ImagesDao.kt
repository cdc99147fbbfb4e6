/*
 * Keeps favourite images and favourite videos in two separate tables; each is added with REPLACE
 * and removed by its id.
 */
package com.velrovan.ervbible.databases

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.ervbible.Entity.roomEntity.favourite_image
import com.velrovan.ervbible.Entity.roomEntity.favourite_video

@Dao
interface ImagesDao {
    /**
     * There is no ORDER BY, so the list comes in whatever order SQLite returns.
     */
    @Query("SELECT * FROM favourite_image")
    fun favouriteImages(): List<favourite_image>

    /**
     * Marking the same image_id again overwrites its row, so it never appears twice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertImage(image: favourite_image)

    @Query("DELETE FROM favourite_image WHERE image_id = :id")
    fun deleteImage(id: String)

    @Query("SELECT * FROM favourite_video")
    fun favouriteVideos(): List<favourite_video>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideo(video: favourite_video)

    @Query("DELETE FROM favourite_video WHERE video_id = :id")
    fun deleteVideo(id: String)
}
