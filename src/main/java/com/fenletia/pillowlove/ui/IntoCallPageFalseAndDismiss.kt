/*
 * Runs the accept handler with isAccept false, then dismisses the layer.
 */
package com.fenletia.pillowlove.ui

import per.goweii.anylayer.Layer

fun Layer.intoCallPageFalseAndDismiss(intoCallPage: CallFloatAccept) {
    intoCallPage(false)
    this.dismiss(true)
}
