package com.velrovan.ervbible.view.nearbychurch

import com.velrovan.ervbible.Entity.ApiEntity.nearbychurch.long_lat_church.Data
import com.velrovan.ervbible.view.utils

// Opens the selected church's website in the in-app web view.
val ChurchUrlClickAction = {
    utils.homeChurchUrl =
        (utils.homeScreenList[utils.selectedImagePosition] as Data).church_url
    webviewClicked.value = true
}
