/*
 * Exposes internet availability as a StateFlow of booleans for observers.
 */
package ru.telvolin.books.core.utils

import kotlinx.coroutines.flow.StateFlow

interface NetworkChecker {

    val internetFlow: StateFlow<Boolean>

}
