/*
 * Gathers what is needed to build bot keyboard buttons: the container view, link formatting, the
 * click emitter, and padding, font and text color read from resources once at construction.
 */
package ru.telvolin.support_chat

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.telvolin.support_chat.customviews.CustomFlexBoxLayout
import pelrino.chat_domain.R

internal class BotKeyboardStyle(
    chatBotKeyboardView: CustomFlexBoxLayout,
    linkifyDelegate: TextLinkFormatter,
    onButtonClick: ButtonEmitter
) {

    val keyboardView: ViewGroup = chatBotKeyboardView
    val linkifyDelegate = linkifyDelegate
    val onButtonClick = onButtonClick

    /**
     * getDimension returns pixels as a Float, and toInt truncates, so 12.75 becomes 12.
     */
    val buttonSidePadding =
        chatBotKeyboardView.resources.getDimension(R.dimen.chat_sdk_bot_button_side_padding).toInt()
    val buttonVerticalPadding =
        chatBotKeyboardView.resources.getDimension(R.dimen.chat_sdk_bot_button_vertical_padding).toInt()
    /**
     * Both the font and the color state list are nullable because these lookups can return null.
     */
    val buttonTypeface: Typeface? =
        ResourcesCompat.getFont(chatBotKeyboardView.context, R.font.mts_compact_medium)
    val buttonTextColor: ColorStateList? =
        ContextCompat.getColorStateList(chatBotKeyboardView.context, R.color.chat_sdk_bot_button_text_color_selector)
}
