/*
 * Defines the commands that travel through CommandsMultiCardProvider: a button press carrying its
 * content id, action, text and flags, or one of three commands without data.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import androidx.compose.runtime.internal.StabilityInferred
import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity

@StabilityInferred(parameters = 1)
sealed class CommandsMultiCard {

    /**
     * As a data class, two presses with identical fields are equal. contentPrice may be null.
     */
    @StabilityInferred(parameters = 1)
    data class MultiCardButton(
        val contentId: Int,
        val action: ButtonActionUiEntity,
        val buttonText: String,
        val isMainButton: Boolean,
        val floatingButton: Boolean,
        val contentPrice: Double?
    ) : CommandsMultiCard()

    /**
     * These commands carry no data, so each is a single shared instance.
     */
    @StabilityInferred(parameters = 1)
    object Share : CommandsMultiCard()

    @StabilityInferred(parameters = 1)
    object OnReadOfflineClick : CommandsMultiCard()

    @StabilityInferred(parameters = 1)
    object OnBackPress : CommandsMultiCard()
}
