/*
 * Enumerates the service kinds an auto-payment applies to.
 */
package ru.telvolin.paysdk.presentation.autopayment.model

internal enum class ServiceType {
    BILL,
    PHONE,
    UNKNOWN;
}
