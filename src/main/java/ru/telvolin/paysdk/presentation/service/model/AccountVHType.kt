/*
 * Tells apart the kinds of row: account, phone number or bill.
 */
package ru.telvolin.paysdk.presentation.service.model

internal enum class AccountVHType {
    ACCOUNT,
    PHONE,
    BILL
}
