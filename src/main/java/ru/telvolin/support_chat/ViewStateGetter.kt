/*
 * Each call reads metricaEventForwarder from the held dependency holder.
 */
package ru.telvolin.support_chat

internal class ViewStateGetter(private val component: LazyDependencyHolder) : () -> MetricaEventForwarder {
    override fun invoke(): MetricaEventForwarder = component.metricaEventForwarder
}
