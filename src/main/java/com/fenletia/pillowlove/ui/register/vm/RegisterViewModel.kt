/*
 * Holds the registration form state and sends it to the backend in two steps: the basic profile
 * (avatar, nickname, birthday, job) and the match preferences. completeInfoByEditUser checks the
 * fields and uploads the avatar file. It then posts to v1/editUser whether or not the upload
 * worked, and reports the result through completeInfoResult. saveMatchInfo sends the numeric
 * preference codes to the same endpoint and reports through saveMatchInfoSuccess.
 */
package com.fenletia.pillowlove.ui.register.vm

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.CommonRepository
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.uploadFile
import com.fenletia.pillowlove.ui.base.BaseAndroidViewModel
import com.fenletia.pillowlove.utils.NickName
import com.fenletia.pillowlove.utils.PopUtil
import com.fenletia.pillowlove.utils.TimeUtil

import java.util.Calendar

class RegisterViewModel(private val commonRepository: CommonRepository) : BaseAndroidViewModel(){
    var openStatus = false
    /**
     * Built on the first selectBirthday call and reused on later calls.
     */
    private var pvTimerPicker: TimePickerView? = null
    var wantWomanType = 1
    var wantWomanJob = 1
    var wantWomanRelationship = 1

    val randomNickname = MutableLiveData("") //要注册的昵称
    val customNickname = MutableLiveData("")
    val birth = MutableLiveData("") //生日
    val jobText = MutableLiveData("") //职业
    var headerFilePath = "" //头像地址文件
    var headerUrl = MutableLiveData("")//头像网络地址
    val completeInfoResult = MutableLiveData<Boolean>() //完善基本信息的结果
    /**
     * Preference codes start at 1 and are sent as strings by saveMatchInfo.
     */
    var height = 1
    var shape = 1
    var income = 1
    var maritalStatus = 1
    var friendsIntention = 1
    var saveMatchInfoSuccess = MutableLiveData<Boolean>(false)

    /**
     * 选择职业
     */
    fun selectJob(v: View) {
        // The job ID from the callback is ignored; submission looks the ID up again from the name
        // with getJobIDByName.
        CommonInfo.selectJob(v.context, jobText.value ?: "") { job, jobID ->
            jobText.value = job
        }
    }

    /**
     * 选择生日
     */
    fun selectBirthday(v: View) {
        if (pvTimerPicker != null) {
            pvTimerPicker!!.show()
        } else {
            val now = Calendar.getInstance()
            // Now holds today's date minus 18 years.
            now.add(Calendar.YEAR, -18)

            pvTimerPicker = PopUtil.createTimerPicker(
                v.context, OnTimeSelectListener {
                    // Calendar months are zero-based, so the set call below means 1 February 1960.
                    date, v -> birth.value = TimeUtil.dateToString(date)
                },
                "选择生日", Calendar.getInstance().apply {
                    set(1960, 1, 1)
                }, now, now
            )
            pvTimerPicker?.show()
        }
    }

    /**
     * 随机名字
     */
    fun randomNickname() {
        //生成昵称
        randomNickname.value = NickName.randomName(3)
    }

    /**
     * 完善基本信息
     */
    fun completeInfoByEditUser() {
        if (headerFilePath.isBlank()) {
            toast("请选择头像")
            return
        }
        // Passes when either nickname is non-blank; `!= false` makes a null value count as blank.
        if (customNickname.value?.isBlank() != false && randomNickname.value?.isBlank() != false) {
            toast("请输入昵称")
            return
        }
        if (birth.value?.isBlank() != false) {
            toast("请选择生日")
            return
        }
        if (jobText.value?.isBlank() != false) {
            toast("请选择职业")
            return
        }
        // Runs after all field checks, so a submit while a request is still running does nothing.
        if (loading.value == true) {
            return
        }

        //提交基本信息到后台
        loading.postValue(true)
        val nick = randomNickname.value ?: ""//随机生成的昵称
        val editNick = customNickname.value ?: "" //用户手动输入的昵称
        val birth = birth.value ?: ""
        // The blank check above returns early on null, so jobText.value is non-null here.
        val jobID = CommonInfo.getJobIDByName(jobText.value!!)

        //调用修改注册信息接口
        val setUserInfo = {
            http {
                url = "v1/editUser"
                // Image is sent only when the upload returned a URL; after a failed upload
                // headerUrl is cleared, so the key is left out.
                if (!headerUrl.value.isNullOrBlank()) {
                    params.put("image", headerUrl.value!!)
                }
                params.put("nick", nick)
                params.put("editNick", editNick)
                params.put("birthday", birth)
                params.put("occupation", jobID.toString())
                onFinish {
                    loading.postValue(false)
                }
                onSuccessJustDataPart {
                    // Stores the custom nickname if it is non-blank, otherwise the random one; for
                    // example, editNick "  " with nick "Abc" stores "Abc".
                    CommonInfo.loginInfo?.updateCompleteInfo(headerUrl.value
                        ?: "", editNick.takeIf {
                        it.isNotBlank()
                    } ?: nick, birth, jobID)
                    completeInfoResult.postValue(true)
                }
                onFail { _, msg ->
                    KApplication.toast(msg)
                    completeInfoResult.postValue(false)
                }
            }
        }

        //上传头像
        if (headerFilePath.isNotBlank()) {
            // On upload failure the user is told and the profile is still saved without an avatar;
            // on success the returned path goes into headerUrl before saving.
            uploadFile(headerFilePath, {
                headerUrl.value = ""
                toast("头像上传失败")
                setUserInfo()
            }, {
                headerUrl.value = it.path
                setUserInfo()
            })
        } else {
            setUserInfo()
        }
    }

    /**
     * 保存匹配信息
     */
    fun saveMatchInfo() {
        // Uses setValue rather than postValue, so this must be called on the main thread.
        loading.value = true
        http {
            url = "v1/editUser"
            params.put("height", height.toString())
            params.put("shape", shape.toString())
            params.put("income", income.toString())
            params.put("marital_status", maritalStatus.toString())
            params.put("friends_intention", friendsIntention.toString())
            params.put("status", "0")
            onFinish {
                loading.value = false
            }
            onSuccess {
                // Updates the cached login info with the same values that were sent, only if
                // loginInfo is not null.
                CommonInfo.loginInfo?.updateMatchInfo(
                    height, shape, income, maritalStatus, friendsIntention
                )
                saveMatchInfoSuccess.postValue(true)
            }
            onFail { _, msg ->
                KApplication.toast(msg)
                saveMatchInfoSuccess.postValue(false)
            }
        }
    }
}
