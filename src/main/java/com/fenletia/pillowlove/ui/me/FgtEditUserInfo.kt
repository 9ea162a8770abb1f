/*
 * Shows and edits the current user's profile fields. lazyInit observes UserInfoLiveData, copies
 * each value into the private fields below and draws them with renderSub. Each label click opens a
 * city, job or options picker, or moves to the nick or sign editor. A picked value is written to
 * its field and sent on its own through edit. A successful save refreshes UserInfoLiveData, which
 * runs the observer again and redraws every label from the server's values.
 */
package com.fenletia.pillowlove.ui.me

import android.widget.Toast

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.CommonInfo
import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtEditUserInfoBinding
import com.fenletia.pillowlove.ui.ShowVipUpgrade
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.utils.CityInfo
import com.fenletia.pillowlove.utils.PopUtil

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 编辑个人资料
 */
class FgtEditUserInfo : BaseBindingFragment<FgtEditUserInfoBinding>() {

    /**
     * Last city received from the observer. selectCity compares against it, so picking the same
     * city sends no request.
     */
    private var lastCity: String = ""
    /**
     * These fields and lastCity are written by the observer and by the picker callbacks, and
     * renderSub reads them all to fill the labels.
     */
    private var jobID: Int = 0
    private var height: Int = 0
    private var shape: Int = 0
    private var income: Int = 0
    private var marry: Int = 0
    private var friend: Int = 0
    /**
     * Empty when the sign is approved (signStatus 1) or blank. Otherwise it holds the under-review
     * label shown beside the sign entry.
     */
    private var signSubStr = ""

    override val showLeft: Boolean
        get() = true
    override val autoSetBackgroundColor: Boolean
        get() = true
    override val blackToolBar: Boolean
        get() = true
    override val layoutId: Int
        get() = R.layout.fgt_edit_user_info
    override val titleStr: String
        get() = "编辑资料"

    override fun lazyInit() {
        super.lazyInit()

        // Bound to viewLifecycleOwner and run on every emission, including the one after each
        // successful edit, so server values overwrite any local picker changes.
        UserInfoLiveData.instance.simpleObserver(viewLifecycleOwner) {
            binding.labelNick.subText = it.getNickWithReviewStatus()
            lastCity = it.getCity()
            jobID = it.occupation
            height = it.height
            shape = it.shape
            income = it.income
            marry = it.maritalStatus
            friend = it.friendsIntention
            signSubStr = if (it.signStatus == 1 || it.userData.sign.isBlank()) "" else "审核中"

            binding.labelBirth.subText = it.birthday
            renderSub()
        }

        binding.labelNick.onClick {
            val user = UserInfoLiveData.instance.value
            // A null user also gets the diamond dialog, not the nick editor.
            if (user != null && user.canEditNick()) {
                start(FgtEditNick())
            } else {
                ShowVipUpgrade.showDiamondTipDlg()
            }
        }

        binding.labelCity.onClick {
            selectCity()
        }

        binding.labelOcc.onClick {
            selectJob()
        }

        binding.labelHeight.onClick {
            selectHeight()
        }

        binding.labelShape.onClick {
            selectShape()
        }

        binding.labelIncome.onClick {
            selectIncome()
        }

        binding.labelMar.onClick {
            selectMarry()
        }

        binding.labelFriend.onClick {
            selectLike()
        }

        binding.labelLove.onClick {
            val user = UserInfoLiveData.instance.value
            // Men who are not certified members get the VIP tip dialog instead of the sign editor.
            if (user != null && !user.isVip && user.sex == 1)
                ShowVipUpgrade.showVipTipDlg()
            else start(FgtEditSign())

        }
    }

    /**
     * Height is printed as a raw number, so an unset height shows "0". The nick and birthday
     * labels are set only in the observer.
     */
    private fun renderSub() {
        binding.labelCity.subText = lastCity
        binding.labelOcc.subText = CommonInfo.getJobNameByID(jobID)
        binding.labelHeight.subText = "$height"
        binding.labelShape.subText = CommonInfo.getShapeStr(shape)
        binding.labelIncome.subText = CommonInfo.getIncomeStr(income)
        binding.labelMar.subText = CommonInfo.getMarryStatusStr(marry)
        binding.labelFriend.subText = CommonInfo.getFriendStr(friend)
        binding.labelLove.subText = signSubStr

    }

    private fun selectCity() {
        CityInfo.showCity(requireActivity(), false) {
            if (it != lastCity) {
                edit(city = it)
            }
        }
    }

    private fun selectJob() {
        // The current job name is the preselection. The callback stores the new ID before the
        // request, and because renderSub is not called here, the occupation label changes only
        // when the observer fires after a refresh.
        CommonInfo.selectJob(
            requireContext(),
            CommonInfo.getJobNameByID(jobID)
        ) {_,selectedJobID ->
            jobID = selectedJobID
            edit(jobID = "${jobID}")
        }
    }

    private fun selectHeight() {
        // The range 109..210 is inclusive, which gives 102 entries with "109" at index 0. For a
        // stored height of 170 the default index is 61. A stored height outside this range gives
        // indexOf -1, which pvPicker clamps to 0.
        val list = (109..210).map { it.toString() }
        var initDefault = "160"
        if (height != 0) {
            initDefault = "$height"
        } else {
            val userInfo = CommonInfo.loginInfo
            // An unset height defaults to 175 when gender is 1 and to 160 otherwise.
            if (userInfo != null && userInfo.gender == 1) initDefault = "175"
        }
        pvPicker("选择身高", list, list.indexOf(initDefault)) {
            height = list[it].toInt()
            edit(height = height.toString())
        }
    }

    private fun selectShape() {
        // The stored code is mapped to its string and then looked up in the list. A code with no
        // match gives -1, which pvPicker turns into 0.
        val defaultPosition = CommonInfo.bodyTypeStrList.indexOf(CommonInfo.getShapeStr(shape))
        pvPicker("选择体型", CommonInfo.bodyTypeStrList, defaultPosition) {
            // Picker positions start at 0 but the stored codes start at 1: position 2 is saved as
            // 3. selectIncome and selectMarry do the same, while selectLike stores the position
            // unchanged.
            shape = it + 1
            edit(shape = shape.toString())
        }
    }

    private fun selectIncome() {
        val defaultPosition = CommonInfo.incomeStrList.indexOf(CommonInfo.getIncomeStr(income))
        pvPicker("选择年收入", CommonInfo.incomeStrList, defaultPosition) {
            income = it + 1
            edit(income = income.toString())
        }
    }

    private fun selectMarry() {
        val defaultPosition = CommonInfo.marryStrList.indexOf(CommonInfo.getMarryStatusStr(marry))
        pvPicker("选择婚姻状态", CommonInfo.marryStrList, defaultPosition) {
            marry = it + 1
            edit(marry = marry.toString())
        }
    }

    private fun selectLike() {
        val defaultPosition = CommonInfo.likeStrList.indexOf(CommonInfo.getFriendStr(friend))
        pvPicker("选择交友意向", CommonInfo.likeStrList, defaultPosition) {
            friend = it
            edit(friend = friend.toString())
        }
    }

    private fun pvPicker(
        title: String,
        list: List<String>,
        defaultPosition: Int = 0,
        checked: ((position: Int) -> Unit)
    ) {
        // Only the first column's index is passed to checked. renderSub then redraws the labels
        // straight away, before the server answers.
        PopUtil.createOptionsPicker(
            requireContext(),
            title,
            OnOptionsSelectListener { options1, _, _, _ ->
                checked.invoke(options1)

                //更新UI数据
                renderSub()
            },
            list,
            null,
            null,
            if (defaultPosition < 0) 0 else defaultPosition,
            null,
            null,
            "取消",
            "保存",
            false
        ).show()
    }

    /**
     * Every argument defaults to an empty string and only non-blank ones become request params, so
     * each caller sends just the one field it names.
     */
    private fun edit(
        city: String = "",
        jobID: String = "",
        height: String  = "",
        income: String  = "",
        marry: String = "",
        friend: String = "",
        shape: String = ""
    ) {
        http {
            url = "v1/editUser"

            if (city.isNotBlank())
                params["city"] = city

            if (jobID.isNotBlank())
                params["occupation"] = jobID

            if (height.isNotBlank())
                params["height"] = height

            if (shape.isNotBlank())
                params["shape"] = shape

            if (income.isNotBlank())
                params["income"] = income

            if (marry.isNotBlank())
                params["marital_status"] = marry

            if (friend.isNotBlank())
                params["friends_intention"] = friend


            // Shows the server's message and refreshes the shared user data, which feeds the new
            // values back through the observer in lazyInit.
            onSuccessWithMsg { _,hintStr ->
                Toast.makeText(requireActivity(), hintStr, Toast.LENGTH_SHORT).show()
                UserInfoLiveData.refresh()
            }
        }
    }

}
