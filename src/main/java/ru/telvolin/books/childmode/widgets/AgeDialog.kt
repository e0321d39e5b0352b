/*
 * Shows a modal dialog in which the user picks a child's age from a scrolling picker and then
 * confirms or cancels. AgeDialog only wraps AgeDialogContent in ComposeDialog. The content keeps
 * the chosen age in local state, updates it from the picker's current item index, and passes it to
 * onApply when the confirm button is pressed. The picker's item index and the age are the same
 * number, so index 0 is age 0 and the last index is maxAge. Cancelling and dismissing the dialog
 * both go through onDismissRequest.
 */
package ru.telvolin.books.childmode.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import androidx.compose.runtime.snapshotFlow
import ru.telvolin.books.childmode.R
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.picker.Picker
import ru.telvolin.books.ui.compose.picker.PickerState
import ru.telvolin.books.ui.compose.picker.rememberPickerState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext

/**
 * Диалоговое окно для выбора возраста ребёнка.
 * Позволяет выбрать возраст из предложенных значений и применить его.
 *
 * @param defaultAge возраст, выбранный по умолчанию
 * @param maxAge максимальный возраст для выбора
 * @param onApply коллбэк, вызываемый при подтверждении выбора с возвращением значения выбранного возраста
 * @param onDismissRequest коллбэк, вызываемый при закрытии диалога
 */
@Composable
fun AgeDialog(
    defaultAge: Int,
    maxAge: Int,
    onApply: (age: Int) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The same onDismissRequest handles both the dialog's own dismissal and the cancel button
    // inside the content.
    ComposeDialog(onDismissRequest = onDismissRequest) {
        AgeDialogContent(
            defaultAge = defaultAge,
            maxAge = maxAge,
            onApply = onApply,
            onDismissRequest = onDismissRequest,
        )
    }
}

/**
 * Внутреннее содержимое диалога выбора возраста ребёнка.
 * Управляет логикой выбора возраста и отображением соответствующих элементов интерфейса.
 *
 * @param defaultAge выбранный возраст по умолчанию
 * @param maxAge максимальный возраст для выбора
 * @param onApply коллбэк, вызываемый при подтверждении выбора с возвращением значения выбранного возраста
 * @param onDismissRequest коллбэк, вызываемый при закрытии диалога
 */
@Composable
private fun AgeDialogContent(
    defaultAge: Int,
    maxAge: Int,
    onApply: (age: Int) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Starts at defaultAge and changes only when the picker index changes, so pressing confirm
    // without scrolling returns defaultAge unchanged.
    val (chosenAge, setAge) = remember { mutableStateOf(defaultAge) }

    val context = getContext()

    // Labels are built once, on first composition, for ages 0 through maxAge inclusive, and age 0
    // gets the up_to_year_text resource instead of a number. For example, maxAge 18 gives 19
    // labels: that resource text, then "1" to "18".
    val ages = remember {
        (0..maxAge).map {
            if (it == 0) {
                context.getString(R.string.up_to_year_text)
            } else {
                it.toString()
            }
        }
    }
    // The picker starts on the index equal to defaultAge and has one page per label.
    val pickerState: PickerState = rememberPickerState(
        initialItemIndex = defaultAge,
        pageCount = ages.size,
    )

    LaunchedEffect(defaultAge) {
        // Within range, the index of defaultAge equals defaultAge itself. The picker is animated
        // there only when it is not already showing it, so on first launch with a matching initial
        // index nothing happens.
        val currentAgeIndex = (0..maxAge).indexOf(defaultAge)
        if (pickerState.currentItemIndex != currentAgeIndex) {
            pickerState.animateScrollToItem(index = currentAgeIndex)
        }
    }

    LaunchedEffect(Unit) {
        // snapshotFlow emits the current index first, and dropping it means chosenAge is not reset
        // on launch, so only later picker moves update it. Mapping through indexOf on 0..maxAge
        // returns the same number for in-range indices; for example, scrolling to index 5 sets the
        // age to 5.
        snapshotFlow { pickerState.currentItemIndex }
            .drop(1)
            .map { (0..maxAge).indexOf(it) }
            .collect { setAge(it) }
    }

    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.number_piker_title),
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.h4Comp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn before the picker inside the Box, so this 40 dp rounded band sits behind the
            // picker's centre row as a selection highlight.
            Spacer(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .background(
                        color = LibraryTheme.colors.backgroundSecondary,
                        shape = RoundedCornerShape(8.dp),
                    ),
            )
            // An index with no label renders as empty text rather than throwing.
            Picker(
                modifier = Modifier.fillMaxWidth(),
                pickerState = pickerState,
                textContent = { ages.getOrNull(it) ?: "" },
            )
        }
        Spacer(modifier = Modifier.height(height = 20.dp))
        // Both buttons take weight 1f, so they split the row width equally, with 12 dp between
        // them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            SecondaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = ru.telvolin.books.ui.R.string.common_cancel),
                onClick = onDismissRequest,
            )
            // Reads chosenAge at click time, which is the value last set by the picker collector.
            PrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.child_mode_age_ok),
                onClick = { onApply(chosenAge) }
            )
        }
    }
}
