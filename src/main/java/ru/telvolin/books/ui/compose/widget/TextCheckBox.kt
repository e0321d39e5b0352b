package ru.telvolin.books.ui.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.thenIf

/**
 * Shared instance used as a "no callback" marker; it only works as the default parameter value,
 * because it is compared by reference.
 */
private val emptyState: (Boolean) -> Unit = {}

/**
 * Текст с иконкой чекбокса слева от него.
 *
 * @param text Текст.
 * @param checked Значение сотояния чекбокса.
 * @param onCheckedChange Колбэк нажатия который вернет новое значение состояния чекбокса.
 * Если не передан, то считается что чекбокс будет без обработки нажатий.
 */
@Composable
fun TextCheckBox(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // The whole row, not just the icon, handles taps and always reports the inverse of checked.
    Row(
        modifier = Modifier
            .clickable { onCheckedChange(!checked) }
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No callback is passed, so the icon is not clickable itself and only the row reacts to
        // taps.
        LibraryCheckbox(checked = checked)

        Spacer(modifier = Modifier.width(14.dp))

        Text(
            modifier = Modifier.weight(1f),
            text = text,
            style = LibraryTheme.typography.p3RegularComp,
            color = LibraryTheme.colors.textPrimary
        )
    }
}

/**
 * Кастомный чекбокс.
 * Этим чекбоксом можно управлять с привязкой к состоянию, а можно и без нее по аналогии с [Switch].
 *
 * @param modifier Модификатор.
 * @param checked Значение состояния чекбокса.
 * @param enabled Признак доступности чекбокса, определяет, можно ли взаимодействовать с чекбоксом.
 * @param onCheckedChange Коллбэк, вызываемый при клике на чекбокс.
 * Чекбокс не становится кликабельным, если onCheckedChange не передан.
 */
@Composable
internal fun LibraryCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = emptyState,
) {
    // Reference comparison: any other lambda, even an empty one, makes the checkbox clickable.
    val isClickable = onCheckedChange != emptyState

    // The clip comes before clickable so the ripple stays circular. The test tag is set only when
    // the checkbox is clickable.
    Image(
        modifier = modifier.thenIf(
            condition = isClickable,
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    enabled = enabled,
                    onClick = { onCheckedChange(!checked) }
                )
                .testTag("TextCheckBox")
        ),
        painter = painterResource(
            id = if (checked) {
                LibraryTheme.images.checkboxOn
            } else {
                LibraryTheme.images.checkboxOff
            }
        ),
        contentDescription = null
    )
}
