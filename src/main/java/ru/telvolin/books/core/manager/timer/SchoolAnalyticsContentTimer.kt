package ru.telvolin.books.core.manager.timer

/**
 * Таймер для ШК контента
 *
 * @param content Контент
 * @param timerProviderContainer Реализация событий, на которых обновляется время
 */
public class SchoolAnalyticsContentTimer(
    content: SchoolContentTimerData,
    timerProviderContainer: SchoolAnalyticsContentTimerProviderContainer
) : BaseContentTimer<SchoolContentTimerData>(content, timerProviderContainer.managers) {

    /**
     * Lets callers create a timer per school content item without holding the provider container
     * themselves.
     */
    public interface Factory {
        public fun createTimer(content: SchoolContentTimerData): SchoolAnalyticsContentTimer
    }
}
