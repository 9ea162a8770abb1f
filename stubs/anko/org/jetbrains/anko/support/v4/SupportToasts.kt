// Stand-in for Anko support-v4 commons' Fragment.toast (org.jetbrains.anko.support.v4.toast): a short Toast on the fragment's activity.
package org.jetbrains.anko.support.v4

import android.widget.Toast
import androidx.fragment.app.Fragment
import org.jetbrains.anko.toast

fun Fragment.toast(message: CharSequence): Toast = requireActivity().toast(message)
