/*
 * Module-internal read-side contract that exposes system bar visibility as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow

internal interface SystemBarVisibilityObserveProducer {
    val isSystemBarVisible: StateFlow<Boolean>
}
