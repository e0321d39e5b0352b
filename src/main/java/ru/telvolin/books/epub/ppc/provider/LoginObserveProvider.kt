/*
 * Read side for login status, exposed as a Flow of booleans.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface LoginObserveProvider {
    val flow: Flow<Boolean>
}
