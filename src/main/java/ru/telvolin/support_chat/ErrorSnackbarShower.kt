package ru.telvolin.support_chat

import ru.telvolin.design.MTSSnackbar

internal class ErrorSnackbarShower(
    private val receiver: CameraPreviewFragment
) {
    /**
     * Throws IllegalArgumentException when the binding is null.
     */
    operator fun invoke(msg: Int) {
        MTSSnackbar.Builder(
            requireNotNull(receiver.binding) { "Binding mustn't be null" }.root
        ).message(receiver.getString(msg)).build().show()
    }
}
