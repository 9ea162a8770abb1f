/*
 * A function-typed singleton, usable wherever a zero-argument factory-producing function is
 * expected.
 */
package com.fenletia.pillowlove.ui.pair

import androidx.lifecycle.ViewModelProvider

// 每次调用都创建新的工厂
internal object PairContentViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = PairContentViewModelFactory()
}
