package com.velrovan.ervbible.Entity.ApiEntity.nearbychurch.long_lat_church

// Placeholder of the churches section: replaced by the real data class.
data class Data(val church_url: String)
