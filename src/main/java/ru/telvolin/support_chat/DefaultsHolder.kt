package ru.telvolin.support_chat

/**
 * Holds the chat SDK's dependency registry; SupportSdk fills it on init and swaps in an empty one
 * when the SDK's dependencies are cleared.
 */
object DefaultsHolder {
    @Volatile
    var defaults: DependencyContainer = DependencyContainer()
        internal set

    val container: DependencyContainer get() = defaults

    internal fun reset() {
        defaults = DependencyContainer()
    }
}
