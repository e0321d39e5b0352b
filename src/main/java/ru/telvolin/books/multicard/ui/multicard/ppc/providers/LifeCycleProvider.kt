package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.core.utils.lifecycle.BaseLifecycleProviderImpl
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider

/**
 * The class declares no members itself. Both interfaces are fulfilled through the
 * BaseLifecycleProviderImpl delegate.
 */
class LifeCycleProvider :
    LifeCycleActionProvider,
    LifeCycleObserveProvider,
    RepeatOnLifecycleProvider by BaseLifecycleProviderImpl()
