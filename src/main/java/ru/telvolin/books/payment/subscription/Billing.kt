/*
 * Billing method values reported through onChangeBilling in the analytics API.
 */
package ru.telvolin.books.payment.subscription

enum class Billing {
    Card, AccountMts
}
