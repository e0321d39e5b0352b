/*
 * Describes which dialog is shown, if any, together with the callbacks its buttons invoke. Hidden
 * means no dialog, and every other case carries its own handlers, so the state holder never needs
 * to know what a button does.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.ui.compose.utils.UiText

sealed class DialogStateData {

    /**
     * Initial value of DialogStateProducer.
     */
    object Hidden : DialogStateData()

    /**
     * Data classes compare lambdas by reference, so an instance built with freshly created
     * callbacks counts as a new StateFlow value even if it looks the same.
     */
    data class AdultDialog(
        val onYesClick: () -> Unit,
        val onNoClick: () -> Unit
    ) : DialogStateData()

    /**
     * The content is stored here so that onDelete receives it as its argument.
     */
    data class DeleteDialog(
        val content: Content,
        val onDelete: (Content) -> Unit,
        val onCancelClick: () -> Unit
    ) : DialogStateData()

    data class PublisherDialog(
        val onSkipClick: () -> Unit
    ) : DialogStateData()

    data class PublisherSubscriptionDialog(
        val onSubscribeClick: () -> Unit,
        val onNotNowClick: () -> Unit
    ) : DialogStateData()

    data class SubscriptionDialog(
        val onDismissRequest: () -> Unit,
        val onSubscribeClick: () -> Unit,
        val onCancelClick: () -> Unit
    ) : DialogStateData()

    data class DownloadDialog(
        val onLoginClick: () -> Unit,
        val onCancelClick: () -> Unit
    ) : DialogStateData()

    data class LoginContentDialog(
        val text: UiText,
        val onLoginClick: () -> Unit,
        val onCancelClick: () -> Unit
    ) : DialogStateData()
}
