/*
 * Maps dialog data into Compose UI state for three kinds of dialog. A fragment end dialog model
 * from the domain is converted field by field. A default fragment end dialog is built from fixed
 * resources, with its wording picked by login and audio flags. The update warning dialog takes its
 * visibility and its two buttons from the update type.
 */
package ru.telvolin.books.mappersui.mappers

import ru.telvolin.books.entity.pojo.UpdateData
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogColoredText
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogModel
import ru.telvolin.books.entity.pojo.dialogs.FragmentEndDialogTextStyle
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.dialog.WarningUpdateDialogState
import ru.telvolin.books.ui.compose.entity.ColoredTextUiEntity
import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity
import ru.telvolin.books.ui.compose.entity.TextColorUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonColorUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonStyleUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.BaseButtonUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.ButtonActionUiEntity
import ru.telvolin.books.ui.compose.entity.buttons.ButtonUiState
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

/**
 * The main button and the optional additional button receive the same two loading flags. The
 * subtitle, the additional text and the additional button stay null when the model lacks them.
 */
fun FragmentEndDialogModel.toUi(
    onMainButtonClick: () -> Unit,
    onAdditionalCLick: () -> Unit,
    onDismissRequest: () -> Unit,
    isPurchaseByMoneyLoading: Boolean = false,
    isPurchaseByCoinsLoading: Boolean = false,
    iconResId: Int = R.drawable.ui_ic_payment_blue
) = FragmentEndDialogUiEntity(
    title = title.toUi(),
    subTitle = subTitle?.toUi(),
    additionalText = additionalText?.toUi(),
    mainButtons = mainButton.toUi(
        isPurchaseByMoneyLoading = isPurchaseByMoneyLoading,
        isPurchaseByCoinsLoading = isPurchaseByCoinsLoading,
        onClick = onMainButtonClick
    ),
    additionalButton = additionalButton?.toUi(
        isPurchaseByMoneyLoading = isPurchaseByMoneyLoading,
        isPurchaseByCoinsLoading = isPurchaseByCoinsLoading,
        onClick = onAdditionalCLick
    ),
    iconResId = iconResId,
    onDismissRequest = onDismissRequest
)

/**
 * Pairs the text, converted to UiText, with the light and dark colors produced by the style mapper
 * below.
 */
fun FragmentEndDialogColoredText.toUi() = ColoredTextUiEntity(
    text = text.toUiText(),
    style = style.toUi()
)

/**
 * Keeps only the textColor of each theme variant.
 */
fun FragmentEndDialogTextStyle.toUi() = TextColorUiEntity(
    light = light.textColor,
    dark = dark.textColor
)

/**
 * Builds the dialog without a domain model, using fixed resource texts and color strings. Only the
 * title and subtitle change with the flags, and there is never additional text or an additional
 * button.
 */
fun generateDefaultDialogUi(
    isLogin: Boolean,
    isAudio: Boolean,
    onAcceptCLick: () -> Unit,
    onDismissClick: () -> Unit
) = FragmentEndDialogUiEntity(
    title = ColoredTextUiEntity(
        UiText.ResourceText(
            if (isAudio) {
                // The title depends only on isAudio; login state does not affect it.
                R.string.fragment_end_audio_title
            } else {
                R.string.fragment_end_title
            }
        ),
        style = TextColorUiEntity(
            light = "#1D2023",
            dark = "#FAFAFA"
        )
    ),
    subTitle = ColoredTextUiEntity(
        UiText.ResourceText(
            if (isLogin && isAudio) {
                // The four branches cover every combination of login and audio; for example,
                // isLogin false with isAudio true picks fragment_end_audio_text.
                R.string.fragment_end_login_audio_text
            } else if (isLogin && !isAudio) {
                R.string.fragment_end_login_text
            } else if (!isLogin && isAudio) {
                R.string.fragment_end_audio_text
            } else {
                R.string.fragment_end_text
            }
        ),
        style = TextColorUiEntity(
            light = "#1D2023",
            dark = "#FAFAFA"
        )
    ),
    additionalText = null,
    mainButtons = BaseButtonUiEntity(
        text = UiText.ResourceText(R.string.get_full_access),
        action = ButtonActionUiEntity.OPENOFFERS,
        null,
        style = BaseButtonStyleUiEntity(
            BaseButtonColorUiEntity(
                backgroundColor = "#1D2023",
                textColor = "#FAFAFA"
            ),
            BaseButtonColorUiEntity(
                backgroundColor = "#FFFFFF",
                textColor = "#1D2023"
            )
        ),
        onClick = onAcceptCLick
    ),
    additionalButton = null,
    onDismissRequest = onDismissClick
)

/**
 * OPTIONAL and CRITICAL get the update text and UNSUPPORTED gets the ok text. Any other type,
 * including NO_UPDATES, gets empty text, but toFirstButtonState hides the button for NO_UPDATES.
 */
private fun UpdateData.toFirstButtonText(): UiText =
    when (type) {
        UpdateData.UpdateDataType.OPTIONAL,
        UpdateData.UpdateDataType.CRITICAL -> {
            UiText.ResourceText(R.string.ui_warning_dialog_update)
        }

        UpdateData.UpdateDataType.UNSUPPORTED -> {
            UiText.ResourceText(R.string.ui_warning_dialog_ok)
        }

        else -> UiText.empty
    }

/**
 * The first button is visible for every type except NO_UPDATES, so a CRITICAL or UNSUPPORTED
 * dialog always has at least this button.
 */
private fun UpdateData.toFirstButtonState(onClick: () -> Unit): ButtonUiState =
    when (type) {
        UpdateData.UpdateDataType.NO_UPDATES -> ButtonUiState.Hidden
        else -> ButtonUiState.Visible(
            text = toFirstButtonText(),
            onClick = onClick
        )
    }

/**
 * Only OPTIONAL shows a second button with the later text. CRITICAL and UNSUPPORTED therefore
 * leave the user a single button.
 */
private fun UpdateData.toSecondButtonState(onClick: () -> Unit): ButtonUiState =
    when (type) {
        UpdateData.UpdateDataType.OPTIONAL -> ButtonUiState.Visible(
            text = UiText.ResourceText(R.string.ui_warning_dialog_later),
            onClick = onClick
        )
        else -> ButtonUiState.Hidden
    }

/**
 * Hides the whole dialog for NO_UPDATES. For any other type it shows the message with both button
 * states from the helpers above. For example, OPTIONAL gives update and later buttons, while
 * UNSUPPORTED gives only the ok button.
 */
fun UpdateData.toWarningDialogState(
    onFirstButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit
): WarningUpdateDialogState =
    when (type) {
        UpdateData.UpdateDataType.NO_UPDATES -> {
            WarningUpdateDialogState.Hidden
        }

        else -> {
            // The button helpers are still given the type, so types other than the three named
            // ones get a visible first button with empty text and no second button.
            WarningUpdateDialogState.Visible(
                text = message.toUiText(),
                firstButtonState = toFirstButtonState(onFirstButtonClick),
                secondButtonState = toSecondButtonState(onSecondButtonClick)
            )
        }
    }
