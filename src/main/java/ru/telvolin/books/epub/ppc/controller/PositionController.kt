/*
 * Base for controllers that persist the reading position. create launches two coroutines in the
 * given scope: lifecycle events go to LifecycleEventCollector, which emits on savePositionFlow,
 * and savePositionFlow goes to PositionDataCollector. Subclasses supply generateNewPositionData.
 * Nothing is saved until create has been called.
 */
package ru.telvolin.books.epub.ppc.controller

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.epub.ppc.PositionData
import ru.telvolin.books.epub.ppc.SavePositionListener
import ru.telvolin.books.epub.ppc.provider.LifecycleObserveProvider
import ru.telvolin.books.epub.ppc.provider.PageDataObserveProvider
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope
import ru.telvolin.books.favorites.PageData

@StabilityInferred(parameters = 0)
abstract class PositionController<T : PositionData>(
    private val scope: EpubCoroutineScope,
    internal val pageDataObserveProvider: PageDataObserveProvider,
    private val lifecycleObserveProvider: LifecycleObserveProvider,
    private val savePositionListener: SavePositionListener<T>,
) : DestroyableController {

    /**
     * Internal hand-off between the lifecycle collector, which emits here, and
     * PositionDataCollector, which consumes.
     */
    internal val savePositionFlow: KotlinFlow<DataWithDestroyInfo<T>> =
        flow<DataWithDestroyInfo<T>>(FlowType.LISTENER)

    /**
     * Has no replay or buffer, so an emit with no active subscriber is lost. Observers of
     * canDestroyEvent must be subscribed before a destroy save completes.
     */
    internal val canDestroyPrivateEvent = MutableSharedFlow<Unit>()

    override val canDestroyEvent: SharedFlow<Unit> = canDestroyPrivateEvent.asSharedFlow()

    override fun create(startSessionTime: Long) {
        // Separate launches are needed because each collect suspends for as long as its flow runs.
        // One loop would block the other.
        scope.launch {
            savePositionFlow.observe()
                .collect(PositionDataCollector(this@PositionController))
        }
        scope.launch {
            lifecycleObserveProvider.lifecycleState
                .collect(LifecycleEventCollector(this@PositionController))
        }
    }

    /**
     * Called for each pause or destroy event, with the page data current at that moment.
     */
    abstract fun generateNewPositionData(pageData: PageData): T

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun savePosition(data: T) {
        // Negative progress (e.g. -1f) is dropped silently; 0f and above reach the listener.
        if (data.progress >= 0f) {
            savePositionListener.savePosition(data)
        }
    }
}
