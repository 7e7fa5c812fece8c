/*
 * Holds app-wide settings and small UI helpers: Toast and Snackbar message display, logging hooks,
 * and a lookup that turns a sensor device id plus a unit into a numeric sensor id. The lookup
 * compares its inputs with string resources, so it needs a Context. Its Int result has the form
 * that the sensorId overload of ParameterRangesHelper.getParameterData compares with uniqueId and
 * multipleIds.
 */
package com.selmeto.aqitv.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.selmeto.aqitv.R

object Constants {
    const val IS_CHINA_APP = false
    /**
     * Declared var rather than const, so any code may reassign it at runtime, and readers see
     * whatever value was set last.
     */
    var RETROFIT_BASE_URL = "https://service.example/api/v1/"

    private val TAG: String = "AQITVApp"

    // Logging is disabled in this build; the methods only take the message.
    fun logDebug(msg: String) {
    }

    fun logDebugWithTag(tag: String, msg: String) {
    }

    fun logError(msg: String) {
    }

    fun logErrorWithTag(tag: String, msg: String) {
    }

    fun showShortToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    fun showShortSnackbar(activity: Activity, msg: String) {
        // The Snackbar is anchored to android.R.id.content, the activity's root content view, so
        // call this only after the activity has set its content view.
        Snackbar.make(
            activity.findViewById<View>(android.R.id.content), msg, Snackbar.LENGTH_SHORT
        ).show()
    }

    fun showLongSnackbar(activity: Activity, msg: String) {
        // The action lambda is empty, but tapping a Snackbar action also dismisses the Snackbar,
        // so the button works as a close control.
        Snackbar.make(activity.findViewById<View>(android.R.id.content), msg, Snackbar.LENGTH_LONG)
            .setAction(activity.getString(R.string.close_snackbar)) { }
            .setActionTextColor(
                ContextCompat.getColor(
                    activity, android.R.color.holo_red_light
                )
            ).show()
    }

    // Maps a sensor device id (and, for gases, its unit) to a sensor id; unknown units fall back to the ppb id.
    fun getSensorIdFromSenDevId(context: Context, senDevId: String, unit: String): Int {
        // Branches are compared in order with equals against the resource text, and the first
        // match wins, so two resources with identical text would make the later branch
        // unreachable. For example, the sendevid_no2 text with the ppm text gives 23. An unknown
        // senDevId returns 1, the same value as the sendevid_aqi_in branch, so callers cannot tell
        // the two apart.
        return when (senDevId) {
            context.getString(R.string.sendevid_aqi_in) -> 1
            context.getString(R.string.sendevid_temp) -> 11
            context.getString(R.string.sendevid_hum) -> 12
            context.getString(R.string.sendevid_pm25) -> 3
            context.getString(R.string.sendevid_pm10) -> 4
            // The unit match is exact and case-sensitive, so a unit that differs only in letter
            // case takes the else branch.
            context.getString(R.string.sendevid_so2) -> when (unit) {
                context.getString(R.string.pm_unit) -> 36
                context.getString(R.string.ppm) -> 22
                context.getString(R.string.ppb) -> 35
                else -> 35
            }

            context.getString(R.string.sendevid_no2) -> when (unit) {
                context.getString(R.string.pm_unit) -> 38
                context.getString(R.string.ppm) -> 23
                context.getString(R.string.ppb) -> 37
                else -> 37
            }

            context.getString(R.string.sendevid_co) -> when (unit) {
                context.getString(R.string.pm_unit) -> 34
                context.getString(R.string.ppm) -> 20
                context.getString(R.string.ppb) -> 33
                else -> 33
            }

            context.getString(R.string.sendevid_o3) -> when (unit) {
                context.getString(R.string.pm_unit) -> 40
                context.getString(R.string.ppm) -> 25
                context.getString(R.string.ppb) -> 39
                else -> 39
            }

            else -> 1
        }
    }

    object Flavors {

        const val ST_REGIS = "stRegis"

        fun isStRegisBuild(): Boolean {
            return false
        }

    }

}
