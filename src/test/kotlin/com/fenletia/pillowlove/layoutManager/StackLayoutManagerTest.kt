/*
 * Tests that `StackLayoutManager` lays out a horizontal card stack and moves it as the list
 * scrolls. A `RecyclerView` of five blank items sits in a bare activity, using a step of -75 and a
 * listener that records each position where a focus animation ends. `cards()` reads the drawn
 * children from the top card down, so the assertions can check each card's position, left edge and
 * scale after direct scrolls and after an animated scroll that the test lets run.
 */
package com.fenletia.pillowlove.layoutManager

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.widget.FrameLayout
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.fenletia.pillowlove.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The card stack of the pair date and call screens. */
@RunWith(AppTestRunner::class)
class StackLayoutManagerTest {
    /**
     * Receives every focus position the listener reports, in order, so the test can check that one
     * settled swipe fires exactly once.
     */
    private val focused = mutableListOf<Int>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val rv = RecyclerView(activity).apply {
        // -75 is the left shift from each card to the next card down, as the laid-out edges show:
        // 0, -75, -150, -225.
        layoutManager = StackLayoutManager(context, -75).apply {
            setOnStackListener(object : StackLayoutManager.OnStackListener {
                override fun onFocusAnimEnd(focusPosition: Int) {
                    focused += focusPosition
                }
            })
        }
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 5
        }
    }

    /**
     * Advances the main looper's clock, so layout and animations posted to it run to completion.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Position, left edge and scale of each card, from the top card down. */
    private fun cards() = (rv.childCount - 1 downTo 0).map { rv.getChildAt(it) }.map { Triple(rv.getChildAdapterPosition(it), it.left, it.scaleX) }

    @Test
    fun theFocusedCardLiesOnTopAndASwipeBringsTheNextForward() {
        // The 400 px width sets the swipe distance: scrolling 400 px moves the stack by exactly
        // one card.
        activity.setContentView(FrameLayout(activity).apply { addView(rv, FrameLayout.LayoutParams(400, 600)) })
        pass(1)
        // Only four of the five items are drawn, each 75 px further left and 0.05 smaller than the
        // one above it.
        assertEquals(listOf(Triple(0, 0, 1f), Triple(1, -75, 0.95f), Triple(2, -150, 0.9f), Triple(3, -225, 0.85f)), cards())
        rv.scrollBy(200, 0)
        // Halfway through a swipe (200 of 400) the top card has moved left by 200, and the next
        // card is halfway to the top slot: its left is -75 + 37.5, truncated to -37, and its scale
        // is halfway from 0.95 to 1, giving 0.975.
        assertEquals(listOf(Triple(0, -200, 1f), Triple(1, -37, 0.975f)), cards().take(2))
        rv.scrollBy(200, 0)
        // After a full 400 px, card 0 is no longer drawn and four cards starting at 1 are.
        assertEquals(listOf(1, 2, 3, 4), cards().map { it.first })
        assertEquals(Triple(1, 0, 1f), cards().first())

        // The animated 250 px scroll is given two seconds to settle, after which card 2 is on top
        // and its focus has been reported once.
        rv.smoothScrollBy(250, 0)
        pass(2)
        assertEquals(listOf(2), focused)
        assertEquals(Triple(2, 0, 1f), cards().first())
    }
}
