package ru.telvolin.support_chat

/**
 * The chat's metrica tracker, built over the metrica event handler, a value converter and the
 * dispatchers.
 */
class ChatMetricaTracker(
    private val metricaEventHandler: ValueProvider,
    private val valueConverter: ValueConverter,
    private val chatPerformanceController: ChatLifecycleListener
)
