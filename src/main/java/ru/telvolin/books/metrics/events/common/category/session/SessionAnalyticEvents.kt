package ru.telvolin.books.metrics.events.common.category.session

import ru.telvolin.books.metrics.events.AnalyticEvents

/**
 * session-start-open_app
 * /session_start
 * Открытие приложения
 *
 * Удачный запуск приложения (время от фиксации старта до загрузки экрана)
 */
interface SessionAnalyticEvents : AnalyticEvents {

    fun onOpenApp()

    fun fixateAppStartTime()

    /**
     * Measures from the last fixateAppStartTime; without a new start, later calls send nothing.
     */
    fun onScreenLoaded(loadedScreen: LoadedScreenType)
}
