package ru.telvolin.books.ui.compose.common.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.isNotEmpty

/**
 * Простой диалог
 *
 * [title] заголовок
 *
 * [description] описание
 *
 * [isDialogVisible] переменная-состояние (на данный момент закрыт или открыт диалог)
 *
 * [titleColor] цвет заголовка
 *
 * [descriptionColor] цвет описания
 *
 * [positiveButton] текст положительной кнопки
 *
 * [negativeButton] текст негативной кнопки
 *
 * [onPositiveButtonClick] callback, срабатываемый по нажатию на положительную кнопку
 *
 * [onNegativeButtonClick] callback, срабатываемый по нажатию на негативную кнопку, по умолчанию закрывает диалог
 *
 * [onDismiss] callback, срабатываемый по нажатию в любое место вне диалога, по умолчанию ничего не делает
 *
 */
@Composable
fun SimpleDialog(
    title: UiText,
    description: UiText,
    isDialogVisible: MutableState<Boolean> = mutableStateOf(false),
    titleColor: Color = LibraryTheme.colors.textPrimary,
    descriptionColor: Color = LibraryTheme.colors.textPrimary,
    positiveButton: UiText = UiText.ResourceText(R.string.common_ok),
    negativeButton: UiText = UiText.ResourceText(R.string.common_cancel),
    onPositiveButtonClick: (() -> Unit)? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
) {
    // The state passed on first composition is kept across recompositions
    val dialogVisible = remember { isDialogVisible }
    // With the default fresh state set to false the dialog never appears, so a caller must pass
    // its own state and set it to true to show the dialog.
    if (dialogVisible.value) {
        // An outside tap only calls onDismiss and leaves the state true, so onDismiss must hide
        // the dialog for it to close.
        ComposeDialog(onDismissRequest = onDismiss) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(20.dp)
            ) {
                Text(
                    text = title.asString(),
                    color = titleColor,
                    style = LibraryTheme.typography.h4Comp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = description.asString(),
                    color = descriptionColor,
                    style = LibraryTheme.typography.p4RegularComp,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(20.dp))
                // This click never changes visibility; with a null callback it does nothing and
                // the dialog stays open.
                PrimaryButton(
                    text = positiveButton.asString(),
                    onClick = { onPositiveButtonClick?.invoke() },
                )
                // An empty negative text hides both the button and its spacer, so no trailing gap
                // is left.
                if (negativeButton.isNotEmpty()) {
                    Spacer(Modifier.height(12.dp))
                    SecondaryButton(
                        text = negativeButton.asString(),
                        onClick = {
                            if (onNegativeButtonClick == null) {
                                // Closing happens only when no callback is given; a supplied
                                // callback replaces it and must hide the dialog itself.
                                dialogVisible.value = false
                            } else {
                                onNegativeButtonClick.invoke()
                            }
                        }
                    )
                }
            }
        }
    }
}
