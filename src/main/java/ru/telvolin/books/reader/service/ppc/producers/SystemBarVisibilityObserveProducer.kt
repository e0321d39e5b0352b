/*
 * Read-only view of whether the system bars are shown.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

interface SystemBarVisibilityObserveProducer {

    val isSystemBarVisible: StateFlow<Boolean>
}
