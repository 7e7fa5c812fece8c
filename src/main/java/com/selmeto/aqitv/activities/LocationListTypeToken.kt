/*
 * A Gson type token that keeps the List<Location> element type for deserialization.
 */
package com.selmeto.aqitv.activities

import com.google.gson.reflect.TypeToken
import com.selmeto.aqitv.model.Location

object LocationListTypeToken : TypeToken<List<Location>>()
