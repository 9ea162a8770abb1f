/*
 * Holds app-wide session state and profile lookup helpers in one singleton. appKey, UID and
 * loginInfo are cached in memory and written through to the "reg" SPUtils store, and their getters
 * reload from it when the cached value is blank. The blacklist lives in a second store named by
 * the current appKey, so appKey must be set before it is read. Occupation tables are parsed lazily
 * from the occupation.json asset and feed both the picker and the name/id lookups. logout clears
 * all of this and returns to the splash screen.
 */
package com.fenletia.pillowlove.data

import android.content.Context
import android.content.Intent
import android.util.Log
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.SPUtils
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.LoginBean
import com.fenletia.pillowlove.bean.OccupationBean
import com.fenletia.pillowlove.bean.UserInfoBean
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.http.toGsonStr
import com.fenletia.pillowlove.data.liveData.ChatListLiveData
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.data.socket.OkHttpWebSocketClient
import com.fenletia.pillowlove.ui.AtySplashWithLogic
import com.fenletia.pillowlove.ui.me.FgtDiamondVip
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.TimeUtil
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import solbevel.solution.utils.FileUtilW

object CommonInfo {

    var appKey: String = ""
        get() {
            // A blank cached value triggers a reread from "reg", so a value stored by an earlier
            // session is restored after process restart.
            if (field.isBlank()) {
                field = SPUtils.getInstance("reg").getString("appKey", "")
            }
            return field
        }
        set(value) {
            field = value
            SPUtils.getInstance("reg").put("appKey", field)
        }

    fun logout() {
        // Runs on the application scope so the delay and the navigation do not depend on any
        // caller's lifecycle.
        KApplication.appScope.launch {
            KApplication.sp.edit().putBoolean("is_new_register", false).apply()
            CommonInfo.appKey = ""
            CommonInfo.UID = ""
            CommonInfo.loginInfo = LoginBean.LoginUserInfo()
            UserInfoLiveData.clear()
            ChatListLiveData.clear()
            OkHttpWebSocketClient.getInstance().logout()
            // The setters above have just written empty values into "reg"; clearing the store
            // afterwards also drops regInfo and any other keys, so later getters find nothing to
            // reload.
            SPUtils.getInstance("reg").clear()
            val app = KApplication.instance
            //稍作延迟后回到启动页
            delay(150)
            val mainIntent =
                Intent(
                    app,
                    AtySplashWithLogic::class.java
                )
            // The application context has no task of its own, so NEW_TASK is required; CLEAR_TASK
            // removes the logged-in screens from the back stack.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            app.startActivity(mainIntent)
        }
    }

    /**
     * uid: 登录系统后的用户ID
     */
    var UID: String = ""
        get() {
            if (field.isBlank()) {
                field = SPUtils.getInstance("reg").getString("uID", "")
            }
            return field
        }
        set(value) {
            field = value
            SPUtils.getInstance("reg").put("uID", field)
        }

    var loginInfo: LoginBean.LoginUserInfo? = null
        get() {
            // The getter never returns null: a null is replaced by an empty object first, then
            // filled from the stored "regInfo" JSON if regPhone is blank and JSON exists.
            if (field == null) {
                field = LoginBean.LoginUserInfo()
            }
            if (field?.regPhone.isNullOrBlank()) {
                field = SPUtils.getInstance("reg").run {
                    val reg = getString("regInfo", "")
                    if (reg.isNotBlank()) {
                        netGson.fromJson(reg, LoginBean.LoginUserInfo::class.java)
                    } else {
                        field
                    }
                }
            }
            return field
        }
        set(value) {
            field = value
            SPUtils.getInstance("reg").put("regInfo", value.toGsonStr())
        }
    /**
     * The property already compiles to a JVM setter named setLoginInfo, so this function needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("updateLoginInfo")
    fun setLoginInfo(info: LoginBean.LoginUserInfo?) { loginInfo = info }
    var lat: Double = 0.0
    var lng: Double = 0.0
    var province: String = ""
    var city: String = ""
    var serverIsOnline: Boolean = false

    //按 appKey 区分的当前用户本地存储
    fun getThisUserSp(): SPUtils {
        return SPUtils.getInstance(appKey)
    }

    /**
     * Keyed by appKey so each account keeps its own set; an entry is read from storage only the
     * first time that key is seen.
     */
    private val blackLists = mutableMapOf<String, MutableSet<String>>()

    // Loaded once per appKey, from that user's own store.
    val localBlackList: MutableSet<String>
        get() = blackLists.getOrPut(appKey) { getThisUserSp().getStringSet("blackList").toMutableSet() }

    fun addBlack(uID: String) {
        // The cached set is mutated and then the whole set is written back to the current user's
        // store.
        localBlackList.add(uID)
        getThisUserSp().put("blackList", localBlackList)
    }

    var userInfo: UserInfoBean? = null

    /** 职业 */
    val occupationList: OccupationBean by lazy {
        // Parsed once on first access; the result is iterated as a list of categories, each
        // holding an item list of jobs.
        netGson.fromJson(
            FileUtilW.readAssetFileUtf8String(KApplication.instance.assets, "occupation.json"),
            OccupationBean::class.java
        )
    }

    private val jobType by lazy {
        occupationList.map { it.name }
    }

    val jobDetail: List<List<String>> by lazy {
        occupationList.map {
            it.item.map { it.name }
        }
    }
    /**
     * All jobs across categories flattened into one list; find returns the first match, so a
     * repeated name or id resolves to its first occurrence.
     */
    private val jobList2IndexId: List<OccupationBean.OccupationBeanItem.Item> by lazy {
        occupationList.flatMap { list ->
            list.item
        }
    }

    /**获取职业ID
     * @param job 职业
     * @return Int 职业id
     */
    fun getJobIDByName(job: String): Int {
        // Returns 0 when no job has this name.
        return jobList2IndexId.find { it.name == job }?.id ?: 0
    }

    /**
     * 根据职业ID获取职业
     */
    fun getJobNameByID(jobID: Int): String {
        return jobList2IndexId.find { it.id == jobID }?.name ?: "新兴职业"
    }

    /**
     * @param context 弹出选择器所用的上下文
     * @param defaultJob 历史选择的
     */
    fun selectJob(context: Context, defaultJob: String, afterSelected: (name: String, id: Int) -> Unit) {

        // Finds the saved job and the category that contains it so the picker can open on that
        // position.
        val defaultJobItem = jobList2IndexId.find { it.name == defaultJob }
        var defaultCategoryName = occupationList.find { occ ->
            occ.item.find {
                it == defaultJobItem
            } != null
        }?.name

        // If defaultJob is not found, defaultJobItem stays null, so no category matches,
        // categoryIndex is -1 and both picker defaults fall back to 0.
        val categoryIndex = jobType.indexOf(defaultCategoryName ?: "")
        val jobIndex = jobDetail[if(categoryIndex < 0) 0 else categoryIndex].indexOf(defaultJobItem?.name)

        PopUtil.createOptionsPicker(
            context,
            "选择职业", /*头部标题*/
            OnOptionsSelectListener { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置
                val jobName = jobDetail[options1][options2]
                afterSelected(jobName, getJobIDByName(jobName))
            },
            jobType, jobDetail,
            default1 = if(categoryIndex < 0) 0 else categoryIndex,
            default2 = if (jobIndex >= 0) {
                jobIndex
            } else 0
        ).show()
    }

    /** 身材 */
    val bodyTypeStrList =  listOf("较瘦", "匀称", "微胖")

    /**获取体型字符串
     * @param shape 体型id，0 为不限，超出范围时取最后一项
     * @return String 体型字符串
     */
    fun getShapeStr(shape: Int?): String {
        // null and 0 give "不限"; positive values are 1-based, e.g. 2 gives "匀称"; an index outside
        // the list, e.g. 5 or -1, throws and is caught, giving the last entry "微胖".
        return (shape ?: 0).let weight@ {
            if (it == 0) "不限"
            else {
                try {
                    bodyTypeStrList[if (it > 0) it - 1 else it]
                } catch (e: Exception) {
                    bodyTypeStrList.last()
                }
            }
        }
    }

    val incomeStrList =  listOf("10万以内", "10-30万","30-50万","50-100万","100万以上")
    fun getIncomeStr(income: Int?): String {
        val item = income ?: 0
        return if(item == 0)
            "不限"
        else{
            try {
                // Same 1-based mapping as getShapeStr, e.g. 3 gives "30-50万", but an out-of-range
                // value gives "未知".
                incomeStrList[if (item > 0) item - 1 else item]
            } catch (e: Exception) {
                "未知"
            }
        }
    }

    val marryStrList =  listOf("未婚", "离异1年以内", "离异1-3年", "离异3年以上")
    fun getMarryStatusStr(marital_status: Int?): String {
        val marital = marital_status ?: 0
        return if(marital == 0)
            "不限"
        else{
            try {
                // 1 gives "未婚" and 4 gives "离异3年以上"; values outside that range give "未知".
                marryStrList[if (marital > 0) marital - 1 else marital]
            } catch (e: Exception) {
                "未知"
            }
        }
    }
    fun isMarried(marital_status: Int?): Boolean {
        // True for every result except "未婚", so 0, null ("不限") and out-of-range values ("未知") also
        // count as married.
        return getMarryStatusStr(marital_status) != marryStrList.first()
    }

    val likeStrList =  listOf("不限", "聊天/交友","约会/恋爱","同居/结婚")
    fun getFriendStr(friends_intention: Int?): String {
        val friend = friends_intention ?: 0
        return try {
            // Indexed directly, not 1-based, because "不限" is itself entry 0; 2 gives "约会/恋爱".
            likeStrList[friend]
        } catch (e: Exception) {
            "未知"
        }
    }

    private const val TAG = "CommonInfo"

    const val serUID = "-1"
    const val serNick = "枕爱小助手"
    const val serWelcomeMessage =
        "欢迎使用枕爱，客服在线时间为工作日早上10:00到12:00，下午13:30-18:00，其余时间可以给客服留言，客服会第一时间回复您。"

    const val foreverVipTimeStr = "0000-00-00 00:00:00"

    fun getVipExpiryDate(vipTypeItem: FgtDiamondVip.DiamondType): Long {
        val vipTime =
            when (vipTypeItem.vipType) {//vipType 1:30天 2:90天 其余:365天
                1 -> {
                    30
                }
                2 -> {
                    3 * 30
                }
                else -> 365
            }
        // 86400000 ms is one day; vipType 2 gives 90 days, adding 7,776,000,000 ms to the current
        // time.
        return TimeUtil.currentDate().time + (86400000L * vipTime)
    }

    fun getVipIsHasTime(
        vip: String?
    ): Boolean {
        return if (!vip.isNullOrBlank()) {
            Log.e(TAG, "getVipIsHasTime，timeStr:$vip")
            // The all-zero time string marks a permanent VIP; any other string counts only while
            // its parsed time is after now.
            if (vip == foreverVipTimeStr) true
            else TimeUtil.stringToLong(vip) - Calendar.getInstance().time.time > 0
        } else {
            false
        }
    }

    /**
     * Normal VIP requires both sex 1 and vipLevel 1; vip defaults to the permanent marker, so
     * omitting it returns true for those users.
     */
    fun otherIsNormalVip(sex: Int,vipLevel: Int, vip: String = foreverVipTimeStr): Boolean {
        if (sex == 1 && vipLevel == 1){
            if (vip == foreverVipTimeStr) {
                return true
            }
            if(TimeUtil.stringToLong(vip) - Calendar.getInstance().time.time > 0) {
                return true
            }
        }
        return false
    }

    fun otherIsDiamondVip(vipLevel: Int, vip: String = foreverVipTimeStr): Boolean {
        // Diamond status depends only on vipLevel 2 and the expiry check, not on sex.
        if (vipLevel == 2) {
            if (vip == foreverVipTimeStr) {
                return true
            }
            if(TimeUtil.stringToLong(vip) - Calendar.getInstance().time.time > 0) {
                return true
            }
        }
        return false
    }

    /**
     * @param sex sex == 2 -> R.drawable.meet_woman_header_normal，否则 R.drawable.meet_man_header_noramal
     * @param isCircle true -> R.drawable.icon_header_placeholder
     */
    fun getHeaderPlaceholder(sex: Int? = 0, isCircle: Boolean = true): Int {
        // isCircle takes precedence: the circular placeholder is returned whatever sex is, and sex
        // 2 picks the female image only when isCircle is false.
        return if (isCircle) R.drawable.icon_header_placeholder
        else {
            when (sex) {
                2 -> R.drawable.meet_woman_header_normal
                else -> R.drawable.meet_man_header_noramal
            }
        }
    }

}
