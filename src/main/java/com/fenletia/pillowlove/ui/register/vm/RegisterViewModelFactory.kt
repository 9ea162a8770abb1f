/*
 * Builds a RegisterViewModel on InjectorFactory's common repository for any requested class, so
 * callers must request RegisterViewModel itself.
 */
package com.fenletia.pillowlove.ui.register.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenletia.pillowlove.InjectorFactory

/**
 * 注册流程的ViewModel工厂, 注入CommonRepository
 */
class RegisterViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RegisterViewModel(InjectorFactory.provideCommonRepository()) as T
    }
}
