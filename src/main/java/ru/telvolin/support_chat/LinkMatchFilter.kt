package ru.telvolin.support_chat

import android.text.util.Linkify

/** Links a URL the chat's message text holds unless it is part of an e-mail address (as Linkify does for web URLs). */
object LinkMatchFilter : Linkify.MatchFilter {
    override fun acceptMatch(s: CharSequence, start: Int, end: Int): Boolean = Linkify.sUrlMatchFilter.acceptMatch(s, start, end)
}
