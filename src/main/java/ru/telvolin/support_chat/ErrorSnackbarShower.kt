/*
 * Shows a toast with the text of the given string resource, anchored to the root view of the
 * camera preview binding.
 */
package ru.telvolin.support_chat

import ru.telvolin.design.MTSToast

internal class ErrorSnackbarShower(
    private val receiver: CameraPreviewFragment
) : (Int) -> Unit {
    override operator fun invoke(msg: Int) {
        // requireNotNull throws an IllegalArgumentException with this message when the binding is
        // null.
        MTSToast.Builder(
            requireNotNull(receiver.binding) { "Binding mustn't be null" }.root
        ).message(receiver.getString(msg)).build().show()
    }
}
