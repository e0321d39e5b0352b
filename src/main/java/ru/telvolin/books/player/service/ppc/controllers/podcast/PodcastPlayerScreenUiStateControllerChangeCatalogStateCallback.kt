package ru.telvolin.books.player.service.ppc.controllers.podcast

/**
 * Returns a callback that calls [PodcastPlayerScreenUiStateController.changeCatalogState].
 */
internal fun PodcastPlayerScreenUiStateController.changeCatalogStateCallback(): () -> Unit {
    // changeCatalogState runs on each invocation, not when the callback is created.
    return {
        changeCatalogState()
    }
}
