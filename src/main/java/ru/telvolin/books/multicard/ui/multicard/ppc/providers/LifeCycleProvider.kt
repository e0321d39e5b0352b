/*
 * Combines the lifecycle write and read roles in one object: emit is forwarded to a wrapped
 * BaseLifecycleProviderImpl, and RepeatOnLifecycleProvider members are delegated to that same
 * instance.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.core.utils.lifecycle.BaseLifecycleProviderImpl
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider

class LifeCycleProvider private constructor(private val base: BaseLifecycleProviderImpl) :
    LifeCycleActionProvider,
    LifeCycleObserveProvider,
    RepeatOnLifecycleProvider by base {

    /**
     * Each provider built this way creates and owns its own base instance.
     */
    constructor() : this(BaseLifecycleProviderImpl())

    override suspend fun emit(event: ViewModelScreenLifeCycleEvent) = base.emit(event)
}
