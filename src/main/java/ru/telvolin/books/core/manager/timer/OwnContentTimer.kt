package ru.telvolin.books.core.manager.timer

/**
 * Timer for user loaded content. Can calculate time when the book or the audio is opened.
 */
class OwnContentTimer(
    content: UserContentTimerData,
    timerProviderContainer: OwnTimerProviderContainer,
) : BaseContentTimer<UserContentTimerData>(
    content = content,
    managers = timerProviderContainer.managers
) {
    /**
     * Unlike ContentTimer.Factory, createTimer here keeps the base return type.
     */
    interface Factory : BaseContentTimerFactory<UserContentTimerData>
}
