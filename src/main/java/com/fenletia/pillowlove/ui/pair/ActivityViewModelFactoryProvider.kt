/*
 * Returns the hosting activity's default ViewModelProvider factory when invoked; requireActivity
 * throws if the fragment is not attached at that moment.
 */
package com.fenletia.pillowlove.ui.pair

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
