/*
 * Builds a scrollable screen for composing a deep link from a chosen DeepLink entry and its
 * per-key DeepLinkValue entries. Three remembered states are shared by every callback: the
 * selected link, a map of values, and the generated link string. Each change to the selection or
 * to a value writes to its state first and then rebuilds the string from both, so the text shown
 * always reflects the latest inputs.
 */
package ru.telvolin.books.droid.screen.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.telvolin.books.droid.utils.deeplink.controller.DeepLink
import ru.telvolin.books.droid.utils.deeplink.controller.DeepLinkValue

internal object ComposableSingletonsDeeplinkDialogKt {
    /**
     * The generated string is computed once on first composition, from the first enum entry and an
     * empty map; after that it changes only inside the callbacks below.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val deepLinks = remember { DeepLink.values().toList() }
        val selectedDeepLink = remember { mutableStateOf(deepLinks.first()) }
        val selectedDeepLinkValue = remember { mutableStateMapOf<String, DeepLinkValue>() }

        val generatedLink = remember { mutableStateOf(generateUri(selectedDeepLink.value, selectedDeepLinkValue).toString()) }

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            GeneratedDeepLink(generatedLink.value)
            // Switching links keeps the entries already in the value map, so they are passed to
            // generateUri together with the new link.
            DeepLinkSelector(selectedDeepLink.value, deepLinks, onClick = { deepLink ->
                selectedDeepLink.value = deepLink
                generatedLink.value = generateUri(selectedDeepLink.value, selectedDeepLinkValue).toString()
            })
            Spacer(modifier = Modifier.height(8.dp))
            // This receives the selection state holder itself rather than its value, so it can
            // read the current link on recomposition.
            SelectedDeepLink(
                selectedDeepLink,
                selectedDeepLinkValue,
                onChanged = { key, deepLink ->
                    selectedDeepLinkValue[key] = deepLink
                    generatedLink.value = generateUri(selectedDeepLink.value, selectedDeepLinkValue).toString()
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // OneLink output lasts only until the next selection or value edit, since those
            // callbacks always regenerate with generateUri.
            DeepLinkButtons(
                onDeeplinkClick = {
                    generatedLink.value = generateUri(selectedDeepLink.value, selectedDeepLinkValue).toString()
                },
                onOneLinkClick = {
                    generatedLink.value = generateOneLink(selectedDeepLink.value, selectedDeepLinkValue).toString()
                }
            )
            // The action buttons appear only while the generated string is non-empty.
            if (generatedLink.value.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                ActionButtons(generatedLink.value)
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
