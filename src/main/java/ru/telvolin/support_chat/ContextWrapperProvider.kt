/*
 * Creates a new display-metrics retriever from the fragment's context on each call, and throws if
 * the fragment has no context.
 */
package ru.telvolin.support_chat

internal class ContextWrapperProvider(
    private val owner: ChatFragment
) : Function0<DisplayMetricsRetriever> {
    override fun invoke(): DisplayMetricsRetriever = DisplayMetricsRetriever(owner.context!!)
}
