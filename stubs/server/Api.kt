// Stand-in for the app's server: the HTTP API under /api/ (bodies {code, msg, data}), working on State.
package stubserver

import com.google.gson.JsonParser

/** A failed call: the code (ResponseCode), the message the app shows, and data when the caller reads it. */
class Fail(val code: Int, override val message: String, val data: Any? = null) : Exception(message)

/** A successful answer with a message the app shows. */
class Ok(val data: Any?, val msg: String)

class Api(private val state: State, private val chat: Chat) {
    companion object {
        const val SUCCESS = 0
        const val AUTH_ERROR = 1
        const val PARAM_ERROR = 2
        const val SUCCESS_EMPTY = 3
        /** AccountErrorHttpInterceptor looks for this message with code 3 and no data. */
        const val CLOSED = "该账号已注销或因违规使用已被永久封禁"
        private val PUBLIC = setOf("v1/sendCode", "v1/checkCode", "v1/login", "v1/thresholdUsers", "v1/getVersionConfig", "v1/FeedbackAdd", "v1/fileUplode")
        private const val PAGE = 20
        private const val CODE_LIFE = 10 * 60_000L
    }

    /** The cards each user was served since their last first page of v1/index. */
    private val served = mutableMapOf<Int, MutableSet<Int>>()

    /** Answers one call; `path` is relative to /api/, `file` the multipart part "file" (name, type, bytes). */
    fun handle(path: String, p: Map<String, String>, appKey: String, file: Triple<String, String, ByteArray>?): Triple<Int, String, Any?> = try {
        val me = state.userByKey(appKey)
        if (me != null && me.cancelled) throw Fail(SUCCESS_EMPTY, CLOSED)
        if (me == null && path !in PUBLIC) throw Fail(AUTH_ERROR, "登录已失效，请重新登录")
        val pay = Regex("v1/pay/(thresholdOrder|vipOrder|pillowAmountOrder|appointmentOrder)/([12])/0").matchEntire(path)
        when (val r = if (pay != null) order(me!!, pay.groupValues[1], pay.groupValues[2].toInt(), p) else route(path, p, me, file)) {
            is Ok -> Triple(SUCCESS, r.msg, r.data)
            else -> Triple(SUCCESS, "success", r)
        }
    } catch (f: Fail) {
        Triple(f.code, f.message, f.data)
    }

    private fun Map<String, String>.str(key: String) = this[key] ?: throw Fail(PARAM_ERROR, "缺少参数$key")
    private fun Map<String, String>.int(key: String) = str(key).toIntOrNull() ?: throw Fail(PARAM_ERROR, "参数错误$key")
    private fun Map<String, String>.page() = this["page"]?.toIntOrNull() ?: 0
    private fun other(id: Int) = state.user(id)?.takeIf { !it.cancelled } ?: throw Fail(PARAM_ERROR, "该用户已注销或被封禁")

    /** Cursor paging: the items after the one whose id is `cursor` (0 = from the start). */
    private fun <T> List<T>.after(cursor: Int, id: (T) -> Int): List<T> {
        val from = if (cursor == 0) 0 else indexOfFirst { id(it) == cursor } + 1
        return if (from == 0 && cursor != 0) emptyList() else drop(from).take(PAGE)
    }

    private fun route(path: String, p: Map<String, String>, me: User?, file: Triple<String, String, ByteArray>?): Any? = when (path) {
        "v1/sendCode" -> {
            val phone = p.str("phone")
            if (!Regex("1\\d{10}").matches(phone)) throw Fail(PARAM_ERROR, "请输入正确的手机号")
            val code = (1000 + random.nextInt(9000)).toString()
            state.smsCodes[phone] = code to System.currentTimeMillis()
            // The code is only printed to the console, so the tester reads it from this output to
            // pass checkCode, whereas a server handing out real codes would text it to the phone.
            println("[stub-server] SMS code for $phone: $code")
            Ok(null, "验证码已发送")
        }
        "v1/checkCode" -> {
            val phone = p.str("phone")
            val (code, at) = state.smsCodes[phone] ?: throw Fail(PARAM_ERROR, "请先获取验证码")
            if (System.currentTimeMillis() - at > CODE_LIFE) throw Fail(PARAM_ERROR, "验证码已过期")
            if (p.str("code") != code) throw Fail(PARAM_ERROR, "验证码错误")
            state.smsCodes.remove(phone)
            state.verified[phone] = System.currentTimeMillis()
            Ok(null, "验证成功")
        }
        "v1/login" -> {
            val phone = p.str("phone")
            val at = state.verified.remove(phone)
            if (at == null || System.currentTimeMillis() - at > CODE_LIFE) throw Fail(PARAM_ERROR, "请先验证手机号")
            val found = state.userByPhone(phone)
            if (found != null && found.cancelled) throw Fail(SUCCESS_EMPTY, CLOSED)
            val u = found ?: User(state.users.maxOf { it.id } + 1, phone).also { state.users += it }
            if (u.appKey.isBlank()) u.appKey = randomHex(16)
            mapOf("type" to if (found == null) 1 else 2, "sex" to u.sex, "appKey" to u.appKey, "userData" to mapOf(
                "sex" to u.sex, "status" to u.status, "image" to u.image, "nick" to u.nick, "birthday" to u.birthday,
                "occupation" to u.occupation, "height" to u.height, "shape" to u.shape, "income" to u.income,
                "marital_status" to u.marital, "friends_intention" to u.friendsIntention, "stroy" to u.story,
                "want_type" to u.wantType, "want_occupation" to u.wantOccupation, "want_relationship" to u.wantRelationship,
                "thresholdOrder" to u.threshold
            ))
        }
        "v1/getVersionConfig" -> mapOf("path" to "", "thresholdStatus" to state.thresholdStatus, "closeThresholdStatus" to state.closeThresholdStatus)
        "v1/thresholdUsers" -> state.users.filter { it.sex == 2 && !it.cancelled && it.image.isNotBlank() }
            .map { mapOf("age" to it.age, "height" to it.height, "image" to it.image, "nick" to it.nick) }
        "v1/editUser" -> editUser(me!!, p)
        "v1/editUserData" -> {
            p["show_city"]?.let { me!!.showCity = it }
            p["show_min_age"]?.let { me!!.showMinAge = p.int("show_min_age") }
            p["show_max_age"]?.let { me!!.showMaxAge = p.int("show_max_age") }
            p["appointment_intention"]?.let { me!!.appointmentIntention = p.int("appointment_intention") }
            p["sign"]?.let { me!!.sign = it }
            p["show_close_friend"]?.let { me!!.showCloseFriend = p.int("show_close_friend") }
            p["message_notice"]?.let { me!!.messageNotice = p.int("message_notice") }
            p["like_notice"]?.let { me!!.likeNotice = p.int("like_notice") }
            p["match_notice"]?.let { me!!.matchNotice = p.int("match_notice") }
            p["visitor_notice"]?.let { me!!.visitorNotice = p.int("visitor_notice") }
            Ok(null, "设置成功")
        }
        "v1/getUserInfo" -> userInfo(me!!)
        "v1/isPayThreshold" -> if (me!!.threshold == 1) Ok(null, "已支付") else throw Fail(PARAM_ERROR, "尚未支付")
        "v1/dailyLogin" -> {
            if (me!!.dailyLogin == today()) throw Fail(PARAM_ERROR, "今日已领取")
            val amount = if (me.threshold == 1) 10 else 2
            me.dailyLogin = today()
            me.pillowGive += amount
            state.coin(me, amount.toDouble(), "每日登录")
            amount
        }
        "v1/index" -> {
            val quota = if (me!!.threshold == 1 || me.diamond) 60 else 30
            val num = maxOf(0, quota - state.likes.count { it.from == me.id && it.time.startsWith(today()) })
            val seen = served.getOrPut(me.id) { mutableSetOf() }
            if (p.page() == 0) seen.clear()
            val list = state.candidates(me).filter { state.likeOf(me.id, it.id) == null && it.id !in seen }.take(minOf(10, num))
            seen += list.map { it.id }
            mapOf("num" to num, "list" to list.map { otherInfo(me, it) })
        }
        "v1/addLike" -> {
            val like = p["status"] != "3"
            val target = other(p.int("likeUid"))
            state.judge(me!!, target.id, like)
            val both = like && state.mutual(me.id, target.id)
            Ok(if (both) 1 else 0, if (both) "配对成功" else "操作成功")
        }
        "v1/setLikeStatus" -> {
            // The likes list sends the like's id, the pairing screen the user's id.
            val id = p.int("id")
            val from = state.likes.find { it.id == id && it.to == me!!.id }?.from ?: id
            state.judge(me!!, other(from).id, p.str("status") == "1")
            Ok(null, "操作成功")
        }
        "v1/addBlack" -> {
            val target = other(p.int("uid"))
            if (state.blacks.none { it.owner == me!!.id && it.target == target.id }) state.blacks += Black(state.nextId(), me!!.id, target.id, now())
            Ok(null, "已加入黑名单")
        }
        "v1/blackList" -> state.blacks.filter { it.owner == me!!.id }.reversed().after(p.page()) { it.id }.map {
            val u = state.user(it.target)!!
            mapOf("b_uid" to u.id, "id" to it.id, "image" to u.image, "nick" to u.nick, "age" to u.age, "time" to it.time)
        }
        "v1/removeBlack" -> if (state.blacks.removeIf { it.id == p.int("id") && it.owner == me!!.id }) Ok(null, "已移出黑名单")
            else throw Fail(PARAM_ERROR, "记录不存在")
        "v1/otherUserInfo" -> {
            val u = other(p.int("uid"))
            if (u.id != me!!.id) state.visits += Visit(me.id, u.id, now())
            otherInfo(me, u)
        }
        "v1/getGiftRanking" -> {
            val byGiver = p.str("type") == "wealth"
            val sums = state.giftRecords.groupBy { if (byGiver) it.from else it.to }
                .mapValues { (_, l) -> l.sumOf { it.gift.amount } }.toList().sortedByDescending { it.second }
            val index = sums.indexOfFirst { it.first == me!!.id }
            mapOf(
                "list" to sums.take(50).map { (id, amount) ->
                    state.user(id)!!.let { mapOf("amount" to amount, "id" to id, "image" to it.image, "nick" to it.nick) }
                },
                "self" to mapOf("amount" to (sums.getOrNull(index)?.second ?: 0), "index" to index + 1)
            )
        }
        "v1/getGift" -> state.gifts.map(::gift)
        "v1/getAppointmentHeartbeatGift" -> mapOf("gift" to state.gifts.map(::gift), "msg" to state.giftReasons)
        "v1/giveGift" -> {
            val gift = state.gifts.find { it.id == p.int("giftID") } ?: throw Fail(PARAM_ERROR, "礼物不存在")
            val to = other(p.int("giveUid"))
            if (to.id == me!!.id || state.blocked(me.id, to.id)) throw Fail(PARAM_ERROR, "无法赠送给该用户")
            if (!state.pay(me, gift.amount.toDouble(), "赠送礼物给${to.nick}")) throw Fail(PARAM_ERROR, "枕头不足，请先充值")
            to.profitGive += gift.amount
            state.giftRecords += GiftRecord(state.nextId(), me.id, to.id, gift, now())
            p["msg"]?.takeIf { it.isNotBlank() }?.let { chat.deliver(me, to, it, 1, randomHex(8)) }
            Ok(null, "赠送成功")
        }
        "v1/getAppointmentUsers" -> {
            if (me!!.image.isBlank()) throw Fail(PARAM_ERROR, "请先上传头像", 1)
            if (me.sex == 2 && me.isAuth == 0) throw Fail(PARAM_ERROR, "请先真人认证", 2)
            if (me.sex == 1 && datesToday(me) >= dailyDates(me) + me.extraDates) throw Fail(PARAM_ERROR, "今日约会次数已用完", 3)
            state.candidates(me).filter { chat.online(it.id) }.shuffled().take(1).map { mapOf("id" to it.id) }
        }
        "v1/pastAppointment" -> state.rooms.filter { me!!.id == it.caller || me.id == it.callee }.reversed().after(p.page()) { it.id }.map {
            val u = state.user(it.other(me!!.id))!!
            mapOf(
                "birthday" to u.age, "end_time" to it.endTime, "hot" to it.hot, "id" to it.id, "image" to u.image, "match_uid" to u.id,
                "nick" to u.nick, "sex" to u.sex, "status" to it.status, "time" to it.time, "video_time" to it.videoTime, "voice_time" to it.voiceTime
            )
        }
        "v1/getTag" -> state.tags.mapIndexed { i, t -> mapOf("id" to i + 1, "tag" to t) }.after(p.page()) { it["id"] as Int }
        "v1/setUserTag" -> {
            val u = other(p.int("uid"))
            val tags = try {
                JsonParser.parseString(p.str("tags")).asJsonArray.map { it.asJsonObject.get("tag").asString.trim() }
            } catch (e: Exception) {
                throw Fail(PARAM_ERROR, "标签格式错误")
            }
            tags.filter { it.isNotBlank() }.distinct().take(4).forEach { u.tags[it] = (u.tags[it] ?: 0) + 1 }
            Ok(null, "评价成功")
        }
        "v1/sendCommunication" -> {
            val u = other(p.int("uid"))
            if (u.id == me!!.id || state.blocked(me.id, u.id)) throw Fail(PARAM_ERROR, "无法与该用户通话")
            if (me.sex == 1 && me.coins < 30) throw Fail(PARAM_ERROR, "枕头不足，请先充值")
            val room = Room(state.nextId(), me.id, u.id, randomHex(16), now()).also { state.rooms += it }
            mapOf("id" to room.id, "roomid" to room.id, "token" to room.token, "status" to room.status, "type" to room.type)
        }
        "v1/startCommunication" -> {
            val room = room(me!!, p)
            if (room.started.isBlank()) {
                if (me.sex == 1 && datesToday(me) >= dailyDates(me) && me.extraDates > 0) me.extraDates--
                room.started = now()
                room.type = p.int("type")
            }
            Ok(null, "success")
        }
        "v1/communicationHeartbeat" -> {
            val room = room(me!!, p)
            val video = p.int("type") == 2
            val price = if (video) 60 else 30
            val u = state.user(room.other(me.id))!!
            val what = (if (video) "视频通话" else "语音通话") + "(${u.nick})1分钟"
            if (!state.pay(me, price.toDouble(), what)) throw Fail(PARAM_ERROR, "枕头不足，请先充值")
            u.profitAmount += price
            room.hot += 10
            if (video) room.videoTime += 60 else room.voiceTime += 60
            mapOf("hot" to room.hot, "amount" to me.coins.toInt())
        }
        "v1/endCommunication", "v1/refuseCommunication" -> {
            val room = room(me!!, p)
            room.status = if (path == "v1/endCommunication") 1 else 2
            room.endTime = now()
            Ok(null, "success")
        }
        "v1/getChatOfflineNum" -> state.messages.filter { it.to == me!!.id && !it.delivered && it.from != -1 }
            .groupBy { it.from }.map { (from, l) -> mapOf("from_uid" to from, "count" to l.size) }
        "v1/getChat" -> {
            val fromUid = p.str("fromUid")
            val from = if (fromUid.startsWith("services_")) -1 else fromUid.toIntOrNull() ?: throw Fail(PARAM_ERROR, "参数错误fromUid")
            state.messages.filter { it.from == from && it.to == me!!.id && !it.delivered }.map {
                it.delivered = true
                mapOf("data" to chat.gson.toJson(mapOf("msg" to it.msg, "flag" to it.flag, "msgType" to it.msgType)), "time" to it.time)
            }
        }
        "v1/getBatchFieldByIDs" -> p.str("ids").split(",").mapNotNull { it.trim().toIntOrNull()?.let(state::user) }.map {
            mapOf(
                "id" to it.id, "image" to it.image, "isAuth" to it.isAuth, "isPayThresholdOrder" to it.threshold, "nick" to it.nick,
                "sex" to it.sex, "vip" to it.vip, "isBlack" to if (state.blacks.any { b -> b.owner == me!!.id && b.target == it.id }) 1 else 0
            )
        }
        "v1/fileUplode" -> {
            val (name, type, bytes) = file ?: throw Fail(PARAM_ERROR, "请选择文件")
            val ext = name.substringAfterLast('.', "bin").filter { it.isLetterOrDigit() }.take(5)
            val url = state.upload("${state.nextId()}-${randomHex(4)}.$ext", type, bytes)
            Ok(mapOf("path" to url, "url" to url), "上传成功")
        }
        "v1/getAlbum" -> state.albums.filter { it.uid == p.int("uid") && (p["status"] != "1" || it.status == 1) }.reversed()
            .after(p.page()) { it.id }.map { mapOf("id" to it.id, "path" to it.path, "status" to it.status, "type" to it.type) }
        "v1/uploadAlbum" -> {
            state.albums += Album(state.nextId(), me!!.id, p.str("path"), p["type"]?.toIntOrNull() ?: 1)
            state.notice(me, 2, "你上传的相册已通过审核")
            Ok(null, "上传成功")
        }
        "v1/delAlbum" -> if (state.albums.removeIf { it.id == p.int("id") && it.uid == me!!.id }) Ok(null, "删除成功")
            else throw Fail(PARAM_ERROR, "相册不存在")
        "v1/faceAuth" -> {
            if (p.str("face").substringAfterLast("/uploads/") !in state.uploads) throw Fail(PARAM_ERROR, "认证失败，请重新认证")
            me!!.isAuth = 1
            state.notice(me, 3, "你的真人认证已通过")
            Ok(null, "认证成功")
        }
        "v1/getCloseFriend" -> {
            val u = other(p.int("uid"))
            if (u.id != me!!.id && u.showCloseFriend == 0) emptyList()
            else friends(u).after(p.page()) { it.first.id }.map { (f, _, time) ->
                mapOf("age" to f.age, "city" to f.city, "id" to f.id, "image" to f.image, "nick" to f.nick, "sex" to f.sex, "time" to time, "uid" to f.id)
            }
        }
        "v1/getILike" -> state.likes.filter { it.from == me!!.id && it.like }.reversed().after(p.page()) { it.id }.map {
            val u = state.user(it.to)!!
            mapOf("id" to it.id, "image" to u.image, "nick" to u.nick, "sex" to u.sex, "birthday" to u.age, "city" to u.city, "time" to it.time, "uid" to u.id)
        }
        "v1/getLikeMe" -> state.likes.filter { it.to == me!!.id && it.like }.reversed().after(p.page()) { it.id }.map {
            val u = state.user(it.from)!!
            val answer = state.likeOf(me!!.id, u.id)
            mapOf(
                "id" to it.id, "image" to u.image, "nick" to u.nick, "sex" to u.sex, "time" to it.time, "uid" to u.id, "birthday" to u.age,
                "city" to u.city, "likeStatus" to when (answer?.like) { true -> 1; false -> 2; null -> 0 }
            )
        }
        "v1/getMatchSuccess" -> state.likes.filter { it.from == me!!.id && it.like && state.mutual(me.id, it.to) }.reversed().after(p.page()) { it.id }.map {
            val u = state.user(it.to)!!
            mapOf(
                "birthday" to u.age, "city" to u.city, "id" to it.id, "image" to u.image, "like_uid" to me!!.id, "nick" to u.nick,
                "sex" to u.sex, "time" to it.time, "uid" to u.id
            )
        }
        "v1/getVisitorList" -> state.visits.filter { it.to == me!!.id }.groupBy { it.from }.toList().sortedByDescending { it.second.last().time }
            .after(p.page()) { it.first }.map { (from, l) ->
                val u = state.user(from)!!
                mapOf("id" to u.id, "image" to u.image, "nick" to u.nick, "time" to l.last().time, "num" to l.size, "birthday" to u.age)
            }
        "v1/giftForMe" -> state.giftRecords.filter { it.to == me!!.id }.reversed().after(p.page()) { it.id }.map {
            val u = state.user(it.from)!!
            mapOf("gift_id" to it.gift.id, "id" to it.id, "image" to u.image, "name" to it.gift.name, "nick" to u.nick,
                "path" to it.gift.path, "show_path" to it.gift.showPath, "time" to it.time, "uid" to u.id)
        }
        "v1/giftFromMe" -> state.giftRecords.filter { it.from == me!!.id }.reversed().after(p.page()) { it.id }.map {
            val u = state.user(it.to)!!
            mapOf("gift_id" to it.gift.id, "give_uid" to u.id, "id" to it.id, "image" to u.image, "name" to it.gift.name, "nick" to u.nick,
                "path" to it.gift.path, "show_path" to it.gift.showPath, "time" to it.time)
        }
        "v1/getPillowAmountGrade" -> mapOf(
            "amount" to me!!.coins,
            "list" to state.coinGrades.map { (amount, coins, give) -> mapOf("amount" to amount, "pillow_amount" to coins, "give" to give) },
            "isOne" to if (state.orders.none { it.uid == me.id && it.kind == "pillowAmountOrder" && it.paid }) 1 else 0
        )
        "v1/getPillowRecord" -> mapOf("amount" to me!!.coins, "record" to state.coinRecords.filter { it.uid == me.id }.reversed()
            .after(p.page()) { it.id }.map { mapOf("amount" to it.amount, "id" to it.id, "msg" to it.msg, "time" to it.time) })
        "v1/getNotice" -> state.notices.filter { it.uid == me!!.id }.reversed().after(p.page()) { it.id }
            .map { mapOf("content" to it.content, "create_time" to it.time, "id" to it.id, "type" to it.type) }
        "v1/reportUser" -> {
            val u = other(p.int("ruid"))
            state.reports += Report(me!!.id, u.id, p.str("type"), p["msg"] ?: "", p["image"] ?: "", now())
            state.notice(me, 4, "你对${u.nick}的举报已收到，我们会尽快处理")
            Ok(null, "举报成功")
        }
        "v1/FeedbackAdd" -> {
            state.feedbacks += Feedback(me?.id ?: 0, p.str("phone"), p.str("content"), p["image"] ?: "", p["type"] ?: "", now())
            Ok(null, "提交成功，感谢你的反馈")
        }
        "v1/cancellation" -> {
            me!!.cancelled = true
            Ok(null, "注销成功")
        }
        else -> throw Fail(PARAM_ERROR, "接口不存在")
    }

    private fun editUser(me: User, p: Map<String, String>): Ok {
        p["sex"]?.let {
            val sex = p.int("sex")
            if (sex !in 1..2 || me.sex != 0 && me.sex != sex) throw Fail(PARAM_ERROR, "性别不可修改")
            if (me.sex == 0 && sex == 1) {
                me.pillowGive += 10
                state.coin(me, 10.0, "注册赠送")
            }
            me.sex = sex
        }
        p["want_type"]?.let { me.wantType = p.int("want_type") }
        p["want_occupation"]?.let { me.wantOccupation = p.int("want_occupation") }
        p["want_relationship"]?.let { me.wantRelationship = p.int("want_relationship") }
        p["image"]?.let {
            me.image = it
            state.notice(me, 1, "你的头像已通过审核")
        }
        (p["editNick"]?.takeIf { it.isNotBlank() } ?: p["nick"]?.takeIf { it.isNotBlank() })?.let { me.nick = it }
        p["birthday"]?.let { me.birthday = it }
        p["occupation"]?.let { me.occupation = p.int("occupation") }
        p["height"]?.let { me.height = p.int("height") }
        p["shape"]?.let { me.shape = p.int("shape") }
        p["income"]?.let { me.income = p.int("income") }
        p["marital_status"]?.let { me.marital = p.int("marital_status") }
        p["friends_intention"]?.let { me.friendsIntention = p.int("friends_intention") }
        p["status"]?.let { me.status = p.int("status") }
        p["city"]?.let { me.city = it }
        p["story"]?.let { me.story = it }
        return Ok(null, "修改成功")
    }

    /** Paid pairing dates a man has a day: 3, one more as a certified member; bought single dates come on top. */
    private fun dailyDates(u: User) = 3 + u.threshold
    private fun datesToday(u: User) = state.rooms.count { (it.caller == u.id || it.callee == u.id) && it.started.startsWith(today()) }

    private fun room(me: User, p: Map<String, String>) =
        state.rooms.find { it.id == p.int("id") && (it.caller == me.id || it.callee == me.id) && it.status == 0 } ?: throw Fail(PARAM_ERROR, "通话已结束")

    private fun order(me: User, kind: String, channel: Int, p: Map<String, String>): Any {
        val amount = when (kind) {
            "thresholdOrder" -> state.thresholdPrice.also { if (me.threshold == 1) throw Fail(PARAM_ERROR, "你已是认证会员") }
            "vipOrder" -> state.vipPlans[p.int("vip_type")]?.first?.takeIf { it.toDouble() == p.str("amount").toDoubleOrNull() }
                ?: throw Fail(PARAM_ERROR, "会员套餐不存在")
            "pillowAmountOrder" -> state.coinGrades.find { (amount, coins, give) ->
                p.str("amount").toDoubleOrNull() == amount.toDouble() && p.str("pillow_amount").toDoubleOrNull() == coins.toDouble() &&
                    (p["give_amount"]?.toDoubleOrNull() ?: 0.0) == give.toDouble()
            }?.first()?.toString() ?: throw Fail(PARAM_ERROR, "充值档位不存在")
            else -> state.appointmentPrice.takeIf { p.str("amount").toDoubleOrNull() == it.toDouble() } ?: throw Fail(PARAM_ERROR, "金额错误")
        }
        val order = Order("SO${System.currentTimeMillis()}${state.nextId()}", me.id, kind, channel, amount, p).also { state.orders += it }
        println("[stub-server] order ${order.no} ($kind, $amount 元) for user ${me.id}: unpaid until markOrderPaid")
        // The app id and partner here are not real and every sign is random hex, while Alipay and
        // WeChat Pay accept only requests signed with a merchant's key, so no payment can complete
        // through these parameters and the order stays unpaid, as the message printed above says.
        return if (channel == 1) "app_id=stub&method=alipay.trade.app.pay&out_trade_no=${order.no}&total_amount=$amount&subject=$kind&sign=${randomHex(16)}"
        else mapOf(
            "appid" to "wx-stub", "partnerid" to "stub", "noncestr" to randomHex(8), "sign" to randomHex(16),
            "timestamp" to (System.currentTimeMillis() / 1000).toString(), "prepayid" to "wx${order.no}", "trade_type" to "APP", "package" to "Sign=WXPay"
        )
    }

    private fun gift(g: Gift) = mapOf("amount" to g.amount.toString(), "id" to g.id, "name" to g.name, "path" to g.path, "show_path" to g.showPath)

    /** Users linked to `u` by gifts either way, the most given first: user, total, last time. */
    private fun friends(u: User) = state.giftRecords.filter { it.from == u.id || it.to == u.id }
        .groupBy { if (it.from == u.id) it.to else it.from }
        .mapNotNull { (id, l) -> state.user(id)?.takeIf { !it.cancelled }?.let { Triple(it, l.sumOf { r -> r.gift.amount }, l.last().time) } }
        .sortedByDescending { it.second }

    private fun userInfo(u: User) = mapOf(
        "age" to u.age,
        "album" to state.albums.filter { it.uid == u.id }.map { mapOf("id" to it.id, "path" to it.path, "status" to it.status, "type" to it.type) },
        "birthday" to u.birthday, "friends_intention" to u.friendsIntention, "appointment_intention" to u.appointmentIntention,
        "height" to u.height, "id" to u.id, "image" to u.image, "imageStatus" to 1, "income" to u.income, "isAuth" to u.isAuth,
        "isPayThresholdOrder" to u.threshold, "marital_status" to u.marital, "nick" to u.nick, "nickStatus" to 1,
        "occupation" to u.occupation, "phone" to u.phone, "sex" to u.sex, "shape" to u.shape, "signStatus" to 1,
        "story" to u.story, "storyStatus" to 1, "vip" to u.vip,
        "userData" to mapOf(
            "like_notice" to u.likeNotice, "match_notice" to u.matchNotice, "message_notice" to u.messageNotice,
            "pillow_amount" to u.pillowAmount, "pillow_give" to u.pillowGive, "profit_amount" to u.profitAmount, "profit_give" to u.profitGive,
            "show_city" to u.showCity, "show_close_friend" to u.showCloseFriend, "show_max_age" to u.showMaxAge, "show_min_age" to u.showMinAge,
            "sign" to u.sign, "visitor_notice" to u.visitorNotice, "city" to u.city
        )
    )

    private fun otherInfo(me: User, u: User) = mapOf(
        "album" to state.albums.filter { it.uid == u.id && it.status == 1 }.map { mapOf("id" to it.id, "path" to it.path, "type" to it.type) },
        "birthday" to u.birthday,
        "closeFriends" to (if (u.showCloseFriend == 1 || u.id == me.id) friends(u).take(5) else emptyList())
            .map { mapOf("id" to it.first.id, "image" to it.first.image) },
        "isBlack" to if (state.blacks.any { it.owner == me.id && it.target == u.id }) 1 else 0,
        "friends_intention" to u.friendsIntention,
        "gift" to state.giftRecords.filter { it.to == u.id }.groupBy { it.gift }.map { (g, l) ->
            mapOf("gift_id" to g.id, "name" to g.name, "num" to l.size, "path" to g.path, "show_path" to g.showPath)
        },
        "id" to u.id, "image" to u.image, "height" to u.height, "age" to u.age, "income" to u.income, "isAuth" to u.isAuth,
        "isPayThresholdOrder" to u.threshold, "marital_status" to u.marital, "nick" to u.nick, "occupation" to u.occupation,
        "sex" to u.sex, "shape" to u.shape, "story" to u.story, "tags" to u.tags.map { (tag, num) -> mapOf("tag" to tag, "num" to num) },
        "userData" to mapOf("city" to u.city, "sign" to u.sign), "sign" to u.sign, "vip" to u.vip
    )
}
