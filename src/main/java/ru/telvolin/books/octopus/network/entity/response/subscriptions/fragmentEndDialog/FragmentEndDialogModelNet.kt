/*
 * Holds the decoded dialog content: three optional text blocks, each carrying its own style, and
 * up to two buttons.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions.fragmentEndDialog

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.baseButtons.BaseButtonNet

/**
 * Every property defaults to null, so JSON missing any key still decodes.
 */
@Serializable
class FragmentEndDialogModelNet(
    val modalTitle: FragmentEndDialogTextNet? = null,
    val modalSubTitle: FragmentEndDialogTextNet? = null,
    val additionalText: FragmentEndDialogTextNet? = null,
    val mainButton: BaseButtonNet? = null,
    val additionalButton: BaseButtonNet? = null
)
