/*
 * Exposes screen lifecycle events as a StateFlow, so collectors can read the current event.
 */
package ru.telvolin.books.core.utils.lifecycle

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent

public interface RepeatOnLifecycleProvider {
    public val lifecycleState: StateFlow<ViewModelScreenLifeCycleEvent>
}
