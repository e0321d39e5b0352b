/*
 * Holds the list of providers that receive user-content timer data.
 */
package ru.telvolin.books.core.manager.timer

public class OwnTimerProviderContainer(
    public val managers: List<TimerProvider<UserContentTimerData>>,
)
