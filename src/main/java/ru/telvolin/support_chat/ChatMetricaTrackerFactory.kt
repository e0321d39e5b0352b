/*
 * Creates a new ChatMetricaTracker on each call. Its event handler, value converter and
 * performance controller are looked up in DefaultsHolder.defaults by Kotlin type, and each result
 * is cast to that type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

internal object ChatMetricaTrackerFactory : () -> ChatMetricaTracker {
    override fun invoke(): ChatMetricaTracker {
        return ChatMetricaTracker(
            metricaEventHandler = DefaultsHolder.defaults.resolve(typeOf<ValueProvider>()) as ValueProvider,
            valueConverter = DefaultsHolder.defaults.resolve(typeOf<ValueConverter>()) as ValueConverter,
            chatPerformanceController = DefaultsHolder.defaults.resolve(typeOf<ChatLifecycleListener>()) as ChatLifecycleListener
        )
    }
}
