package com.velrovan.ervbible.model

/** One image of an image category, as the bundled data and the route arguments hold it. */
data class imagecatergoriesData(val copyright: String, val image: String, val image_id: String, val image_name: String)
