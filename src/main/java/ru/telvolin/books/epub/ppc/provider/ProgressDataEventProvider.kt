/*
 * Write contract for publishing new ProgressData from a suspending caller.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.epub.entity.ProgressData

interface ProgressDataEventProvider {
    suspend fun emit(data: ProgressData)
}
