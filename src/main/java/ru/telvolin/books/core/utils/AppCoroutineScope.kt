/*
 * Wraps any CoroutineScope through delegation so that it has its own distinct type.
 */
package ru.telvolin.books.core.utils

import kotlinx.coroutines.CoroutineScope

class AppCoroutineScope(
    coroutineScope: CoroutineScope,
) : CoroutineScope by coroutineScope
