package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelProvider

/**
 * Owns a lazily created view model factory.
 */
interface ViewModelFactoryOwner {
    val factoryLazy: Lazy<ViewModelProvider.Factory>
}
