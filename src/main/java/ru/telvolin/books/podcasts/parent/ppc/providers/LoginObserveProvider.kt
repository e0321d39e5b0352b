/*
 * Read side of the login flag, as a plain Flow of booleans.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

interface LoginObserveProvider {
    val state: Flow<Boolean>
}
