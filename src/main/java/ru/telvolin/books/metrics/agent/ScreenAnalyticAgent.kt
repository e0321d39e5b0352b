package ru.telvolin.books.metrics.agent

import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder

/**
 * An agent keeps screen state across changeScreen, onScreenOpen and clearScreen calls.
 */
interface ScreenAnalyticAgent : AnalyticAgent {

    /**
     * Сменить открытый экран.
     * @param screenName Имя экрна.
     */
    fun changeScreen(screenName: String)

    /**
     * Открытие экрана. События открытие экрана сохраняется у агента и будет автоматически отправлено.
     *
     * @param analyticEventBuilder Событие открытия экрана [AnalyticEventBuilder].
     */
    fun onScreenOpen(analyticEventBuilder: AnalyticEventBuilder)

    /**
     * Очистить экран при закрытии.
     */
    fun clearScreen()
}
