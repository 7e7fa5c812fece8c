/*
 * A Gson type token used to deserialize a single Device object.
 */
package com.selmeto.aqitv.activities

import com.google.gson.reflect.TypeToken
import com.selmeto.aqitv.model.Device

object DeviceTypeToken : TypeToken<Device>()
