package ru.telvolin.support_chat

/**
 * A screen that creates its appeals view model and a value lazily.
 */
abstract class ChatScreenHolder {
    internal abstract val viewModelLazy: Lazy<AppealsViewModel>
    abstract val lazyValue: Lazy<Any?>
}
