package ru.telvolin.support_chat

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

/**
 * Factory of the calls screen for [phones] (PhoneNumberItem); descriptions are resolved with
 * [context] when the screen is built.
 */
internal class CallsScreen(
    private val phones: List<*>,
    private val context: Context,
) : () -> Fragment {
    override fun invoke(): Fragment {
        val cells = ArrayList(phones.map { it as PhoneNumberItem }.map { SupportPhone(it.icon, it.phone.string, it.description.getString(context)) })
        return CallsFragment().apply { arguments = bundleOf("cells" to cells) }
    }
}
