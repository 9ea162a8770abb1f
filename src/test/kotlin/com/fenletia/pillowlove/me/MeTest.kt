/*
 * Drives the "me" tab end to end against StubServer's in-memory state. Each test prepares a user
 * in `state`, opens the main screen as that user and moves through myPage or editInfo. It then
 * checks both the shown views and the server records. `page` finds the shown fragment by type
 * among the tab host's child fragments and the activity's own fragments. `later` keeps the main
 * looper's clock running while it waits. pickThePicture and pick drive the media picker and the
 * picker dialogs the app opens.
 */
package com.fenletia.pillowlove.me

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fenletia.pillowlove.AppTest
import com.fenletia.pillowlove.AppTestRunner
import com.fenletia.pillowlove.Gallery
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.bean.AlbumListBean
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.message.later
import com.fenletia.pillowlove.message.tap
import com.fenletia.pillowlove.ui.AtyMain
import com.fenletia.pillowlove.ui.me.FgtAlbum
import com.fenletia.pillowlove.ui.me.FgtEditNick
import com.fenletia.pillowlove.ui.me.FgtEditSign
import com.fenletia.pillowlove.ui.me.FgtEditUserInfo
import com.fenletia.pillowlove.ui.me.FgtFaceAuthDes
import com.fenletia.pillowlove.ui.me.FgtMe
import com.fenletia.pillowlove.view.ListLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Album
import stubserver.StubServer

/** My page, avatar, album, profile fields and face authentication. */
@RunWith(AppTestRunner::class)
class MeTest : AppTest() {
    /**
     * A getter, so StubServer.state is read again on every use rather than captured when the test
     * object is built.
     */
    private val state get() = StubServer.state

    /**
     * Runs before every test, so the picker that pickThePicture drives has a picture to show and
     * the upload checks have Gallery.picture to compare against.
     */
    @Before
    fun gallery() = phoneHasOnePicture()

    /** The view of the shown page of the main screen (a tab, or a page a tab opened). */
    private fun AtyMain.page(type: Class<out Fragment>): View =
        (supportFragmentManager.fragments[0].childFragmentManager.fragments + supportFragmentManager.fragments)
            .last { type.isInstance(it) }.requireView()

    /** Tab 3, once it has loaded. */
    private fun AtyMain.myPage(): View {
        tab(3)
        // Waits for the album grid to have rows, so callers get the page after its data has
        // arrived rather than an empty layout.
        later("my page") { page(FgtMe::class.java).findViewById<RecyclerView>(R.id.rv_album).childCount > 0 }
        return page(FgtMe::class.java)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks the gallery's picture in the media picker the app opened. */
    private fun pickThePicture() {
        // The app started the picker itself, so the test launches that started activity to get a
        // handle on it.
        val picker = followStartedActivity()
        val rv = picker.findViewById<RecyclerView>(R.id.rv)
        // Waits for two rows and then checks the second, at index 1.
        later("the gallery") { rv.childCount == 2 }
        rv.getChildAt(1).findViewById<View>(R.id.iv_check).performClick()
        picker.click(R.id.tv_next)
        // Tapping next must finish the picker.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun myPageShowsMyProfileCoinsAndAlbum() {
        val man = state.userByPhone("13900000004")!!.apply { wantRelationship = 1 } // the seed has none, which a man must choose
        val main = openMain(man.phone)
        later("the daily reward") { man.coins > 300 } // my page reads the coins when it opens
        main.tab(3)
        val me = main.page(FgtMe::class.java)
        later("my page") { me.text(R.id.tv_nick) == "子墨" && me.findViewById<RecyclerView>(R.id.rv_album).childCount == 3 }
        // The coins are compared as a whole number, so a balance of 330.0 must show as "330".
        later("my coins with the daily reward") { me.text(R.id.tv_coin) == man.coins.toInt().toString() }
        assertTrue(me.findViewById<View>(R.id.iv_vip).isShown)
        assertFalse(me.findViewById<View>(R.id.ll_coin_give).isShown) // women's earnings only

        // What changed on the server shows on the next visit.
        man.nick = "墨白"
        // Leaving for tab 0 and coming back is what makes my page read the server again.
        main.tab(0)
        main.tab(3)
        // The same `me` view is read after the switch, so this relies on FgtMe keeping its view
        // across the tab change.
        later("the new nick") { me.text(R.id.tv_nick) == "墨白" }
    }

    @Test
    fun theAlbumDeletesInEditModeAndUploadsAPicture() {
        val woman = state.userByPhone("13900000000")!!
        val seed = state.albums.first { it.uid == woman.id }
        // Two more copies of her seed picture. She ends up with four, as the grid count below
        // shows.
        repeat(2) { state.albums += Album(state.nextId(), woman.id, seed.path, 1) }
        val main = openMain(woman.phone)
        main.myPage().findViewById<View>(R.id.v_album).performClick()
        idle()
        val album = main.page(FgtAlbum::class.java)
        val grid = album.findViewById<RecyclerView>(R.id.rv_album)
        // 4 pictures + 1 add tile = 5 rows.
        later("the album") { grid.childCount == 5 } // four pictures and the add tile

        // tap waits out the app's 500 ms fast-click guard, which performClick alone would trip.
        tap(album.findViewById(R.id.tv_right_toolbar))
        assertEquals("完成", album.text(R.id.tv_right_toolbar))
        assertEquals(4, grid.childCount) // no add tile while deleting
        // The second picture, twice: each one deleted on the server leaves the grid.
        for (left in listOf(3, 2)) {
            grid.getChildAt(1).findViewById<View>(R.id.iv_delete).performClick()
            later("the deletion") { grid.childCount == left }
        }
        // Reads the adapter's items directly and compares their ids with what the server still
        // holds. Both lists are sorted, so only the set of ids matters, not its order.
        val shown = FragmentManager.findFragment<FgtAlbum>(album).dataSource.items.map { (it as AlbumListBean.AlbumListBeanItem).id }
        assertEquals(state.albums.filter { it.uid == woman.id }.map { it.id }.sorted(), shown.sorted())
        tap(album.findViewById(R.id.tv_right_toolbar))
        // Leaving edit mode brings the add tile back: 2 pictures + 1 = 3.
        later("the add tile") { grid.childCount == 3 }
        // The viewer opens at the tapped picture.
        grid.getChildAt(1).performClick()
        idle()
        // The viewer's "current" extra must equal the tapped position, 1.
        assertEquals(1, shadowOf(app).nextStartedActivity.getIntExtra("current", 0))

        // With two pictures at 0 and 1, the child at 2 is the add tile.
        grid.getChildAt(2).performClick()
        idle()
        pickThePicture()
        // The grid holds 3 pictures + the tile = 4.
        later("the upload") { latestToast() == "上传成功" && grid.childCount == 4 }
        assertEquals(3, state.albums.count { it.uid == woman.id })
        assertTrue(state.uploads.values.any { it.bytes.contentEquals(Gallery.picture) })
    }

    @Test
    fun theAvatarIsPickedCheckedAndUploaded() {
        val woman = state.userByPhone("13900000001")!!
        val old = woman.image
        val main = openMain(woman.phone)
        main.myPage().findViewById<View>(R.id.iv_header).performClick()
        idle()
        main.click(R.id.tv_album) // the upload tips, then the gallery
        pickThePicture()
        // Waits for both the server's record and the app's shared UserInfoLiveData to hold the new
        // image.
        later("the new avatar") { woman.image != old && UserInfoLiveData.instance.value?.image == woman.image }
        // The upload key is the part of the image path after "/uploads/", so ".../uploads/a.png"
        // looks up "a.png".
        assertTrue(state.uploads[woman.image.substringAfter("/uploads/")]!!.bytes.contentEquals(Gallery.picture))
        assertTrue(state.notices.any { it.uid == woman.id && it.type == 1 })
    }

    /**
     * Flattens a view tree depth-first, each parent before its children, so dialogs can be
     * searched by view type.
     */
    private fun View.all(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

    /** Turns the shown picker's first wheel to [index] and saves. */
    private fun pick(index: Int) {
        val views = ShadowDialog.getLatestDialog().window!!.decorView.all()
        // The save button must read the wheel's current value.
        views.filterIsInstance<NumberPicker>().first().value = index
        views.filterIsInstance<TextView>().first { it.text == "保存" }.performClick()
        idle()
    }

    private fun View.label(id: Int) = findViewById<ListLabel>(id).subText

    /** Opens 编辑资料 from my page. */
    private fun AtyMain.editInfo(): View {
        myPage().findViewById<View>(R.id.v_edit_info).performClick()
        idle()
        return page(FgtEditUserInfo::class.java)
    }

    @Test
    fun profileFieldsAreSavedFromThePickersAndTheSignEditor() {
        val woman = state.userByPhone("13900000002")!!
        val main = openMain(woman.phone)
        val edit = main.editInfo()
        later("the fields") { edit.label(R.id.label_height) == "160" }
        edit.findViewById<View>(R.id.label_height).performClick()
        idle()
        // The height wheel is taken to list 109..210 in order, so 170 sits at index 61.
        pick((109..210).indexOf(170))
        later("the saved height") { latestToast() == "修改成功" && woman.height == 170 }
        assertEquals("170", edit.label(R.id.label_height))

        edit.findViewById<View>(R.id.label_love).performClick()
        idle()
        val sign = main.page(FgtEditSign::class.java)
        // Text is set directly on the field instead of through typing.
        sign.findViewById<TextView>(R.id.et).text = "一起去看海"
        tap(sign.findViewById(R.id.tv_right_toolbar))
        // After saving, the sign editor must close and leave the edit page shown.
        later("the saved sign") { woman.sign == "一起去看海" && main.page(FgtEditUserInfo::class.java).isShown }
    }

    @Test
    fun onlyADiamondVipEditsTheNickname() {
        val woman = state.userByPhone("13900000003")!!
        val main = openMain(woman.phone)
        var edit = main.editInfo()
        later("the nick") { edit.label(R.id.label_nick) == woman.nick }
        edit.findViewById<View>(R.id.label_nick).performClick()
        idle()
        val upsell = ShadowDialog.getLatestDialog()
        assertEquals("至尊会员可以修改昵称，是否升级?", upsell.findViewById<TextView>(R.id.tv_pop_text).text.toString())
        // Declines the upgrade.
        upsell.findViewById<View>(R.id.tv_pop_left).performClick()

        woman.vip = "2099-01-01 00:00:00" // bought meanwhile; my page reads it again when it shows
        // Going back to my page makes it reload the user. The wait below sees the new vip in
        // UserInfoLiveData before editing again.
        tap(edit.findViewById(R.id.iv_left_toolbar))
        later("my page's refresh") { UserInfoLiveData.instance.value?.vip == woman.vip }
        // The edit page is opened afresh, so it reads the new vip.
        edit = main.editInfo()
        edit.findViewById<View>(R.id.label_nick).performClick()
        idle()
        val nick = main.page(FgtEditNick::class.java)
        nick.findViewById<TextView>(R.id.et).text = "糖 糖"
        tap(nick.findViewById(R.id.tv_right_toolbar))
        // The space makes the nick invalid. The toast is checked right away, with no wait.
        assertEquals("昵称长度为2到6个字符，且不包含空格和特殊字符", latestToast())
        nick.findViewById<TextView>(R.id.et).text = "糖糖酱"
        tap(nick.findViewById(R.id.tv_right_toolbar))
        later("the new nick") { woman.nick == "糖糖酱" && edit.isShown && edit.label(R.id.label_nick) == "糖糖酱" }
    }

    @Test
    fun faceAuthenticationSendsTheLivenessPicture() {
        // Marks him as not yet authenticated, so the page offers to start the check.
        val man = state.userByPhone("13900000005")!!.apply { wantRelationship = 1; isAuth = 0 }
        val main = openMain(man.phone)
        main.myPage().findViewById<View>(R.id.v_auth).performClick()
        idle()
        val auth = main.page(FgtFaceAuthDes::class.java)
        assertEquals("立即认证", auth.text(R.id.tv_auth))
        auth.findViewById<View>(R.id.tv_auth).performClick()
        idle()
        // The liveness screen is started for a result. The test launches it, waits for it to
        // finish, then hands its result back to main by hand.
        val liveness = shadowOf(main).nextStartedActivityForResult
        val face = launch(liveness.intent)
        later("the liveness check") { face.isFinishing }
        shadowOf(main).receiveResult(liveness.intent, shadowOf(face).resultCode, shadowOf(face).resultIntent)
        later("the authentication") { latestToast() == "认证成功" && man.isAuth == 1 && main.page(FgtMe::class.java).isShown }
        // Seed uploads have keys starting with "seed", so any other key means the check sent a new
        // picture.
        assertTrue(state.uploads.keys.any { !it.startsWith("seed") })

        // Authenticated: the page says so and starts nothing.
        main.page(FgtMe::class.java).findViewById<View>(R.id.v_auth).performClick()
        idle()
        val again = main.page(FgtFaceAuthDes::class.java)
        later("the state") { again.text(R.id.tv_auth) == "已认证" }
        // The sequence ends at the first null, so counting it empties the queue and the null check
        // below sees only activities started afterwards.
        generateSequence { shadowOf(app).nextStartedActivity }.count() // the activities started so far
        again.findViewById<View>(R.id.tv_auth).performClick()
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
