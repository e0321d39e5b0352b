/*
 * Names the three input fields of a card form: number, expiry date and CVC.
 */
package ru.telvolin.paysdkuikit

internal enum class InputCardFormType {
    CARD,
    DATE,
    CVC;
}
