/*
 * A Coil target that passes each successfully loaded drawable to the given callback.
 */
package com.selmeto.aqitv.activities

import android.graphics.drawable.Drawable

import coil.target.Target

class CallbackTarget(private val callback: (Drawable) -> Unit) : Target {
    override fun onSuccess(result: Drawable) = callback(result)
}
