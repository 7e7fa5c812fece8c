/*
 * A Gson type token for deserializing a JSON array into a List<Int>.
 */
package com.selmeto.aqitv.activities

import com.google.gson.reflect.TypeToken

object SelectedSensorIdsTypeToken: TypeToken<List<Int>>()
