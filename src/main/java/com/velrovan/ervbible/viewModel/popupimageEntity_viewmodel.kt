/*
 * Wraps the popup-image DAO in three calls: whether any row exists, which rows have a given loaded
 * flag, and setting that flag for one id.
 */
package com.velrovan.ervbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.ervbible.Entity.roomEntity.popupimageentity
import com.velrovan.ervbible.databases.AppDatabase

/** The stored popup images, and which of them Coil has already shown. */
class popupimageEntity_viewmodel(application: Application) : AndroidViewModel(application) {
    /**
     * A getter rather than a field, so each access fetches the database through getDatabase.
     */
    private val dao get() = AppDatabase.getDatabase(getApplication()).popupImageDao()

    /**
     * True as soon as at least one popup image row is stored.
     */
    fun checkIfTheImageIsHere(): Boolean = dao.count() > 0

    /**
     * Passing false gives the rows not yet loaded; passing true gives those already loaded.
     */
    fun getNonLoadedANDLoadedImage(loaded: Boolean): List<popupimageentity> = dao.byLoaded(loaded)

    fun updateLoadedImage(loaded: Boolean, id: Int) = dao.setLoaded(loaded, id)
}
