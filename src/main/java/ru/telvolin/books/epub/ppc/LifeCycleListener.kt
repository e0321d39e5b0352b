/*
 * Two callbacks, onPause and onResume, that implementers use to react to pause and resume.
 */
package ru.telvolin.books.epub.ppc

interface LifeCycleListener {
    fun onPause()

    fun onResume()
}
