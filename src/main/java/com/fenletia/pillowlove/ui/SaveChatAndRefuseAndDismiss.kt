/*
 * Runs the refuse handler first, then dismisses the layer.
 */
package com.fenletia.pillowlove.ui

import per.goweii.anylayer.Layer

fun Layer.saveChatAndRefuseAndDismiss(saveChatAndRefuse: CallFloatRefuse) {
    saveChatAndRefuse()
    this.dismiss(true)
}
