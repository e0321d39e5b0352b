/*
 * Forwards values only while the view model's screen type is All. The check runs for each value,
 * so a screen type change mid-stream takes effect at once.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.feed.entity.FeedScreenType

internal class ScreenTypeFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: FeedViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (viewModel.screenType is FeedScreenType.All) {
            collector.emit(value)
        }
    }
}
