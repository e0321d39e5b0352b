/*
 * Function-typed wrapper whose invoke and invokeListen both just run the given listen callback.
 */
package ru.telvolin.books.podcasts.parent.sheet

internal class PodcastsSheetListenClick(private val onListenClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        invokeListen()
    }

    fun invokeListen() {
        onListenClick()
    }
}
