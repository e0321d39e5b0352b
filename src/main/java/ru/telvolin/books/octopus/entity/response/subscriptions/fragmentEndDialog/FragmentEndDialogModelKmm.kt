/*
 * Holds the dialog's content: the title and main button are required, while the subtitle,
 * additional text and second button may be null.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.fragmentEndDialog

import ru.telvolin.books.octopus.entity.response.base.baseButton.BaseButtonKmm

data class FragmentEndDialogModelKmm(
    val modalTitle: FragmentEndDialogTextKmm,
    val modalSubTitle: FragmentEndDialogTextKmm?,
    val additionalText: FragmentEndDialogTextKmm?,
    val mainButton: BaseButtonKmm,
    val additionalButton: BaseButtonKmm?,
)
