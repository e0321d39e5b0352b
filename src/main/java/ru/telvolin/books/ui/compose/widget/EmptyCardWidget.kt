/*
 * Shows an empty-state message through ByDeviceOrientation, which picks the tablet or the phone
 * empty-error screen; both get the same modifier, a blank title and the message.
 */
package ru.telvolin.books.ui.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.common.ErrorScreenEmpty
import ru.telvolin.books.ui.compose.common.error.tablet.ErrorScreenEmptyTablet

@Composable
fun EmptyCardWidget(
    modifier: Modifier = Modifier,
    message: String = stringResource(id = R.string.no_information_on_the_author)
) {
    ByDeviceOrientation(
        tablet = {
            ErrorScreenEmptyTablet(modifier, errorTitle = "", errorMessage = message)
        },
        phone = {
            ErrorScreenEmpty(modifier, "", message)
        }
    )
}
