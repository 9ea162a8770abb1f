// Stand-in for Anko commons' startActivity<T>(vararg Pair) (org.jetbrains.anko.startActivity): starts T with the pairs as extras.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Unlike Anko, this adds FLAG_ACTIVITY_NEW_TASK when the context is not an activity.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    fillIntentExtras(intent, params)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

@PublishedApi
internal fun fillIntentExtras(intent: Intent, params: Array<out Pair<String, Any?>>) {
    for ((key, value) in params) {
        // Char, Short and arrays throw here, unlike Anko.
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
        }
    }
}
