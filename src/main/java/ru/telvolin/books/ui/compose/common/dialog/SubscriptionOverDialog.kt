/*
 * Shows a modal warning when a subscription-over event arrives and lays out its content.
 * SubscriptionOverDialog collects events from its actions object and turns each one into a
 * remembered visibility flag. While the flag is set, it renders SubscriptionOverMarkup inside
 * ComposeDialog. The two buttons in the markup clear the flag and then forward to the matching
 * actions callback.
 */
package ru.telvolin.books.ui.compose.common.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun SubscriptionOverDialog(
    actions: SubscriptionOverDialogActions,
){
    // Starts hidden. Only the event collector below sets it to true, and only the two button
    // handlers set it back to false.
    var dialogState by remember { mutableStateOf(false) }
    // Keying on Unit starts collection once when this composable enters composition and cancels it
    // when it leaves. It is not restarted on recomposition, even if a different actions instance
    // is passed.
    LaunchedEffect(key1 =  Unit) {
        // The event value is ignored. An event arriving while the dialog is already shown changes
        // nothing.
        actions.observeSubscriptionOverEvent().collect {
            dialogState = true
        }
    }
    if(dialogState){
        ComposeDialog(
            onDismissRequest = actions::onDismissClicked,
        ) {
            // Both handlers hide the dialog first and only then notify actions, so the dialog is
            // gone whatever the callback does.
            SubscriptionOverMarkup(
                onAgreeClicked = {
                    dialogState = false
                    actions.onAgreeClicked()
                },
                onDismissClicked = {
                    dialogState = false
                    actions.onDismissClicked()
                },
            )
        }
    }
}

@Composable
internal fun SubscriptionOverMarkup(
    onAgreeClicked: () -> Unit,
    onDismissClicked: () -> Unit,
){
    // Clip comes before background so the modal colour is drawn with 20dp rounded corners. Padding
    // comes after background, so the 20dp inset lies inside the coloured area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .fillMaxWidth()
            .background(color = LibraryTheme.colors.backgroundModal)
            .padding(20.dp),
        contentAlignment = Alignment.TopStart,
    ){
        // spacedBy inserts 10dp between every pair of children, including the Spacer below.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ui_ic_warning),
                modifier = Modifier
                    .size(44.dp),
                contentDescription = "",
            )
            Text(
                text = stringResource(id = R.string.ui_subscribe_over_title),
                modifier = Modifier.fillMaxWidth(),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.h4Comp,
            )
            Text(
                text = stringResource(id = R.string.ui_subscribe_over_description),
                modifier = Modifier.fillMaxWidth(),
                color = LibraryTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = LibraryTheme.typography.p4RegularComp,
            )
            // With the Column's spacing, the gap between the description and the first button is
            // 10 + 2 + 10 = 22dp, against 10dp elsewhere.
            Spacer(modifier = Modifier.height(2.dp))
            PrimaryButton(
                text = stringResource(R.string.ui_subscribe_over_agree_button),
                onClick = onAgreeClicked,
            )
            GhostButton(
                text = stringResource(R.string.ui_subscribe_over_disagree_button),
                onClick = onDismissClicked,
            )
        }
    }
}
