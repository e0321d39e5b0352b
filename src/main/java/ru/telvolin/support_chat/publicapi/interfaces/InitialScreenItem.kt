/*
 * Closed set of entries the initial support screen can show; only Calls carries data, a list of
 * phone numbers.
 */
package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.publicapi.PhoneNumberItem

sealed interface InitialScreenItem {
    data object Chat : InitialScreenItem
    data class Calls(val phones: List<PhoneNumberItem>) : InitialScreenItem
    data object Appeals : InitialScreenItem
    data object Faq : InitialScreenItem
}
