package com.velrovan.ervbible.view.home

import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson
import com.velrovan.ervbible.Entity.roomEntity.popupimageentity
import com.velrovan.ervbible.MainActivity
import com.velrovan.ervbible.databases.AppDatabase
import com.velrovan.ervbible.view.checkForInternet
import com.velrovan.ervbible.view.utils

/** True while an ad stands in a popup image's place; ads are not part of this build, so it stays false. */
val adchanger = mutableStateOf(false)

private class PopupImageList(val appid: String, val images: List<popupimageentity>)

/**
 * Stores the bundled popup list's app id under "POPUP_IMAGE_APPID" and fills the popup image table
 * from that list when the table is empty. Like the download it stands for, it waits for a connection.
 */
fun workWithImageDownload(mainActivity: MainActivity) {
    if (!utils.sharedHelper.getString(mainActivity, "POPUP_IMAGE_APPID").isNullOrEmpty() || !checkForInternet(mainActivity)) return
    val list = mainActivity.assets.open("popupimages.json").reader().use { Gson().fromJson(it, PopupImageList::class.java) }
    val dao = AppDatabase.getDatabase(mainActivity).popupImageDao()
    if (dao.count() == 0) dao.insert(list.images)
    utils.sharedHelper.putString(mainActivity, "POPUP_IMAGE_APPID", list.appid)
}
