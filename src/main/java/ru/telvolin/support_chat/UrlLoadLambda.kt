/*
 * Loads the given URL into the FaqFragment's web view when invoked.
 */
package ru.telvolin.support_chat

internal class UrlLoadLambda(
    private val self: FaqFragment
) : suspend (String) -> Unit {
    override suspend operator fun invoke(url: String) {
        self.getBinding().webView.loadUrl(url)
    }
}
