package ru.telvolin.books.offer

import kotlinx.coroutines.CoroutineScope

/**
 * Класс является оберткой над CoroutineScope.
 */
class OfferCoroutineScope(coroutineScope: CoroutineScope) : CoroutineScope by coroutineScope
