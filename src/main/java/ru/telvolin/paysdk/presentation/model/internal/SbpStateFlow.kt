/*
 * The states of the SBP flow: canceled, or opened one of two ways.
 */
package ru.telvolin.paysdk.presentation.model.internal

internal enum class SbpStateFlow {
    CANCELED,
    OPEN_DEFAULT,
    OPEN_APP
}
