/*
 * Holds a progress flag with its kind; a kind is required even when inProgress is false.
 */
package ru.telvolin.paysdk.presentation.init.model

internal class InitFragmentState(val inProgress: Boolean, val progressType: InitFragmentProgressType)
