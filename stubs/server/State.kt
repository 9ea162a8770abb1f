// Stand-in for the app's server: its in-memory data (accounts, likes, gifts, coins, rooms, orders, messages) and seed users.
package stubserver

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Date
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
fun today(): String = now().substring(0, 10)
val random = SecureRandom()
fun randomHex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

class User(val id: Int, val phone: String) {
    var appKey = ""
    var sex = 0
    var status = 1 // 0 once the registration steps are done
    var image = ""
    var nick = ""
    var birthday = ""
    var occupation = 0
    var height = 0
    var shape = 0
    var income = 0
    var marital = 0
    var friendsIntention = 0
    var story = ""
    var wantType = 0
    var wantOccupation = 0
    var wantRelationship = 0
    var city = ""
    var sign = ""
    var vip = "" // diamond VIP expiry "yyyy-MM-dd HH:mm:ss", blank when none
    var threshold = 0 // 1 once the certified-member (threshold) order is paid
    var isAuth = 0
    var pillowAmount = 0.0 // bought coins
    var pillowGive = 0.0 // given coins
    var profitAmount = 0.0 // earnings from calls
    var profitGive = 0.0 // earnings from gifts
    var showCity = ""
    var showMinAge = 18
    var showMaxAge = 60
    var appointmentIntention = 0
    var showCloseFriend = 1
    var messageNotice = 1
    var likeNotice = 1
    var matchNotice = 1
    var visitorNotice = 1
    var cancelled = false
    var extraDates = 0 // single dates bought (appointment orders)
    var dailyLogin = "" // day of the last daily reward
    val tags = linkedMapOf<String, Int>()

    val age: Int
        get() = try {
            Period.between(LocalDate.parse(birthday.take(10)), LocalDate.now()).years
        } catch (e: Exception) {
            0
        }
    val coins get() = pillowAmount + pillowGive
    val diamond get() = vip.isNotBlank() && vip > now()
}

class Album(val id: Int, val uid: Int, var path: String, val type: Int, val status: Int = 1)
class Like(val id: Int, val from: Int, val to: Int, var like: Boolean, var time: String)
class Black(val id: Int, val owner: Int, val target: Int, val time: String)
class Visit(val from: Int, val to: Int, val time: String)
class Gift(val id: Int, val name: String, val amount: Int) {
    val path get() = "http://oss.app.example/assets/$name.png"
    val showPath get() = "http://oss.app.example/assets/$name.svga"
}
class GiftRecord(val id: Int, val from: Int, val to: Int, val gift: Gift, val time: String)
class CoinRecord(val id: Int, val uid: Int, val amount: String, val msg: String, val time: String)
class Notice(val id: Int, val uid: Int, val content: String, val type: Int, val time: String)
class Room(val id: Int, val caller: Int, val callee: Int, val token: String, val time: String) {
    var type = 0 // 1 voice, 2 video, set by startCommunication
    var started = ""
    var hot = 0
    var voiceTime = 0
    var videoTime = 0
    var status = 0 // 0 open, 1 ended, 2 refused
    var endTime = ""
    fun other(uid: Int) = if (uid == caller) callee else caller
}
class Order(val no: String, val uid: Int, val kind: String, val channel: Int, val amount: String, val params: Map<String, String>) {
    var paid = false
}
/** A chat message; `to` or `from` -1 is customer service. `delivered` is false while kept for getChatOfflineNum/getChat. */
class Message(val id: Int, val from: Int, val to: Int, val msg: String, val msgType: Int, val flag: String, val time: String) {
    var delivered = false
}
class Report(val from: Int, val target: Int, val type: String, val msg: String, val image: String, val time: String)
class Feedback(val uid: Int, val phone: String, val content: String, val image: String, val type: String, val time: String)
class Upload(val contentType: String, val bytes: ByteArray)

class State {
    private var lastId = 0
    fun nextId() = ++lastId

    val users = mutableListOf<User>()
    val albums = mutableListOf<Album>()
    val likes = mutableListOf<Like>()
    val blacks = mutableListOf<Black>()
    val visits = mutableListOf<Visit>()
    val giftRecords = mutableListOf<GiftRecord>()
    val coinRecords = mutableListOf<CoinRecord>()
    val notices = mutableListOf<Notice>()
    val rooms = mutableListOf<Room>()
    val orders = mutableListOf<Order>()
    val messages = mutableListOf<Message>()
    val reports = mutableListOf<Report>()
    val feedbacks = mutableListOf<Feedback>()
    val uploads = mutableMapOf<String, Upload>()
    val smsCodes = mutableMapOf<String, Pair<String, Long>>() // phone -> code, sent at (ms)
    val verified = mutableMapOf<String, Long>() // phone -> code checked at (ms), taken by login

    val gifts = listOf(
        Gift(1, "rose", 10), Gift(2, "coffee", 20), Gift(3, "chocolate", 52),
        Gift(4, "heart", 99), Gift(5, "ring", 520), Gift(6, "castle", 1314)
    )
    val tags = listOf("声音好听", "幽默风趣", "温柔体贴", "阳光开朗", "善解人意", "成熟稳重", "活泼可爱", "知性优雅")
    val giftReasons = listOf("你的声音很好听", "和你聊天很开心", "谢谢你的陪伴", "希望下次还能遇见你")
    /** Coin packs: price in yuan, coins, bonus coins. */
    val coinGrades = listOf(listOf(6, 60, 0), listOf(30, 300, 30), listOf(98, 980, 120), listOf(298, 2980, 500))
    /** Diamond VIP plans: vip_type to price and days. */
    val vipPlans = mapOf(1 to ("98" to 30), 2 to ("168" to 90), 3 to ("198" to 365))
    val thresholdPrice = "28"
    val appointmentPrice = "12"
    /** Where an address is: the server listens on loopback only, so its callers are on 127.0.0.1. */
    val ipLocations = mapOf("127.0.0.1" to listOf("北京市", "北京市", "110000", "116.0119343,39.66127144;116.7829835,40.2164962"))
    /** Config read at registration: 1 shows the registration-fee page, and 1 lets it be closed. */
    var thresholdStatus = 1
    var closeThresholdStatus = 1

    // ---- for tests and people running the app ----

    /** The last SMS code sent to this phone, or null. */
    fun smsCode(phone: String): String? = smsCodes[phone]?.first

    fun user(id: Int): User? = users.find { it.id == id }
    fun userByPhone(phone: String): User? = users.find { it.phone == phone }
    fun userByKey(appKey: String): User? = if (appKey.isBlank()) null else users.find { it.appKey == appKey }

    /** Orders stay unpaid until this is called; it then applies what the order bought. */
    fun markOrderPaid(no: String) {
        val order = orders.first { it.no == no }
        if (order.paid) return
        order.paid = true
        val u = user(order.uid)!!
        when (order.kind) {
            "thresholdOrder" -> u.threshold = 1
            "vipOrder" -> {
                val days = vipPlans.getValue(order.params.getValue("vip_type").toInt()).second.toLong()
                val from = if (u.diamond) SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(u.vip) else Date()
                u.vip = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(from.time + days * 86_400_000))
            }
            "pillowAmountOrder" -> {
                val coins = order.params.getValue("pillow_amount").toDouble()
                val give = order.params["give_amount"]?.toDoubleOrNull() ?: 0.0
                u.pillowAmount += coins
                u.pillowGive += give
                coin(u, coins + give, "充值${order.amount}元")
            }
            "appointmentOrder" -> u.extraDates++
        }
    }

    /** The newest order of a user, e.g. to mark it paid. */
    fun lastOrder(uid: Int): Order? = orders.lastOrNull { it.uid == uid }

    // ---- helpers of the handlers ----

    fun coin(u: User, amount: Double, msg: String) {
        val sign = if (amount >= 0) "+" else "-"
        coinRecords += CoinRecord(nextId(), u.id, sign + kotlin.math.abs(amount).toInt(), msg, now())
    }

    /** Takes coins, given ones first; false when there are not enough. */
    fun pay(u: User, amount: Double, msg: String): Boolean {
        if (u.coins < amount) return false
        val fromGive = minOf(u.pillowGive, amount)
        u.pillowGive -= fromGive
        u.pillowAmount -= amount - fromGive
        coin(u, -amount, msg)
        return true
    }

    fun notice(u: User, type: Int, content: String) {
        notices += Notice(nextId(), u.id, content, type, now())
    }

    fun blocked(a: Int, b: Int) = blacks.any { it.owner == a && it.target == b || it.owner == b && it.target == a }

    fun likeOf(from: Int, to: Int) = likes.find { it.from == from && it.to == to }

    fun judge(me: User, other: Int, like: Boolean): Like {
        val l = likeOf(me.id, other)?.also { it.like = like; it.time = now() }
            ?: Like(nextId(), me.id, other, like, now()).also { likes += it }
        return l
    }

    fun mutual(a: Int, b: Int) = likeOf(a, b)?.like == true && likeOf(b, a)?.like == true

    /** Whether `other` fits the match filter `me` set (age range, city, intention). */
    fun fits(me: User, other: User): Boolean {
        if (other.age != 0 && (other.age < me.showMinAge || other.age > me.showMaxAge)) return false
        val city = me.showCity
        if (city.isNotBlank() && city != "0" && city != "全国" && !other.city.contains(city) && !city.contains(other.city.ifBlank { "-" })) return false
        return me.appointmentIntention == 0 || other.friendsIntention == 0 || other.friendsIntention == me.appointmentIntention
    }

    /** Other users that `me` may be shown: other sex, registered, not cancelled, not blocked either way. */
    fun candidates(me: User) = users.filter {
        it.id != me.id && !it.cancelled && it.sex != 0 && it.sex != me.sex && !blocked(me.id, it.id) && fits(me, it)
    }

    fun upload(name: String, contentType: String, bytes: ByteArray): String {
        uploads[name] = Upload(contentType, bytes)
        return "https://app-server.example/uploads/$name"
    }

    init {
        seed()
    }

    private fun seed() {
        // nick, sex, birthday, city, height, sign, tags, colour of the generated pictures
        val people = listOf(
            listOf("小雨", 2, "1998-04-12", "北京市", 163, "喜欢旅行和猫", "温柔体贴,声音好听", 0xF48FB1),
            listOf("晴天", 2, "1996-09-03", "北京市", 166, "周末一起看电影吧", "阳光开朗", 0xCE93D8),
            listOf("安然", 2, "2000-01-20", "上海市", 160, "慢慢来，比较快", "善解人意,知性优雅", 0xFFAB91),
            listOf("糖糖", 2, "1995-06-30", "广州市", 158, "爱做饭的吃货", "活泼可爱", 0xFFE082),
            listOf("子墨", 1, "1993-11-08", "北京市", 178, "健身，读书，做饭", "成熟稳重", 0x90CAF9),
            listOf("一帆", 1, "1997-02-14", "上海市", 181, "喜欢篮球和音乐", "幽默风趣,阳光开朗", 0x80CBC4),
            listOf("远山", 1, "1991-07-22", "深圳市", 175, "想找个能一起散步的人", "温柔体贴", 0xA5D6A7)
        )
        people.forEachIndexed { i, p ->
            val u = User(10001 + i, "1390000000$i")
            u.appKey = randomHex(16)
            u.nick = p[0] as String
            u.sex = p[1] as Int
            u.birthday = p[2] as String
            u.city = p[3] as String
            u.height = p[4] as Int
            u.sign = p[5] as String
            (p[6] as String).split(",").forEach { u.tags[it] = 1 + i % 3 }
            val colour = p[7] as Int
            u.status = 0
            u.occupation = 1 + i % 6
            u.shape = 1 + i % 3
            u.income = 1 + i % 5
            u.marital = 1
            u.friendsIntention = 1 + i % 3
            u.isAuth = 1
            // Men answered the preference survey of their registration (FgtManChoose).
            if (u.sex == 1) u.run { pillowGive = 300.0; wantType = 1; wantOccupation = 1; wantRelationship = 1 }
            u.image = upload("seed-${u.id}.png", "image/png", png(colour))
            for (n in 1..2) albums += Album(nextId(), u.id, upload("seed-${u.id}-$n.png", "image/png", png(colour xor (0x202020 * n))), 1)
            users += u
        }
    }

    /** A 96x96 PNG of one colour. */
    private fun png(rgb: Int): ByteArray {
        val size = 96
        val row = ByteArray(1 + size * 3) { if (it == 0) 0 else (rgb shr (16 - 8 * ((it - 1) % 3)) and 0xFF).toByte() }
        val pixels = ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { z -> repeat(size) { z.write(row) } } }.toByteArray()
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val typed = type.toByteArray() + body
            data.write(typed)
            data.writeInt(CRC32().also { it.update(typed) }.value.toInt())
        }
        val header = ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        chunk("IHDR", header.toByteArray())
        chunk("IDAT", pixels)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
