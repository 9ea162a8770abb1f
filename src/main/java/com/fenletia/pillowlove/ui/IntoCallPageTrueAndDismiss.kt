/*
 * Runs the accept handler with isAccept true, then dismisses the layer.
 */
package com.fenletia.pillowlove.ui

import per.goweii.anylayer.Layer

fun Layer.intoCallPageTrueAndDismiss(intoCallPage: CallFloatAccept) {
    intoCallPage(true)
    this.dismiss(true)
}
