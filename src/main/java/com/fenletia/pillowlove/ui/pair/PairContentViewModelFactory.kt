/*
 * Builds a PairContentViewModel whatever class is asked for, so callers must request that type.
 */
package com.fenletia.pillowlove.ui.pair

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PairContentViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PairContentViewModel() as T
    }
}
