package ru.telvolin.books.ui.compose.widget

/**
 * CONNECTION is a single shared object. UNKNOWN carries its own text per instance.
 */
internal sealed class NetworkErrorTypeUI {
    object CONNECTION : NetworkErrorTypeUI()
    class UNKNOWN(val text: String = "") : NetworkErrorTypeUI()
}
