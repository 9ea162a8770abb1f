// Stand-in for AnyLayer's Kotlin extensions (per.goweii.anylayer.ktx): chainable setters and lambda animators for dialog layers.
package per.goweii.anylayer.ktx

import android.animation.Animator
import android.view.View
import per.goweii.anylayer.DialogLayer
import per.goweii.anylayer.Layer

fun DialogLayer.createAnimator(
    createIn: Layer.(target: View) -> Animator?,
    createOut: Layer.(target: View) -> Animator?
): DialogLayer = animator(object : Layer.AnimatorCreator {
    override fun createInAnimator(target: View): Animator? = createIn(this@createAnimator, target)
    override fun createOutAnimator(target: View): Animator? = createOut(this@createAnimator, target)
})

fun DialogLayer.setBackgroundColorInt(color: Int): DialogLayer = backgroundColorInt(color)

fun DialogLayer.setBackgroundBlurRadius(radius: Float): DialogLayer = backgroundBlurRadius(radius)

fun DialogLayer.setBackgroundBlurPercent(percent: Float): DialogLayer = backgroundBlurPercent(percent)

fun DialogLayer.setBackgroundBlurScale(scale: Float): DialogLayer = backgroundBlurScale(scale)
