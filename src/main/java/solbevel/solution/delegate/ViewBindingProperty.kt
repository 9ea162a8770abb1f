package solbevel.solution.delegate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The binding of an activity's content view, made on first read (after setContentView). */
class ActivityViewBindingProperty<A : ComponentActivity, B : ViewBinding>(
    private val viewBinder: (A) -> B
) : ReadOnlyProperty<A, B> {

    private var binding: B? = null

    override fun getValue(thisRef: A, property: KProperty<*>): B =
        binding ?: viewBinder(thisRef).also { binding = it }
}

/**
 * The binding of a fragment's view, made again when the fragment gets a new view. Not generic, so
 * that an if can choose between this and [DialogFragmentViewBindingProperty]; the property's type
 * gives the binding's.
 */
open class FragmentViewBindingProperty(private val viewBinder: (Fragment) -> ViewBinding) {

    private var binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    operator fun <B : ViewBinding> getValue(thisRef: Fragment, property: KProperty<*>): B =
        (binding?.takeIf { it.root === thisRef.view } ?: viewBinder(thisRef).also { binding = it }) as B
}

/** For a DialogFragment; it binds its view the same way. */
class DialogFragmentViewBindingProperty(viewBinder: (Fragment) -> ViewBinding) : FragmentViewBindingProperty(viewBinder)

fun <A : ComponentActivity, B : ViewBinding> viewBindingActivity(bind: (View) -> B): ActivityViewBindingProperty<A, B> =
    ActivityViewBindingProperty { bind(findRootView(it)) }

/** The view set with setContentView. */
fun findRootView(activity: Activity): View =
    activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

@JvmName("findRootViewOf")
fun Activity.findRootView(): View = findRootView(this)
