/*
 * Holds every server address the app uses, as compile-time constants. baseUrl ends with "/" and
 * the "v1/" endpoint paths have no leading slash, so http and uploadFile can join them by plain
 * concatenation. The other constants are complete https addresses. Those must go through
 * fullUrlHttp or be used directly, since http would prepend baseUrl to them. Comments beside the
 * paths describe what each endpoint is for.
 */
package com.fenletia.pillowlove.data.http

object NetPath {

    /**
     * Its trailing slash is the only separator between the base and each relative path.
     */
    const val baseUrl:String = "https://app-server.example/api/"
    /**
     * This and the next constant are complete addresses, not paths, so they are never joined to
     * baseUrl.
     */
    const val privacyAgreement = "https://app-server.example/web/privacy.html"
    const val userAgreement = "https://app-server.example/web/user.html"


    /**
     * From here on, each "v1/..." value is a path relative to baseUrl, passed as url inside an
     * http block.
     */
    const val getMobile                 = "v1/getMobile"

    //获取通话token
    const val startCommunication        = "v1/startCommunication"
    const val endCommunication          = "v1/endCommunication" //结束通话
    const val refuseCommunication       = "v1/refuseCommunication" //拒绝通话
    const val communicationHeartbeat    = "v1/communicationHeartbeat" //通话心跳


    const val getUserInfo               = "v1/getUserInfo"
    /**
     * An absolute URL to a public service, with its query string already attached. Send it through
     * fullUrlHttp, because http would put baseUrl in front of it.
     */
    const val getLocationByIpByAmap     = "https://restapi.amap.com/v3/ip?"  + "output=json&key=YOUR_AMAP_KEY"

    const val faceAuth                  = "v1/faceAuth" //人脸认证
    const val homeIndex                 = "v1/index" //获取首页数据

    const val blackList                 = "v1/blackList" //获取黑名单列表
    const val removeBlack               = "v1/removeBlack" //把一个人从黑名单中移除
    const val addBlack                  = "v1/addBlack" //把一个人拉进黑名单
    const val getCloseFriend            = "v1/getCloseFriend" //获取亲密好友列表
    const val getILike                  = "v1/getILike" //获取我喜欢的人列表
    const val getLikeMe                 = "v1/getLikeMe" //获取我的粉丝列表
    const val getAppointmentHeartbeatGift = "v1/getAppointmentHeartbeatGift" //领取预约心动奖励
    const val getAppointmentUsers       = "v1/getAppointmentUsers"  //预约列表
    const val getBatchFieldByIDs        = "v1/getBatchFieldByIDs"   //获取功能使用次数
    const val getChat                   = "v1/getChat"              //获取私聊历史记录
    const val getChatOfflineNum         = "v1/getChatOfflineNum"    //获取对方给自己发送未读消息的数量
    const val getGift                   = "v1/getGift"              //获取礼物列表
    const val getGiftRanking            = "v1/getGiftRanking"       //获取礼物排行榜
    const val getMatchSuccess           = "v1/getMatchSuccess"      //查用户是否匹配成功
    const val getNotice                 = "v1/getNotice"            //获取通知列表
    const val getPillowRecord           = "v1/getPillowRecord"      //消耗心动值记录
    const val getTag                    = "v1/getTag"               //获取标签
    const val getVersionConfig          = "v1/getVersionConfig"     //获取app版本通用配置
    const val getVisitorList            = "v1/getVisitorList"       //获取访客列表
    const val giftForMe                 = "v1/giftForMe"            //收到的礼物
    const val giftFromMe                = "v1/giftFromMe"           //给出的礼物
    const val giveGift                  = "v1/giveGift"             //赠送礼物
    const val otherUserInfo             = "v1/otherUserInfo"        //获取其他用户信息
    const val pastAppointment           = "v1/pastAppointment"      //预约历史
    const val sendCommunication         = "v1/sendCommunication"    //预约呼叫 消耗心动值
    const val setUserTag                = "v1/setUserTag"           //设置标签
    const val uploadAlbum               = "v1/uploadAlbum"          //上传相册
    const val addLike                   = "v1/addLike"              //添加喜欢，或者取消喜欢
    const val reportUser                = "v1/reportUser"           //举报
    const val delAlbum                  = "v1/delAlbum"             //删除相册
    const val getAlbum                  = "v1/getAlbum"             //获取相册
    const val againUploadAlbum          = "v1/againUploadAlbum"     //重新上传相册

    const val checkCode                 = "v1/checkCode"            //校验验证码
    const val dailyLogin                = "v1/dailyLogin"           //首页提示弹框，每日一次
    const val delNotice                 = "v1/delNotice"            //删除通知
    const val cancellation              = "v1/cancellation"         //注销账号
    const val editUser                  = "v1/editUser"             //编辑用户
    const val isPayThreshold            = "v1/isPayThreshold"        //是否买过守护情敌
    const val login                     = "v1/login"                 //登录
    const val editUserData              = "v1/editUserData"         //编辑用户资料
    const val setLikeStatus             = "v1/setLikeStatus"        // 接听拒绝陌陌请求
    const val thresholdUsers             = "v1/thresholdUsers"        // 获取守护情敌列表
    const val sendCode                  = "v1/sendCode"             // 获取验证码接口
    /**
     * The value starts with a capital "F" and is sent exactly as written, unlike its constant
     * name.
     */
    const val feedbackAdd               = "v1/FeedbackAdd"            // 反馈
    const val getPillowAmountGrade      = "v1/getPillowAmountGrade"     //购买枕头
    /**
     * uploadFile appends this to baseUrl. Code refers to it only by the constant name, so the
     * value's differing spelling is kept here and nowhere else.
     */
    const val fileUpload                  = "v1/fileUplode"         //文件上传

}
