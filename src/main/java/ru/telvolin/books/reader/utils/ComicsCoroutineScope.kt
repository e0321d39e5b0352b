/*
 * Wraps a given coroutine scope as its own type, delegating everything to it.
 */
package ru.telvolin.books.reader.utils

import kotlinx.coroutines.CoroutineScope

class ComicsCoroutineScope(coroutineScope: CoroutineScope) : CoroutineScope by coroutineScope
