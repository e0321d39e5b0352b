package ru.telvolin.paysdk.presentation.model.internal

import java.io.Serializable

/**
 * Card number and expiry read by the camera or NFC scanner.
 */
data class ScanCardData(
    val cardNumber: String,
    val cardExpireDate: String
) : Serializable
