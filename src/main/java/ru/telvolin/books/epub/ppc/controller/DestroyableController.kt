/*
 * Controller exposing canDestroyEvent; ControllerCreator combines these flows to decide when to
 * cancel the reader scope.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.SharedFlow

internal interface DestroyableController : Controller {

    val canDestroyEvent: SharedFlow<Unit>
}
