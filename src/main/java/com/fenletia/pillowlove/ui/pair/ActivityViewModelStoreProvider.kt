/*
 * Returns the hosting activity's ViewModelStore when invoked, so ViewModels resolved from it are
 * shared at activity scope.
 */
package com.fenletia.pillowlove.ui.pair

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
