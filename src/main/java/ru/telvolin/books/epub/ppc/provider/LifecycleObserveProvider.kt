/*
 * Read side for lifecycle events, exposed as a plain Flow of LifecycleEvent values.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface LifecycleObserveProvider {
    val lifecycleState: Flow<LifecycleEvent>
}
