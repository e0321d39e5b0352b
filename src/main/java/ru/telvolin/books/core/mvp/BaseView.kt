/*
 * Error display callbacks that presenters invoke on their attached view.
 */
package ru.telvolin.books.core.mvp

interface BaseView {
    fun showError(message: String)
    fun showNetworkError()
}
