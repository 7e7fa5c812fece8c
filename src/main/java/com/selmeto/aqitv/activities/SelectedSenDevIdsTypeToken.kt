/*
 * A Gson type token for deserializing a JSON array into a List<String>.
 */
package com.selmeto.aqitv.activities

import com.google.gson.reflect.TypeToken

object SelectedSenDevIdsTypeToken: TypeToken<List<String>>()
