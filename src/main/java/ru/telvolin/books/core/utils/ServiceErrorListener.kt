/*
 * Callbacks for network and message errors, and both methods do nothing by default.
 */
package ru.telvolin.books.core.utils

interface ServiceErrorListener {
    fun onNetworkError() {}
    fun onError(message: String) {}
}
