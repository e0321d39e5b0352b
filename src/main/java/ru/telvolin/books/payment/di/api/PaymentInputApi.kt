/*
 * A payment-module alias of SubscriptionInputApi that declares no members of its own.
 */
package ru.telvolin.books.payment.di.api

import ru.telvolin.books.payment.subscription.api.SubscriptionInputApi

interface PaymentInputApi : SubscriptionInputApi
