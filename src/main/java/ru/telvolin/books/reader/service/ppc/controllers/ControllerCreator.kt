/*
 * Launches one job on the shared comics scope that runs create on every controller concurrently
 * and waits for them all; the caller returns immediately, and one failing create cancels the rest.
 */
package ru.telvolin.books.reader.service.ppc.controllers

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.books.reader.utils.ComicsCoroutineScope

/**
 * Это общий класс, который вызывает create для каждого контроллера
 */
class ControllerCreator(
    private val scope: ComicsCoroutineScope,
    private val controllers: List<ComicsController>
) {

    fun create() {
        scope.launch {
            coroutineScope {
                controllers.map { async { it.create() } }.awaitAll()
            }
        }
    }
}
