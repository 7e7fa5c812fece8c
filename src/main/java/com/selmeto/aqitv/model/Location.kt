/*
 * A monitoring location with coordinates held as strings, its source and a list of readings, built
 * by Gson from JSON.
 */
package com.selmeto.aqitv.model

import com.google.gson.annotations.SerializedName

data class Location(
    var location: String,
    var station: String,
    var locationId: String,
    var searchType: String,
    var lat: String,
    var long: String,
    var last_updated: String?,
    var timeago: String?,
    var city: String,
    var state: String,
    var country: String,
    var source: String,
    var sourceUrl: String,
    var distance: Double,
    var airquality: ArrayList<LocationParameter>,
    @SerializedName("background-image") var backgroundImage: String,
    @SerializedName("is_followlocationorcity") var isFollowing: Int
)
