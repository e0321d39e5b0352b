/*
 * A payment-module alias of SubscriptionOutputApi that declares no members of its own.
 */
package ru.telvolin.books.payment.di.api

import ru.telvolin.books.payment.subscription.api.SubscriptionOutputApi

interface PaymentOutputApi : SubscriptionOutputApi
