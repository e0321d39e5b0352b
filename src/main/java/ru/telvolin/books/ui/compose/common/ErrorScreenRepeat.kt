/*
 * Builds a full-screen error state as a Compose column: an icon, a title, a message and one
 * primary button that calls onClickRepeat. The column centres its children both ways. The title
 * and message are strings from the caller, while the button label comes from a string resource and
 * the icon, colours and text styles from LibraryTheme.
 */
package ru.telvolin.books.ui.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun ErrorScreenRepeat(
    modifier: Modifier = Modifier,
    errorTitle: String,
    errorMessage: String,
    onClickRepeat: () -> Unit
) {
    // fillMaxSize is applied before the caller's modifier, so a caller can add padding or
    // background on top of it but cannot stop the column from taking the whole available space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        //IconView
        Spacer(modifier = Modifier.height(20.dp))
        // weight(1f, false) makes the column measure the texts and button first and give the icon
        // only the height left over, up to its own size; on a short screen the icon shrinks
        // instead of pushing the repeat button out of view.
        Image(
            painter = painterResource(LibraryTheme.images.errorScreenIcon),
            contentDescription = "error icon",
            modifier = Modifier.wrapContentHeight().weight(1f, false)
        )
        Spacer(modifier = Modifier.height(32.dp))

        //TitleText
        Text(
            text = errorTitle,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h3Wide,
        )
        Spacer(modifier = Modifier.height(8.dp))

        //ErrorText
        Text(
            text = errorMessage,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p3RegularComp,
        )
        Spacer(modifier = Modifier.height(20.dp))

        //RepeatButton
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(id = R.string.common_repeat_without_offline),
            onClick = onClickRepeat,
        )
        // This 20 dp bottom gap matches the top spacer, so the centred block has equal margins
        // above and below.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
