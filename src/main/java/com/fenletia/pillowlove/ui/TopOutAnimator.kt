/*
 * Exit animator that slides the layer's child out toward the top and ignores the view argument.
 */
package com.fenletia.pillowlove.ui

import android.view.View
import per.goweii.anylayer.Layer
import per.goweii.anylayer.utils.AnimatorHelper

val TopOutAnimator = {layer: Layer, _: View ->
    AnimatorHelper.createTopOutAnim(layer.child)
}
