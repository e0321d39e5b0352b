/*
 * Write side for the current tab index seen by observers.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

interface CurrentTabIndexActionProvider {
    suspend fun emit (currentIndex : Int)
}
