package ru.telvolin.books.multicard.ui.multicard.ppc.controllers

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.multicard.ui.multicard.utils.MultiCardCoroutineScope

/**
 * Класс, с помощью которого контроллеры становятся связанными с [MultiCardCoroutineScope].
 *
 * @property scope [MultiCardCoroutineScope] к которому привязаны [controllers].
 * @param controllers Набор контроллеров для создания.
 */
class ControllerCreator(
    private val scope: MultiCardCoroutineScope,
    private val controllers: List<MainMultiCardController>,
) {

    /**
     * Запускает в [scope] создание всех [controllers] параллельно и ожидает их завершения.
     *
     * @see CoroutineScope.launch
     * @see awaitAll
     */
    fun create() {
        // create() returns immediately. The work runs in scope and is cancelled along with it.
        scope.launch {
            // If any controller's create() throws, the remaining controllers are cancelled and the
            // error surfaces in this launched job.
            coroutineScope {
                controllers.map { controller ->
                    async { controller.create() }
                }.awaitAll()
            }
        }
    }
}
