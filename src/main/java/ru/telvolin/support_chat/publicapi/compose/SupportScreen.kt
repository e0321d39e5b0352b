/*
 * Embeds the XML support layout in a Compose tree by inflating its generated view binding through
 * AndroidViewBinding.
 */
package ru.telvolin.support_chat.publicapi.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import pelrino.chat_domain.compose.databinding.SupportFragmentLayoutBinding

@Composable
fun SupportScreen() {
    AndroidViewBinding(SupportFragmentLayoutBinding::inflate)
}
