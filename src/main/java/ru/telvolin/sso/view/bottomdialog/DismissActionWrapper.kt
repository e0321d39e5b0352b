/*
 * Exposes a DismissAction as a no-argument function that calls it.
 */
package ru.telvolin.sso.view.bottomdialog

internal class DismissActionWrapper(private val onDismiss: DismissAction) : () -> Unit {
    override fun invoke() {
        this.onDismiss()
    }
}
