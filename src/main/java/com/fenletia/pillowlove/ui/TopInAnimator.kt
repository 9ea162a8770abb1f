/*
 * Enter animator that slides the layer's child in from the top and ignores the view argument.
 */
package com.fenletia.pillowlove.ui

import android.view.View
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper

val TopInAnimator = { layer: Layer, _: View ->
    AnimatorHelper.createTopInAnim(layer.child)
}
