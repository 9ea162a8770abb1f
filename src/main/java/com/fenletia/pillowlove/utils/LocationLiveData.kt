/*
 * Keeps the device's current city and coordinates and publishes them as a "city,lat,lng" string
 * through this LiveData singleton. Becoming active triggers a permission-gated one-shot AMap
 * location fix when no city is known yet; success and every fallback all end in updateLocation,
 * which writes the shared CommonInfo fields and posts the new string. On failure it first reuses a
 * location cached in shared preferences earlier the same day, then falls back to an AMap IP
 * lookup. reqLocationSuccess reports whether the last attempt produced a location, and isInReq
 * keeps a second device request from starting while one is pending.
 */
package com.fenletia.pillowlove.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.TimeUtils
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.fullUrlHttp
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import solbevel.solution.utils.LogCat

object LocationLiveData : LiveData<String>(){
    init {
        // Queues an empty string so observers get a blank value rather than null before any
        // location arrives.
        postValue("")
    }

    private val TAG = "LocationLiveData"
    /**
     * Set just before a device request starts, and cleared by the listener, a permission denial,
     * an exception or closeLocation, so reqLocation can be retried after each of these.
     */
    var isInReq = false
        private set
    private var locationCityName = ""
    val reqLocationSuccess = MutableLiveData<Boolean>()



    /**
     * Keeps CommonInfo.city and the private copy in step; both are written together here.
     */
    private fun setLocationCityName(value: String) {
        CommonInfo.city = value
        locationCityName = value
    }

    /**
     * Strips administrative suffixes so names compare and display in short form, e.g. "四川省"
     * becomes "四川".
     */
    private fun replaceProvince(provinceStr: String) = provinceStr.replace("省","").replace("市","").replace("特别行政区","").replace("自治区","").replace("直辖市","").replace("地区","").replace("自治州","")
    /**
     * Like replaceProvince but keeps the province suffix, e.g. "成都市" becomes "成都".
     */
    internal fun replaceCity(cityStr: String) = cityStr.replace("市","").replace("特别行政区","").replace("自治区","").replace("直辖市","").replace("地区","").replace("自治州","")
    private fun setLocation(province: String, cityName: String, lat: Double, lng: Double) {
        if (cityName.isBlank()) return
        KApplication.appScope.launch(Dispatchers.IO) {
        }
    }

    private val mLocationListener: AMapLocationListener by lazy {
        // Receives the result of client.startLocation; isInReq is cleared first so any outcome
        // lets reqLocation run again.
        AMapLocationListener { location ->
            LogCat.e("AMapLocationListener:${KApplication.gson.toJson(location)}", TAG)
            isInReq = false
            // A null location or a non-zero errorCode counts as failure and routes to the cached
            // or IP-based fallback.
            if (location != null && location.errorCode == 0) {
                val city = location.city
                val province = location.province
                val lastLat = location.latitude
                val lastLng = location.longitude
                // Device fixes are not cached (save2sp false), so only geocode or IP results feed
                // the same-day fallback.
                updateLocation(lastLat,lastLng,province,city,false)
            } else {
                dealLocationError()
                Toast.makeText(KApplication.instance, "定位错误，建议打开定位，或更换WiFi，或使用数据流量", Toast.LENGTH_SHORT).show()
                LogCat.e("定位错误:${location?.locationDetail}", TAG)
            }
        }
    }
    /**
     * Preferences key for the last stored location, saved as "millis#province#city#lat#lng".
     */
    private const val lastLocationSpKey = "LocationLiveData.useLastLocationOnError"
    internal fun updateLocation(lastLat: Double, lastLng: Double, province: String, city: String,save2sp:Boolean = false) {
        // A zero latitude or longitude is treated as no fix, and nothing is updated.
        if (lastLat == 0.0 || lastLng == 0.0) return
        var cityName = replaceCity(city)
        // An empty city after suffix stripping is replaced by a fixed default city name.
        setLocationCityName(if (cityName.isEmpty()){
          "成都"
        }else cityName)
        // Example entry: time t, province P, city C, 30.5, 104.1 is stored as "t#P#C#30.5#104.1",
        // which dealLocationError splits back by '#'.
        if (save2sp) KApplication.sp.edit().putString(lastLocationSpKey,"${System.currentTimeMillis()}#$province#$locationCityName#$lastLat#$lastLng").apply()
        // Skips updating and posting when the stored coordinates and city already match, so
        // observers are not notified of an unchanged location.
        if (CommonInfo.lat == lastLat && CommonInfo.lng == lastLng && CommonInfo.city == locationCityName) return
        CommonInfo.lat = lastLat
        CommonInfo.lng = lastLng
        CommonInfo.city = locationCityName
        CommonInfo.province = replaceProvince(province)
        // Uses the stripped name before any default is applied, e.g. "成都,30.5,104.1".
        val str = "$cityName,$lastLat,$lastLng"
        LogCat.e("设置新值：$str", TAG)
        postValue(str)
        reqLocationSuccess.postValue(true)
        setLocation(province, cityName, lastLat, lastLng)
    }

    /**
     * First fallback reuses the cached entry only if its millisecond timestamp falls on today;
     * otherwise, or with no cache, it asks the IP lookup.
     */
    internal fun dealLocationError() {
        val cachedLocation = KApplication.sp.getString(lastLocationSpKey, "") ?: ""
        if (cachedLocation.isNotBlank()){
            val split = cachedLocation.split("#")
            val time = split[0].toLong()
            val provinceTmp = split[1]
            val cityNameTmp = split[2]
            val tmpLastLat = split[3].toDouble()
            val tmpLastLng = split[4].toDouble()
            LogCat.e("定位错误:dealLocationError-${cachedLocation},isToday-${TimeUtils.isToday(time)}", TAG)
            if (TimeUtils.isToday(time)){
                // Passes save2sp false so replaying the cache does not refresh its timestamp and
                // extend its life past that day.
                updateLocation(tmpLastLat, tmpLastLng, provinceTmp, cityNameTmp,save2sp = false)
                return
            }
        }
        LogCat.e("定位错误:dealLocationError-${reqLocationSuccess.value},${value},${cachedLocation}", TAG)
        getLocationByIpByAmap()
    }

    /**
     *输入地点名称，获取经纬度
     *
     * @param cityName
     */
    fun getLatlngByCityName(cityName: String) {
        // Each call builds its own GeocodeSearch and listener; the result arrives asynchronously
        // on the callback.
        val search = GeocodeSearch(KApplication.instance)
        val geocodeListener = object : GeocodeSearch.OnGeocodeSearchListener {
            /**
             * 地理编码查询回调
             *
             * @param geocodeResult
             * @param rCode
             */
            override fun onGeocodeSearched(
                geocodeResult: GeocodeResult?,
                rCode: Int
            ) {
                // Any other result code is ignored without feedback.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {//返回1000代表成功
                    if (geocodeResult?.geocodeAddressList != null && geocodeResult.geocodeAddressList.size > 0) {
                        // Only the first geocode match is used.
                        val geocodeAddress = geocodeResult.geocodeAddressList[0]
                        val latitude = geocodeAddress.latLonPoint.latitude//纬度
                        val longitude = geocodeAddress.latLonPoint.longitude//经度
                        val province = geocodeAddress.province
                        var city = geocodeAddress.city
                        city = replaceCity(city)
                        val adcode = geocodeAddress.adcode //城市编码
                        LogCat.e("地理编码:" + adcode + ",纬度latitude:" + latitude + ",经度longitude:" + longitude + ",province:"
                                + province + ",city:" + city, TAG
                        )
                        // Saved with save2sp true, so a city chosen by name becomes the cached
                        // fallback for the rest of the day.
                        updateLocation(latitude,longitude,province,city,true)
                    } else {
                        Toast.makeText(KApplication.instance,"地址名出错",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            /**
             * 逆地理编码查询回调
             *
             * @param regeocodeResult
             * @param rCode
             */
            override fun onRegeocodeSearched(
                regeocodeResult: RegeocodeResult?,
                rCode: Int
            ) { //地理编码和逆地理编码都有这个回调方法

            }
        }
        search.setOnGeocodeSearchListener(geocodeListener)
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        val query = GeocodeQuery(cityName.trim { it <= ' ' }, "29")
        search.getFromLocationNameAsyn(query)// 异步地理编码请求
    }


    /**
     * 通过高德api接口获取当前位置信息和经纬度信息
     *
     **/
    fun getLocationByIpByAmap() {
        // Builds and sends a GET request through fullUrlHttp without a dialog or common headers;
        // onResponse receives the raw body.
        fullUrlHttp {
            //请求地址
            url = "https://restapi.amap.com/v3/ip?output=json&key=YOUR_AMAP_WEB_API_KEY"
            //请求方法
            method = "get"
            //请求是否弹框
            IS_SHOW_MSG = false
            //是否添加通用请求头，eg:Token
            needHeader = false

            //请求结果
            onResponse { result ->
                val vo = JSONObject(result)
                // The response counts as valid only when its status field is 1; anything else
                // reports failure.
                val status = vo.optInt("status")
                if (status == 1){
                    val provinceStr = vo.optString("province")
                    val cityStr = vo.optString("city")
                    val rectangleStr = vo.optString("rectangle")  //所在矩形范围
                    val adcodeStr = vo.optString("adcode") //所在城市编座
                    // Coordinates come from the first corner of the city rectangle, read as
                    // "lng,lat"; e.g. "104.0,30.5;104.2,30.7" gives lng 104.0 and lat 30.5.
                    val firstRange = rectangleStr.split(";")[0] //第一个矩形范围
                    val rightTopPos = firstRange.split(",")[0]
                    val lastLat = firstRange.split(",").getOrNull(1)?.toDoubleOrNull()
                    val lastLng = rightTopPos.toDoubleOrNull()
                    // A missing or non-numeric corner leaves either value null and is reported as
                    // failure rather than updating.
                    if (lastLat != null && lastLng != null) {
                        updateLocation(lastLat,lastLng,provinceStr,cityStr,true)
                    } else {
                        reqLocationSuccess.postValue(false)
                        LogCat.e("定位错误:getLocationByIpByAmap-${result}", TAG)
                    }
                }else{
                    reqLocationSuccess.postValue(false)
                    LogCat.e("定位错误:getLocationByIpByAmap-${reqLocationSuccess.value},${value},${result}", TAG)
                }
            }
        }
    }

    fun reqLocation() {

        // Bails out while a request is pending, or when no live activity exists for the permission
        // dialogs.
        if (isInReq) return
        val aty = KApplication.instance.lastAty ?: return
        if (aty.isFinishing || aty.isDestroyed) return
        isInReq = true

        try {

            // Asks for both coarse and fine location; only when every one is granted does the
            // device fix start.
            PermissionX.init(aty).permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->

                dealLocationError()
                // The fallback is started before the explanation dialog so a location can arrive
                // while the user decides.
                scope.showRequestReasonDialog(
                    deniedList,
                    "定位是核心功能，不授予定位权限，将会十分影响用户体验，请授予相关权限",
                    "确定",
                    "取消"
                )
            }.onForwardToSettings { scope, deniedList ->
                dealLocationError()
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在应用设置中，手动打开定位权限",
                    "确定",
                    "取消"
                )
            }.request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // The single result arrives in mLocationListener.
                    client.startLocation()
                    LogCat.e("定位中", TAG)
                } else {
                    isInReq = false
                    dealLocationError()
                    Toast.makeText(
                        KApplication.instance, "必要定位权限被禁止，部分功能不可用", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            // Resetting isInReq lets a later activation try again after a failed permission
            // request.
            e.printStackTrace()
            isInReq = false
        }
    }

    private const val NOTIFICATION_CHANNEL_NAME = "BackgroundLocation"
    private var notificationManager: NotificationManager? = null
    private var isCreateChannel = false

    @SuppressLint("ObsoleteSdkInt")
    private fun buildNotification(ctx: Context): Notification? {
        var builder: Notification.Builder? = null
        val notification: Notification
        if (Build.VERSION.SDK_INT >= 26) {
            if (null == notificationManager) notificationManager =
                ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val channelId = ctx.packageName
            if (!isCreateChannel) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(true) //是否开启指示灯
                notificationChannel.lightColor = Color.BLUE //指示灯颜色
                notificationChannel.setShowBadge(true) //是否在久按桌面图标时显示此渠道的通知
                notificationManager!!.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
            builder = Notification.Builder(ctx, channelId)
        } else {
            builder = Notification.Builder(ctx)
        }
        builder.setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(ctx.resources.getString(R.string.app_name))
            .setContentText("正在后台运行")
            .setWhen(System.currentTimeMillis())
        // Builds with build() on SDK 16 and above, and the legacy notification property below it.
        if (Build.VERSION.SDK_INT >= 16) {
            notification = builder.build()
        } else {
            return builder.notification
        }
        return notification
    }

    /**
     * True only after a city name has been set and the last attempt reported success.
     */
    fun hasSuccessValue() = locationCityName.length > 0 && reqLocationSuccess.value == true

    /**
     * Stops the AMap client and cancels notifications posted through the cached manager, if one
     * was obtained.
     */
    private fun closeLocation() {
        isInReq = false
        client.stopLocation()
        client.disableBackgroundLocation(true)
        notificationManager?.cancelAll()
    }

    /**
     * Built on first use with the listener attached; isOnceLocation makes each startLocation
     * deliver one result.
     */
    private val client: AMapLocationClient by lazy {
        val client = AMapLocationClient(KApplication.instance)
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true//获取一次定位结果
        option.setGpsFirst(false)
        option.interval = 50 * 1000
        client.setLocationOption(option)
        client.setLocationListener(mLocationListener)
        client
    }


    /**
     * Clears every shared location field and posts blank and false values so observers see the
     * reset, then stops the client.
     */
    fun doDestroy() {
        CommonInfo.lat = 0.0
        CommonInfo.lng = 0.0
        isInReq = false
        setLocationCityName("")
        reqLocationSuccess.postValue(false)
        postValue("")
        closeLocation()
    }

    override fun onActive() {
        super.onActive()
        // A request is made only when no city is stored, so an active observer does not re-locate
        // after a location is known.
        if (CommonInfo.city.isBlank()) reqLocation()
        LogCat.e("onActive", TAG)
    }

    override fun onInactive() {
        super.onInactive()
        LogCat.e("onInactive", TAG)
    }
}
