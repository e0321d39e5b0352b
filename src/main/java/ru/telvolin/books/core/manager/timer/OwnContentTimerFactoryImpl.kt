/*
 * Builds OwnContentTimer instances for UserContentTimerData, each sharing the one injected
 * container and its provider list.
 */
package ru.telvolin.books.core.manager.timer

class OwnContentTimerFactoryImpl(
    private val timerProviderContainer: OwnTimerProviderContainer
) : OwnContentTimer.Factory {

    override fun createTimer(content: UserContentTimerData): OwnContentTimer {
        return OwnContentTimer(
            content = content,
            timerProviderContainer = timerProviderContainer
        )
    }
}
