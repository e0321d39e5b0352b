/*
 * Lists the ways a collapsing toolbar can respond to nested scrolling. Through create, each
 * constant builds the NestedScrollConnection to attach for that strategy and hands it the toolbar
 * state, the fling behavior and the optional snap settings.
 */
package ru.telvolin.books.ui.compose.common.collapsing.snap

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

enum class ScrollStrategy {

    ExitUntilCollapsed {

        // The connection receives the toolbar state, the fling behavior and the snap strategy, in
        // that order.
        override fun create(
            offsetY: MutableState<Int>,
            toolbarState: CollapsingToolbarState,
            flingBehavior: FlingBehavior,
            snapStrategy: SnapStrategy?
        ): NestedScrollConnection = ExitUntilCollapsedNestedScrollConnection(
            toolbarState,
            flingBehavior,
            snapStrategy,
        )
    };

    /**
     * Internal, so code outside this module can choose a strategy but cannot build the connection
     * itself.
     */
    internal abstract fun create(
        offsetY: MutableState<Int>,
        toolbarState: CollapsingToolbarState,
        flingBehavior: FlingBehavior,
        snapStrategy: SnapStrategy?
    ): NestedScrollConnection
}
