/*
 * Returns the TextLinkFormatter registered in the shared defaults registry, cast to that type.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object TextLinkFormatterProvider : () -> TextLinkFormatter {
    override fun invoke() = DefaultsHolder.defaults.get(typeOf<TextLinkFormatter>()) as TextLinkFormatter
}
