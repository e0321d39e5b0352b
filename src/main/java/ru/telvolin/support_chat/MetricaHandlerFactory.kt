/*
 * Builds a MetricaEventForwarder on each call, passing whatever resolveOrNull returns for
 * SupportMetricaEventHandler. The nullable cast lets that value be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.SupportMetricaEventHandler

internal object MetricaHandlerFactory : () -> MetricaEventForwarder {
    override fun invoke(): MetricaEventForwarder {
        return MetricaEventForwarder(
            DefaultsHolder.defaults.resolveOrNull(typeOf<SupportMetricaEventHandler>()) as SupportMetricaEventHandler?
        )
    }
}
