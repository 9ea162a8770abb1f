// Stand-in for Anko commons' alert builder (org.jetbrains.anko.alert): an android.app.AlertDialog built from the DSL.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Unlike Anko's AlertBuilder, this class is not generic, and its title, message and isCancelable
 * getters return values instead of throwing.
 */
class AlertBuilder(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    var title: CharSequence = ""
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var message: CharSequence = ""
        set(value) {
            field = value
            builder.setMessage(value)
        }

    var isCancelable: Boolean = true
        set(value) {
            field = value
            builder.setCancelable(value)
        }

    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): DialogInterface = builder.show()
}

fun Context.alert(init: AlertBuilder.() -> Unit): AlertBuilder = AlertBuilder(this).apply(init)
