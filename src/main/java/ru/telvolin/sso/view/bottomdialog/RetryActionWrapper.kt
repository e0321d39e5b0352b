/*
 * Exposes a RetryAction as a no-argument function that calls it.
 */
package ru.telvolin.sso.view.bottomdialog

internal class RetryActionWrapper(private val onRetry: RetryAction) : () -> Unit {
    override fun invoke() {
        this.onRetry()
    }
}
