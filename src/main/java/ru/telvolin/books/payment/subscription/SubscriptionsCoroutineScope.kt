/*
 * Wraps a CoroutineScope by delegation, giving controllers a distinct type to receive the shared
 * scope by.
 */
package ru.telvolin.books.payment.subscription

import kotlinx.coroutines.CoroutineScope

class SubscriptionsCoroutineScope(coroutineScope: CoroutineScope) : CoroutineScope by coroutineScope
