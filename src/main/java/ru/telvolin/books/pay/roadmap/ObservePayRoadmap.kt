/*
 * Renders a ForeignDialog, wired to the state's apply and cancel handlers, whenever the callback's
 * dialog flow emits a Visible state; any other state, including none yet, renders nothing.
 */
package ru.telvolin.books.pay.roadmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import ru.telvolin.books.ui.compose.common.dialog.ForeignDialog
import ru.telvolin.books.ui.compose.common.dialog.ForeignDialogState

@Composable
fun ObservePayRoadMap(callback: RoadMapCallback) {
    // Collection starts from null, so no dialog appears until the flow's first emission.
    ObserveForeignDialog(
        callback
            .observeForeignDialog()
            .collectAsState(null)
            .value
    )
}

@Composable
private fun ObserveForeignDialog(state: ForeignDialogState?) = when (state) {
    is ForeignDialogState.Visible -> {
        ForeignDialog(
            onApplyClick = state.onApplyClick,
            onCancelClick = state.onCancelClick
        )
    }

    else -> {}
}
