/*
 * Holds the providers that every content timer built from it notifies.
 */
package ru.telvolin.books.core.manager.timer

class ContentTimerProviderContainer(
    val managers: List<TimerProvider<ContentTimerData>>
)
