package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope

/**
 * Класс, который содержит в себе список [Controller] и при создании создает переданные реализации,
 * которые уже могут самостоятельно работать. Когда все [DestroyableController] сообщают о возможности
 * уничтожения, отменяет [EpubCoroutineScope]
 */
class ControllerCreator(
    val list: List<Controller>,
    private val appCoroutineScope: AppCoroutineScope,
    val epubCoroutineScope: EpubCoroutineScope
) : Controller {

    override fun create(startSessionTime: Long) {
        list.forEach {
            // Controllers are created in list order, before the destroy events are awaited.
            it.create(startSessionTime)
        }

        appCoroutineScope.launch {
            val canDestroyEvents = list.filterIsInstance<DestroyableController>().map { it.canDestroyEvent }
            // Emits only after every destroyable controller has emitted at least once. With none
            // in the list, nothing is emitted and the scope stays alive.
            combine(*canDestroyEvents.toTypedArray()) {}.collect {
                epubCoroutineScope.cancel()
                // Children are also cancelled explicitly after the scope itself.
                epubCoroutineScope.coroutineContext.cancelChildren()
            }
        }
    }
}
