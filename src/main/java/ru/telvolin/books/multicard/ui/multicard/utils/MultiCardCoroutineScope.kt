/*
 * Wraps a CoroutineScope by delegation, giving that scope its own distinct type.
 */
package ru.telvolin.books.multicard.ui.multicard.utils

import kotlinx.coroutines.CoroutineScope

class MultiCardCoroutineScope(coroutineScope: CoroutineScope) : CoroutineScope by coroutineScope
