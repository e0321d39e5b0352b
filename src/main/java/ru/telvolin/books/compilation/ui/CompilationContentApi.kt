package ru.telvolin.books.compilation.ui

/**
 * Содержит в себе функции вызываемые со стороны View
 * Для перехвата событий
 */
interface CompilationContentApi : CompilationContentCardApi {

    /**
     * Adds offline reading, retry and error callbacks to the card callbacks.
     */
    fun onReadOfflineClick()

    fun onRepeat()

    fun onError(error: Throwable)
}
