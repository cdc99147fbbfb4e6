package com.velrovan.ervbible.Entity.ApiEntity.nearbychurch.long_lat_church

/**
 * A church of assets/churches.json, placed by latitude and longitude; distance is the km from the
 * user's place with one decimal, filled in when the list is read.
 */
data class Data(
    val id: String,
    val church_name: String,
    val church_address: String,
    val church_description: String,
    val church_url: String,
    val phone_no: String,
    val landline: String,
    val latitude: Double,
    val longitude: Double,
    val image: String,
    val opening_timings: List<OpeningTiming>,
    val distance: String = "0.0"
)

data class OpeningTiming(val day: String, val timing: String)
