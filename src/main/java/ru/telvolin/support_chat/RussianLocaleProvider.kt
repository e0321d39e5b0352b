/*
 * Supplies a new Locale with the "ru" language code on every call.
 */
package ru.telvolin.support_chat

import java.util.Locale

object RussianLocaleProvider : () -> Locale {
    override fun invoke(): Locale = Locale("ru")
}
