package ru.telvolin.books.compose.clew

/**
 * Requests that navigation cannot handle inside the current screen tree.
 */
interface ClewEventListener {
    /**
     * Stack was empty and user wanted to go back from it
     */
    fun onEmptyStack()

    /**
     * A new activity is required with new screen
     */
    fun goToExternalScreen(screen: ExternalScreen)
}
