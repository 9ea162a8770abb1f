/*
 * Loads a province-and-city list from a bundled JSON asset, shows it in an options picker, and
 * passes the chosen city name to a callback. showCity forwards to getCity. getCity launches a
 * coroutine on the application scope, reads the asset text with readCityJson and parses it with
 * Gson into Province items. It stores the province names and per-province city names in the
 * object's two shared lists, then builds and shows the picker on the main dispatcher. The picker's
 * listener reads the city from those lists at the selected indices.
 */
package com.fenletia.pillowlove.utils

import android.app.Activity
import android.widget.Toast
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenletia.pillowlove.KApplication
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CityInfo {
    /**
     * Province names in asset order; index a here matches city[a].
     */
    private var province: List<String>? = null
    /**
     * City names per province, parallel to province. Each getCity call overwrites both lists, so a
     * listener reads whatever the latest load stored.
     */
    private var city: List<List<String>>? = null

    fun readCityJson(name: String = "city.json"): String? {
        var isr: InputStreamReader? = null
        try {
            isr =
                InputStreamReader(
                    KApplication.instance.assets.open(name),
                    "UTF-8"
                )
            val br = BufferedReader(isr)
            val builder = StringBuilder()
            var line: String?
            while (br.readLine().also { line = it } != null) {
                line?.let { builder.append(it) }
            }
            isr.close()
            br.close()
            return builder.toString()
        } catch (e: Exception) {
            // Any read failure, such as a missing asset, is printed and the method falls through
            // to return null.
            e.printStackTrace()
        } finally {
            try {
                isr?.close()
            } catch (e: Exception) {
            }
        }
        return null
    }

    private fun getCity(
        aty: Activity,
        hasAll: Boolean,
        afterGetCityName: (cityName: String) -> Unit
    ) {
        // Read on every call: the file depends on hasAll, and the picker must open each time.
        run {
            KApplication.appScope.launch {
                // hasAll picks between the two asset files.
                val json = readCityJson(if (hasAll) "city.json" else "city_with_out_all.json")
                if (json != null) {
                    val listType = object : TypeToken<List<Province>>() {}.type
                    val province: List<Province> =
                        Gson().fromJson(json, listType)
                    val provinceName = ArrayList<String>()
                    for (item in province) {
                        provinceName.add(item.name)
                    }
                    val cityName = ArrayList<List<String>>()
                    for (item in province) {
                        val citiesOfProvince = ArrayList<String>()
                        for (city in item.item) {
                            citiesOfProvince.add(city.name)
                        }
                        cityName.add(citiesOfProvince)
                    }
                    // Both lists are assigned only after they are fully built, so the listener
                    // never sees a half-filled list from this call.
                    CityInfo.province = provinceName
                    CityInfo.city = cityName
                    // Picker creation and show run on the main dispatcher. The block's result is
                    // the picker or null, which decides whether the toast below appears.
                    val it = withContext(Dispatchers.Main) {
                        PopUtil.createOptionsPicker(
                            aty,
                            "选择城市",
                            OnOptionsSelectListener { a, b, _, _ ->
                                val str = CityInfo.city?.get(a)?.get(b) ?: ""
                                // Example: choosing province 2, city 0 passes city[2][0]. A null
                                // city list yields an empty string.
                                afterGetCityName.invoke(str)
                            },
                            CityInfo.province!!,
                            CityInfo.city
                        ).apply {
                            show()
                        }
                    }
                    // This toast is reached only when createOptionsPicker returned null.
                    it ?: Toast.makeText(aty, "城市数据加载失败", Toast.LENGTH_SHORT).show()
                } else {
                    // A null JSON string from readCityJson means the asset could not be read.
                    Toast.makeText(aty, "城市数据加载失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun showCity(
        aty: Activity,
        hasAll: Boolean = true,
        afterGetCityName: (cityName: String) -> Unit = {}
    ) {
        // With the defaults, this reads city.json and ignores the selected name.
        getCity(aty, hasAll, afterGetCityName)
    }
}
