package solbevel.solution.delegate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property kept in its arguments under the property's name. */
fun <T> fragmentArgument(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.arguments?.get(property.name) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putAll(bundleOf(property.name to value))
    }
}

/** An activity property read from its intent's extra of the property's name (put with [Intent.set]). */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> activityArgument(): ReadOnlyProperty<Activity, T> =
    ReadOnlyProperty { thisRef, property -> thisRef.intent?.extras?.get(property.name) as T }

operator fun Intent.set(key: String, value: Any?) {
    putExtras(bundleOf(key to value))
}
