/*
 * CheckPrepareProvider turns a non-suspending check call into a Unit signal on prepareFlow by
 * launching call on the epub coroutine scope.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.call
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

class CheckPrepareProvider(
    private val coroutineScope: EpubCoroutineScope
) : CheckPrepareActionProvider, CheckPrepareObserveProvider {

    private val privateFlow = flow<Unit>(
        type = FlowType.EVENT
    )

    override val prepareFlow: Flow<Unit> = privateFlow.observe()

    override fun check() {
        // check itself never suspends; the launched coroutine performs the call.
        coroutineScope.launch { privateFlow.call() }
    }

}
