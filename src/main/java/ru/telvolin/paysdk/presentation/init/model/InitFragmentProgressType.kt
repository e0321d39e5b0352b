/*
 * Enumerates the two progress kinds an init state can report: AUTH or LOAD_SESSION.
 */
package ru.telvolin.paysdk.presentation.init.model

internal enum class InitFragmentProgressType {
    AUTH,
    LOAD_SESSION
}
