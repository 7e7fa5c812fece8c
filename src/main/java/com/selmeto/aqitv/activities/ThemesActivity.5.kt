/*
 * Fills a two-panel comparison screen: the left panel always shows the first device's realtime
 * readings, and the right panel shows an outdoor location's air-quality list when one is set,
 * otherwise a second device. setThemeComparison_3_1 inflates a view stub once and captures its
 * binding through the inflate listener. For each panel it then looks up parameter metadata and
 * value ranges in the shared ranges array, formats the headline value, and picks one of three
 * layouts by reading count. It removes the headline entry from each source list before passing the
 * rest to a RecyclerView adapter, so the call changes those lists. It ends by hiding other themes
 * and showing this stub.
 */
package com.selmeto.aqitv.activities

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.app.model.ParameterRangesAndSections
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.databinding.ThemeComparison31Binding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.Location
import com.selmeto.aqitv.theme_comparison_3_1.ThemeComparison31Adapter
import com.selmeto.aqitv.theme_comparison_3_1.ThemeComparison31LocationAdapter
import com.selmeto.aqitv.utils.Constants.getSensorIdFromSenDevId
import com.selmeto.aqitv.utils.ParameterRangesHelper.getParameterData
import com.selmeto.aqitv.utils.ParameterRangesHelper.getParameterRangeByValue
import com.selmeto.aqitv.utils.PreferenceManager.Companion.getStringPref
import java.text.DecimalFormat

/**
 * Activity holding the data that the comparison theme reads; the fields must be set before
 * setThemeComparison_3_1 runs.
 */
class ThemesActivity : RootActivity() {

    /**
     * Binding for the activity layout; it gives access to the comparison view stub and nothing
     * else in this file.
     */
    private lateinit var binding: ActivityThemesBinding

    /**
     * Source for the right panel only when mLocation is null; in that case it must already be
     * initialized, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mDevice2: Device
    /**
     * When non-null, it takes priority over mDevice2 for the right panel, which is then labelled
     * as outdoor.
     */
    private var mLocation: Location? = null
    /**
     * Left-panel source; if it was never assigned, the method skips both panels and only loads the
     * logo and shows the stub.
     */
    private lateinit var mDevice1: Device
    /**
     * Image source handed to Coil for the client logo; it is reloaded on every call.
     */
    private var mClientLogo: String? = null
    /**
     * Lookup table shared by getParameterData, getParameterRangeByValue and both adapters; it must
     * be initialized whenever either panel has readings.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * Assigned only inside the stub's inflate listener, so it exists only after the first
     * successful inflation.
     */
    private lateinit var mThemeComparison_3_1_View_Stub_Binding: ThemeComparison31Binding

    // Inflates the comparison 3.1 view stub once, then binds the first device's
    // readings on one side and either the location's or the second device's on the other.
    private fun setThemeComparison_3_1() {
        // Every view change is posted to the main thread; when the caller is already on it, the
        // block runs at once.
        runOnUiThread {
            // A ViewStub has a parent only until it is inflated, so this block runs once and later
            // calls just rebind data into the views already inflated.
            if (binding.viewStubComparison31.parent != null) {
                // The layout resource must be set before inflate(), because inflate() reads it.
                binding.viewStubComparison31.layoutResource = R.layout.theme_comparison_3_1
                // The listener runs synchronously inside inflate(), so it must be registered
                // first; the binding is then ready for the click listener below.
                binding.viewStubComparison31.setOnInflateListener { _, inflated ->
                    mThemeComparison_3_1_View_Stub_Binding = ThemeComparison31Binding.bind(inflated)
                }
                // After this call the stub is replaced in the hierarchy and its parent becomes
                // null, which blocks re-inflation on later calls.
                binding.viewStubComparison31.inflate()
                // Wired only once, at first inflation, to open the video picker flow.
                mThemeComparison_3_1_View_Stub_Binding.txtAddVideo.setOnClickListener {
                    changeVideo()
                }

                // A saved video URI is restored only on first inflation; a null or empty
                // preference leaves the video area untouched.
                val videoURI = getStringPref(this, "video_uri")
                if (!videoURI.isNullOrEmpty()) loadVideoFromURI(Uri.parse(videoURI))
            }
            // Refreshes the logo on every call, including calls after inflation.
            mThemeComparison_3_1_View_Stub_Binding.imgClientLogo.load(mClientLogo)
            if (::mDevice1.isInitialized) {
                // The device-type check ignores case; a portable device gets an empty label and
                // any other type is shown upper-cased.
                mThemeComparison_3_1_View_Stub_Binding.txtIndoorOutdoor.text =
                    if (mDevice1.devType.equals(getString(R.string.portable), true)) ""
                    else mDevice1.devType.uppercase()
                mThemeComparison_3_1_View_Stub_Binding.txtPlacedAt.text = mDevice1.devicename
                // With no readings the left value views keep whatever they showed before, and only
                // the name and type labels change.
                if (mDevice1.realtime.isNotEmpty()) {
                    // The first reading is the headline; its range is also reused later by the
                    // single-reading layout.
                    val realtime = mDevice1.realtime[0]
                    // An unknown sensor id falls back to a default-constructed
                    // ParameterRangesAndSections, so the name and unit come from that class's
                    // defaults instead of failing.
                    val parameterData = getParameterData(
                        realtime.sensorid, mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()
                    mThemeComparison_3_1_View_Stub_Binding.txtIndoorPollutantA.text =
                        parameterData.fullName
                    // A value with a fractional part is formatted with up to two decimals and no
                    // padding; a whole value is shown as an integer. Example: 12.5 gives "12.5",
                    // and 40.0 fails the test (40.0 > 40 is false) and gives "40".
                    mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue.text =
                        if (realtime.sensorvalue > realtime.sensorvalue.toInt())
                            DecimalFormat("##.##").format(realtime.sensorvalue).toString()
                        else realtime.sensorvalue.toInt().toString()
                    // For sensor id 1 the AQI string replaces the parameter's unit; every other id
                    // uses the looked-up unit.
                    mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit.text =
                        if (realtime.sensorid == 1) getString(R.string.aqi) else parameterData.unit
                    // Finds the range band that the headline value falls in; null leaves the
                    // condition text and colour unchanged.
                    val parameterRange = getParameterRangeByValue(realtime.sensorvalue, parameterData)
                    if (parameterRange != null) {
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition.text = parameterRange.name.uppercase()
                        // Color.parseColor needs a colour string such as #RRGGBB; a string it
                        // cannot parse throws IllegalArgumentException.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition.setTextColor(
                            Color.parseColor(parameterRange.color)
                        )
                    }
                    // Shows the device's timeago text unchanged after the localized prefix.
                    mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated.text =
                        "${getString(R.string.last_updated)} ${mDevice1.timeago}"
                    // Three or more readings: the headline stays in the top block and all the
                    // others go into the scrolling list. Example: 4 readings give 1 headline and 3
                    // list rows.
                    if (mDevice1.realtime.size > 2) {
                        // Dropping the headline from mDevice1.realtime itself keeps it out of the
                        // adapter; the list stays shorter after this call, so the caller must
                        // supply fresh readings before calling again.
                        mDevice1.realtime.removeAt(0)
                        // The layout manager is created only once; later calls reuse it and just
                        // swap the adapter.
                        if (mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants.layoutManager == null) mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants.layoutManager =
                            LinearLayoutManager(this)
                        val adapterRV = ThemeComparison31Adapter(
                            mDevice1.realtime,
                            mParameterRangesAndSectionsArray
                        )
                        // A new adapter is attached on every call, wrapping the shortened list
                        // directly.
                        mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants.adapter = adapterRV
                        // In this layout the list replaces the single second-pollutant block, and
                        // the one-parameter layout is hidden.
                        mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants.visibility =
                            View.VISIBLE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutantBIndoor.visibility =
                            View.GONE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants.visibility =
                            View.VISIBLE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants1Parameter.visibility =
                            View.GONE
                    } else if (mDevice1.realtime.size > 1) {
                        mDevice1.realtime.removeAt(0)
                        val realtime2 = mDevice1.realtime[0]
                        val parameterData2 = getParameterData(
                            realtime2.sensorid, mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()
                        // This block shows the parameter's short name, while the headline uses
                        // fullName.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantB.text =
                            parameterData2.name
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantBValue.text =
                            if (realtime2.sensorvalue > realtime2.sensorvalue.toInt())
                                DecimalFormat("##.##").format(realtime2.sensorvalue)
                            else realtime2.sensorvalue.toInt().toString()
                        // The AQI-unit rule is applied to the second reading's own sensor id.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantBUnit.text = if (realtime2.sensorid == 1) getString(
                            R.string.aqi
                        )
                        else parameterData2.unit
                        // The list is hidden and the pollutant B block shown, so switching from a
                        // longer reading list does not leave stale list rows visible.
                        mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants.visibility =
                            View.GONE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutantBIndoor.visibility =
                            View.VISIBLE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants.visibility =
                            View.VISIBLE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants1Parameter.visibility =
                            View.GONE
                    } else {
                        // Uses the same formatting rule as the headline, on the same reading.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue1Parameter.text =
                            if (realtime.sensorvalue > realtime.sensorvalue.toInt())
                                DecimalFormat("##.##").format(realtime.sensorvalue)
                            else realtime.sensorvalue.toInt().toString()
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit1Parameter.text =
                            if (realtime.sensorid == 1) getString(R.string.aqi) else parameterData.unit
                        // Without a matching range, neither the condition text nor the animation
                        // is set for the one-parameter layout.
                        if (parameterRange != null) {
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1Parameter.text =
                                parameterRange.name.uppercase()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1Parameter.setTextColor(
                                Color.parseColor(parameterRange.color)
                            )
                            // The animation for the current range band is loaded from the range's
                            // lottieUrl and started.
                            mThemeComparison_3_1_View_Stub_Binding.animationPollutant.setAnimationFromUrl(
                                parameterRange.lottieUrl
                            )
                            mThemeComparison_3_1_View_Stub_Binding.animationPollutant.playAnimation()
                            // KeyPath("**") matches every layer, and SRC_ATOP with white tints
                            // every drawn pixel white, whatever the animation's own colours.
                            mThemeComparison_3_1_View_Stub_Binding.animationPollutant.addValueCallback(
                                KeyPath("**"),
                                LottieProperty.COLOR_FILTER
                            ) { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }
                        }
                        // The multi-reading container is hidden so that only the one-parameter
                        // layout shows for this panel.
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants.visibility = View.GONE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants1Parameter.visibility =
                            View.VISIBLE
                    }
                }
                // A set location takes priority over the second device, and the right panel's type
                // label is then always the localized outdoor string.
                if (mLocation != null) {
                    mThemeComparison_3_1_View_Stub_Binding.txtIndoorOutdoor2.text =
                        getString(R.string.outdoor).uppercase()
                    mThemeComparison_3_1_View_Stub_Binding.txtPlacedAt2.text =
                        mLocation!!.location
                    // With an empty air-quality list, only the label and place name on the right
                    // are updated.
                    if (mLocation!!.airquality.isNotEmpty()) {
                        val airquality = mLocation!!.airquality[0]
                        // Location readings carry a senDevId and a unit instead of a sensor id, so
                        // they are mapped to one before the parameter lookup.
                        val sensorIdFromSenDevId =
                            getSensorIdFromSenDevId(this, airquality.senDevId, airquality.sensorUnit)
                        val parameterData = getParameterData(
                            sensorIdFromSenDevId, mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantAOutdoor.text =
                            parameterData.fullName
                        // Applies the same one-or-two-decimal rule to the location's sensorData.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue2.text =
                            if (airquality.sensorData > airquality.sensorData.toInt())
                                DecimalFormat("##.##").format(airquality.sensorData).toString()
                            else airquality.sensorData.toInt().toString()
                        // The sensor id is derived again from the same senDevId and unit, so the
                        // result matches sensorIdFromSenDevId above.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit2.text =
                            if (getSensorIdFromSenDevId(
                                    this,
                                    airquality.senDevId,
                                    airquality.sensorUnit
                                ) == 1
                            ) getString(R.string.aqi) else parameterData.unit
                        // The band for the location's headline value is also reused by the
                        // single-reading layout below.
                        val parameterRange = getParameterRangeByValue(airquality.sensorData, parameterData)
                        if (parameterRange != null) {
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition2.text = parameterRange.name.uppercase()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition2.setTextColor(
                                Color.parseColor(parameterRange.color)
                            )
                            // The last-updated text prefers timeago whenever it is present, uses
                            // last_updated only when timeago is null, and shows "N/A" when both
                            // are null; it is set only when a range band was found.
                            if (mLocation!!.timeago == null && mLocation!!.last_updated != null) mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated2.text =
                                getString(R.string.last_updated) + " " + mLocation!!.last_updated
                            else if (mLocation!!.timeago != null && mLocation!!.last_updated == null) mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated2.text =
                                getString(R.string.last_updated) + " " + mLocation!!.timeago
                            else if (mLocation!!.timeago != null && mLocation!!.last_updated != null) mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated2.text =
                                getString(R.string.last_updated) + " " + mLocation!!.timeago
                            else mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated2.text =
                                getString(R.string.last_updated) + " N/A"
                        }

                        // Three or more location readings follow the same split as the device
                        // side, but use the location adapter on the shortened airquality list.
                        if (mLocation!!.airquality.size > 2) {
                            // Removes the headline entry from the location's own list; this change
                            // persists after the call.
                            mLocation!!.airquality.removeAt(0)
                            // The right-hand list gets its layout manager only once, like the left
                            // list.
                            if (mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.layoutManager == null) {
                                mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.layoutManager =
                                    LinearLayoutManager(this)
                            }
                            val adapterRV = ThemeComparison31LocationAdapter(
                                mLocation!!.airquality,
                                mParameterRangesAndSectionsArray
                            )
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.adapter =
                                adapterRV
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutantBOutdoor.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.GONE
                        } else if (mLocation!!.airquality.size > 1) {
                            mLocation!!.airquality.removeAt(0)
                            val airquality2 = mLocation!!.airquality[0]
                            // The second reading gets its own mapped sensor id for the lookup and
                            // for the AQI-unit check below.
                            val sensorIdFromSenDevId2 = getSensorIdFromSenDevId(
                                this,
                                airquality2.senDevId,
                                airquality2.sensorUnit
                            )
                            val parameterData2 = getParameterData(
                                sensorIdFromSenDevId2, mParameterRangesAndSectionsArray
                            ) ?: ParameterRangesAndSections()
                            // As on the left side, the B block shows the short name rather than
                            // fullName.
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBOutdoor.text =
                                parameterData2.name
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBValueOutdoor.text =
                                if (airquality2.sensorData > airquality2.sensorData.toInt())
                                    DecimalFormat("##.##").format(airquality2.sensorData)
                                else airquality2.sensorData.toInt().toString()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBUnitOutdoor.text =
                                if (getSensorIdFromSenDevId(
                                        this,
                                        airquality2.senDevId,
                                        airquality2.sensorUnit
                                    ) == 1
                                ) getString(R.string.aqi)
                                else parameterData2.unit
                            // The list is hidden and the B block shown, so switching between
                            // reading counts never leaves both visible.
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutantBOutdoor.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.GONE
                        } else {
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue1ParameterOutdoor.text =
                                if (airquality.sensorData > airquality.sensorData.toInt())
                                    DecimalFormat("##.##").format(airquality.sensorData)
                                else airquality.sensorData.toInt().toString()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit1ParameterOutdoor.text = if (getSensorIdFromSenDevId(
                                    this,
                                    airquality.senDevId,
                                    airquality.sensorUnit
                                ) == 1
                            ) getString(R.string.aqi)
                            else parameterData.unit
                            // The range here belongs to the first air-quality entry, computed
                            // before any removal; it does not depend on a list that was shortened.
                            if (parameterRange != null) {
                                mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1ParameterOutdoor.text =
                                    parameterRange.name.uppercase()
                                mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1ParameterOutdoor.setTextColor(
                                    Color.parseColor(parameterRange.color)
                                )
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.setAnimationFromUrl(
                                    parameterRange.lottieUrl
                                )
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.playAnimation()
                                // Tints every layer of the outdoor animation white, matching the
                                // indoor one.
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.addValueCallback(
                                    KeyPath("**"),
                                    LottieProperty.COLOR_FILTER
                                ) { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }
                            }
                            // Only the one-parameter outdoor layout is left visible for the right
                            // panel.
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.VISIBLE
                        }
                    }
                } else {
                    mThemeComparison_3_1_View_Stub_Binding.txtIndoorOutdoor2.text =
                        if (mDevice2.devType.equals(
                                getString(R.string.portable),
                                true
                            )
                        ) "" else mDevice2.devType.uppercase()
                    mThemeComparison_3_1_View_Stub_Binding.txtPlacedAt2.text = mDevice2.devicename
                    // An empty reading list for the second device leaves the right value views as
                    // they were.
                    if (mDevice2.realtime.isNotEmpty()) {
                        val realtime = mDevice2.realtime[0]
                        // Unknown sensor ids fall back to a default ParameterRangesAndSections,
                        // the same as on the left.
                        val parameterData = getParameterData(
                            realtime.sensorid, mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantAOutdoor.text =
                            parameterData.fullName
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue2.text =
                            if (realtime.sensorvalue > realtime.sensorvalue.toInt())
                                DecimalFormat("##.##").format(realtime.sensorvalue)
                            else realtime.sensorvalue.toInt().toString()
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit2.text = if (realtime.sensorid == 1) getString(
                            R.string.aqi
                        ) else parameterData.unit
                        // Band lookup for the second device's headline; null skips the condition
                        // and the last-updated text.
                        val parameterRange = getParameterRangeByValue(realtime.sensorvalue, parameterData)
                        if (parameterRange != null) {
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition2.text = parameterRange.name.uppercase()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition2.setTextColor(
                                Color.parseColor(parameterRange.color)
                            )
                            // Unlike the left panel, the second device's last-updated text is
                            // written only when a range band exists.
                            mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated2.text =
                                "${getString(R.string.last_updated)} ${mDevice2.timeago}"
                        }
                        // Three or more readings go to a list after the headline is removed; it
                        // uses the device adapter, not the location one.
                        if (mDevice2.realtime.size > 2) {
                            // Shortens mDevice2.realtime in place before handing it to the
                            // adapter.
                            mDevice2.realtime.removeAt(0)
                            if (mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.layoutManager == null) {
                                mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.layoutManager =
                                    LinearLayoutManager(this)
                            }
                            val adapterRV = ThemeComparison31Adapter(
                                mDevice2.realtime,
                                mParameterRangesAndSectionsArray
                            )
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.adapter =
                                adapterRV
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutantBOutdoor.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.GONE
                        } else if (mDevice2.realtime.size > 1) {
                            mDevice2.realtime.removeAt(0)
                            val realtime2 = mDevice2.realtime[0]
                            val parameterData2 = getParameterData(
                                realtime2.sensorid, mParameterRangesAndSectionsArray
                            ) ?: ParameterRangesAndSections()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBOutdoor.text =
                                parameterData2.name
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBValueOutdoor.text =
                                if (realtime2.sensorvalue > realtime2.sensorvalue.toInt())
                                    DecimalFormat("##.##").format(realtime2.sensorvalue)
                                else realtime2.sensorvalue.toInt().toString()
                            // The AQI string replaces the unit when the second reading's sensor id
                            // is 1.
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBUnitOutdoor.text = if (realtime2.sensorid == 1) getString(
                                R.string.aqi
                            )
                            else parameterData2.unit
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutantBOutdoor.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.GONE
                        } else {
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue1ParameterOutdoor.text =
                                if (realtime.sensorvalue > realtime.sensorvalue.toInt())
                                    DecimalFormat("##.##").format(realtime.sensorvalue)
                                else realtime.sensorvalue.toInt().toString()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit1ParameterOutdoor.text =
                                if (realtime.sensorid == 1) getString(R.string.aqi) else parameterData.unit
                            // Without a range band, the condition text and animation for this
                            // layout are left unset.
                            if (parameterRange != null) {
                                mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1ParameterOutdoor.text =
                                    parameterRange.name.uppercase()
                                mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1ParameterOutdoor.setTextColor(
                                    Color.parseColor(parameterRange.color)
                                )
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.setAnimationFromUrl(
                                    parameterRange.lottieUrl
                                )
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.playAnimation()
                                // Applies the same white tint over every layer of the right-hand
                                // animation.
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.addValueCallback(
                                    KeyPath("**"),
                                    LottieProperty.COLOR_FILTER
                                ) { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }
                            }
                            // The multi-reading container is hidden so only the one-parameter
                            // layout is visible on the right.
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
            // Other themes are hidden before this stub is made visible, so the comparison view
            // ends visible even if hideAllThemes hides it.
            hideAllThemes()
            // The stub view is shown on every call, even when mDevice1 was never set and only the
            // logo was bound.
            binding.viewStubComparison31.visibility = View.VISIBLE
        }
    }
}
