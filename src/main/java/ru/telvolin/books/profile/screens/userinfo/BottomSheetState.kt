/*
 * Models a bottom sheet as either shown or hidden, and both states carry the dismiss callback.
 */
package ru.telvolin.books.profile.screens.userinfo

import ru.telvolin.books.ui.compose.common.bottomsheet.base.elements.BottomSheetElement

sealed class BottomSheetState(
    open val onDismiss: () -> Unit
) {
    /**
     * Only this state holds the elements to render.
     */
    class Visible(
        val elements: List<BottomSheetElement>,
        override val onDismiss: () -> Unit
    ) : BottomSheetState(onDismiss)

    class Hidden(override val onDismiss: () -> Unit) : BottomSheetState(onDismiss)
}
