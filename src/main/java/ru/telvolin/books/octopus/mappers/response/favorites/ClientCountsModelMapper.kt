/*
 * Maps the favorites counters response to the shared model. Every absent counter becomes zero, so
 * a null booksTotalCount, for example, yields 0 rather than null.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.favorites.ClientCountsModelKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientCountsModelNet

internal fun ClientCountsModelNet.toKmm(): ClientCountsModelKmm =
    ClientCountsModelKmm(
        booksTotalCount = booksTotalCount ?: 0,
        collectionsTotalCount = collectionsTotalCount ?: 0,
        personsTotalCount = personsTotalCount ?: 0,
        readingBooksTotalCount = readingBooksTotalCount ?: 0,
        doneBooksTotalCount = doneBooksTotalCount ?: 0,
        purchasedBooksTotalCount = purchasedBooksTotalCount ?: 0,
        notesTotalCount = notesTotalCount ?: 0
    )
