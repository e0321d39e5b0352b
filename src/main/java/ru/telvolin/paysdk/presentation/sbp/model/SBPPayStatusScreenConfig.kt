/*
 * Holds the buttons an SBP pay status screen shows, plus an isLewis flag.
 */
package ru.telvolin.paysdk.presentation.sbp.model

internal class SBPPayStatusScreenConfig(
    val buttons: List<SBPButtonType>,
    val isLewis: Boolean
)
