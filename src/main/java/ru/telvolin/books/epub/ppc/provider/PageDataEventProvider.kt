/*
 * Write contract for pushing a new PageData and for resetting it to no data.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.favorites.PageData

interface PageDataEventProvider {
    suspend fun emit(pageData: PageData)
    fun clearPageData()
}
