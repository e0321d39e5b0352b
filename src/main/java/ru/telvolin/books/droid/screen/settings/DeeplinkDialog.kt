/*
 * Shows a dialog for building a test link: pick a deeplink type, fill in its parameters, then
 * generate either a plain custom-scheme URI or a OneLink URL that wraps it. The chosen type and a
 * map of parameter values keyed by query parameter name live in DeeplinkDialog and are passed down
 * to the selector and parameter editors, which write changes back through callbacks. Generation
 * happens only when one of the two link buttons is pressed, so the shown link is a snapshot and
 * does not follow later edits. Once a link exists, copy and open actions appear below it.
 */
package ru.telvolin.books.droid.screen.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import ru.telvolin.books.droid.utils.deeplink.controller.DeepLink
import ru.telvolin.books.droid.utils.deeplink.controller.DeepLinkParamType
import ru.telvolin.books.droid.utils.deeplink.controller.DeepLinkValue
import ru.telvolin.books.ui.compose.common.GhostButton
import ru.telvolin.books.ui.compose.common.PrimaryButton
import ru.telvolin.books.ui.compose.common.SecondaryButton
import ru.telvolin.books.ui.compose.common.dialog.ComposeDialog
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground
import ru.telvolin.books.ui.compose.widget.OutlinedErrorTextField
import ru.telvolin.books.ui.ext.getContext

/**
 * Debug dialog that builds a deeplink or a OneLink for the selected deeplink type
 * and lets the user copy or open it.
 */
@Composable
fun DeeplinkDialog(
    onDismissRequest: () -> Unit
) {
    ComposeDialog(
        onDismissRequest = onDismissRequest,
        content = {
            Column(
                modifier = Modifier
                    .padding(16.dp),
            ) {
                // Deeplink state
                val selectedType = rememberSaveable { mutableStateOf<DeepLink>(DeepLink.FEED) }

                // Generated links
                var generatedLink by remember { mutableStateOf("") }
                // Values are keyed only by query parameter name and are never cleared when the
                // type changes, so a parameter with the same name carries its value over to the
                // new type; keys belonging to other types stay in the map but are ignored by
                // generateUri, which reads only the current type's parameters.
                var selectedValues = remember { mutableStateMapOf<String, DeepLinkValue>() }
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Picking a new type only swaps the parameter editors; the previously
                    // generated link stays on screen until a button regenerates it.
                    DeepLinkSelector(
                        selectedDeepLink = selectedType.value,
                        deepLinks = DeepLink.entries,
                        getText = { it.host() },
                        onClick = { selectedType.value = it },
                    )
                    Spacer(Modifier.height(16.dp))

                    // The state objects themselves are passed so the editors can read the current
                    // type and seed missing values straight into the map.
                    SelectedDeepLink(
                        selectedDeepLink = selectedType,
                        selectedDeepLinkValue = selectedValues,
                        onChanged = { k, v ->
                            selectedValues[k] = v
                        }
                    )

                    Spacer(Modifier.height(16.dp))

                    // The first lambda builds the plain URI and the second the OneLink, both from
                    // the current type and values at click time.
                    DeepLinkButtons({
                        generatedLink = generateUri(selectedType.value, selectedValues).toString()
                    }, {
                        generatedLink = generateOneLink(selectedType.value, selectedValues).toString()
                    })

                    GeneratedDeepLink(generatedLink)

                    // Copy and open actions are hidden until a link has been generated at least
                    // once.
                    if (generatedLink.isNotEmpty()) {
                        ActionButtons(generatedLink)
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }
    )
}

/**
 * Generic dropdown: shows the current item as a centered clickable label, and tapping it opens a
 * menu of every item. The open flag is local to each call site, so several selectors on screen
 * open independently.
 */
@Composable
internal fun <T> DeepLinkSelector(
    selectedDeepLink: T,
    deepLinks: List<T>,
    getText: @Composable (T) -> String = { it.toString() },
    onClick: (T) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        Text(
            text = getText(selectedDeepLink),
            modifier = Modifier
                .fillMaxWidth()
                .clipBackground(LibraryTheme.colors.backgroundSecondary, RoundedCornerShape(8.dp))
                .clickable { expanded = true }
                .padding(8.dp),
            color = LibraryTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        DropdownMenu(
            expanded = expanded ,
            onDismissRequest = { expanded = false },
            modifier = Modifier.clipBackground(LibraryTheme.colors.backgroundPrimary, RoundedCornerShape(8.dp))
        ) {
            deepLinks.forEach { deepLink ->
                DeepLinkSelectorItem(
                    deepLink = deepLink,
                    getText = getText,
                    onClick = {
                        expanded = false
                        onClick(it)
                    }
                )
            }
        }
    }
}

@Composable
internal fun SelectedDeepLink(
    selectedDeepLink: MutableState<DeepLink>,
    selectedDeepLinkValue: SnapshotStateMap<String, DeepLinkValue>,
    onChanged: (String, DeepLinkValue) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each parameter gets its label; Enumeration and Input parameters also get an editor,
        // while any other parameter type shows the label alone and never gets a value in the map.
        selectedDeepLink.value.typeParams.forEach { type ->
            Text(
                text = type.queryParameterName,
                color = LibraryTheme.colors.textSecondary,
            )
            when (type) {
                is DeepLinkParamType.Enumeration -> {
                    Enumeration(selectedDeepLinkValue, type, onChanged)
                }

                is DeepLinkParamType.Input -> {
                    Input(selectedDeepLinkValue, type, onChanged)
                }

                else -> {}
            }
        }
    }
}

/**
 * Text editor for a free-form parameter. getOrPut seeds the map with the parameter's default on
 * first composition, so generateUri sees the default even if the user never types; each keystroke
 * reports value.copy(text) under the same key.
 */
@Composable
private fun Input(
    selectedDeepLinkValue: SnapshotStateMap<String, DeepLinkValue>,
    deepLinkParamType: DeepLinkParamType.Input,
    onChanged: (String, DeepLinkValue) -> Unit,
) {
    val key = deepLinkParamType.queryParameterName
    val value = selectedDeepLinkValue.getOrPut(key) {
        deepLinkParamType.defaultValue
    }
    OutlinedErrorTextField(
        placeholderString = "Введите значение",
        defaultText = value.asString(),
        onTextChanged = {
            onChanged(deepLinkParamType.queryParameterName, value.copy(it))
        }
    )
}

/**
 * Dropdown for a parameter with a fixed set of values. With an empty list nothing is drawn and no
 * key is stored, so generateUri treats the parameter as blank and leaves it out; otherwise the
 * first value is stored as the initial choice.
 */
@Composable
private fun Enumeration(
    selectedDeepLinkValue: SnapshotStateMap<String, DeepLinkValue>,
    deepLinkParamType: DeepLinkParamType.Enumeration,
    onChanged: (String, DeepLinkValue) -> Unit,
) {
    if (deepLinkParamType.values.isNotEmpty()) {
        val key = deepLinkParamType.queryParameterName
        val value = selectedDeepLinkValue.getOrPut(key) {
            deepLinkParamType.values.first()
        }
        DeepLinkSelector(
            selectedDeepLink = value,
            deepLinks = deepLinkParamType.values,
            getText = { it.asString() },
            onClick = { onChanged(deepLinkParamType.queryParameterName, it) }
        )
    }
}

/**
 * One menu row; the item itself, not its text, is handed back to onClick.
 */
@Composable
private fun <T> DeepLinkSelectorItem(deepLink: T, getText: @Composable (T) -> String = { it.toString() }, onClick: (T) -> Unit) {
    DropdownMenuItem(
        onClick = { onClick(deepLink) },
    ) {
        Text(
            text = getText(deepLink),
            color = LibraryTheme.colors.textPrimary
        )
    }
}

/**
 * Selected buttons draw as SecondaryButton and unselected ones as GhostButton; the optional
 * description appears underneath in small text only when it is non-empty.
 */
@Composable
private fun SelectButton(modifier: Modifier,text: String, isSelected: Boolean, description: String = "", onClick: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isSelected) {
            SecondaryButton(
                text = text,
                onClick = onClick
            )
        } else {
            GhostButton(
                text = text,
                onClick = onClick
            )
        }
        if (description.isNotEmpty()) {
            Text(
                text = description,
                color = LibraryTheme.colors.textSecondary,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Copy puts the link on the clipboard as plain text and reports success or failure with a toast;
 * Open fires an ACTION_VIEW intent with the link parsed as a Uri.
 */
@Composable
internal fun ActionButtons(generatedLink: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The context is captured here because the click lambdas run outside composition.
        val context = getContext()
        SecondaryButton(
            modifier = Modifier.weight(1f),
            text = "Скопировать",
            onClick = {
                val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
                val clip = ClipData.newPlainText("deeplink", generatedLink)
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        context,
                        "Copied: $generatedLink",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        "Can't copy link",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
        Spacer(Modifier.width(8.dp))
        // Open deeplink button
        PrimaryButton(
            modifier = Modifier.weight(1f),
            text = "Открыть",
            onClick = {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(generatedLink)
                    )
                )
            }
        )
    }
}

/**
 * Tracks which link kind was pressed last so its button is highlighted; null means neither has
 * been pressed, so both start unselected.
 */
@Composable
internal fun DeepLinkButtons(onDeeplinkClick: () -> Unit, onOneLinkClick: () -> Unit) {
    var isOneLink: Boolean? by remember { mutableStateOf<Boolean?>(null) }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        SelectButton(
            modifier = Modifier.weight(1f),
            text = "Deeplink",
            isSelected = isOneLink == false,
            onClick = {
                isOneLink = false
                onDeeplinkClick()
            }
        )
        Spacer(Modifier.width(8.dp))
        SelectButton(
            modifier = Modifier.weight(1f),
            text = "OneLink",
            isSelected = isOneLink == true,
            description = "(Ссылка не будет работать для веба)",
            onClick = {
                isOneLink = true
                onOneLinkClick()
            }
        )
    }
}

internal fun generateUri(selectedType: DeepLink, selectedValues: Map<String, DeepLinkValue>): Uri {
    val host = selectedType.host()
    val builder = Uri.Builder()
        .scheme("exampleapp")
        .authority(host)

    selectedType.typeParams.forEach { type ->
        val value = selectedValues[type.queryParameterName]?.value ?: ""
        // Blank values are dropped instead of being sent as empty parameters.
        if (value.isNotBlank()) {
            builder.appendQueryParameter(type.queryParameterName, value)
        }
    }
    return builder.build()
}

/**
 * Wraps the plain deeplink in a OneLink URL.
 */
internal fun generateOneLink(selectedType: DeepLink, selectedValues: Map<String, DeepLinkValue>): Uri {
    val deeplink = generateUri(selectedType, selectedValues).toString()
    val escapedDeeplink = Uri.encode(deeplink)

    // The same encoded deeplink goes into both af_dp and deep_link_value; Uri.parse does no
    // further encoding, so the string is used as written.
    return Uri.parse("https://app.onelink.example/ONELINK_TEMPLATE_ID?af_web_dp=https://app.example/&af_dp=$escapedDeeplink&deep_link_value=$escapedDeeplink&af_force_deeplink=true")
}

/**
 * Draws nothing for an empty string, which is the state before any generation.
 */
@Composable
internal fun GeneratedDeepLink(generatedLink: String) {
    if (generatedLink.isNotEmpty()) {
        Spacer(Modifier.height(8.dp))
        Text(text = "Сгенерированный deeplink :", color = LibraryTheme.colors.textPrimary)
        Spacer(Modifier.height(8.dp))
        Text(text = generatedLink, color = LibraryTheme.colors.textSecondary)
        Spacer(Modifier.height(8.dp))
    }
}
