/*
 * Pairs a cashback flag with the cashback amount used, held as an Int.
 */
package ru.telvolin.paysdk.presentation.result.model

internal class ResultCashbackInfo(
    val withCashBack: Boolean,
    val cashBackUseAmount: Int,
)
