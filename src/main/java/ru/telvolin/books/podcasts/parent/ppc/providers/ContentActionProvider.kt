/*
 * Write side for InitContentData published to the content stream.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

interface ContentActionProvider {
    suspend fun emit(data: InitContentData)
}
