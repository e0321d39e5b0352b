package ru.telvolin.support_chat

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

/**
 * The calls screen listing [phones]; the descriptions are read with [context] now, since the
 * fragment gets them as plain cells.
 */
class CallsScreen(
    private val phones: List<PhoneNumberItem>,
    private val context: Context,
) : () -> Fragment {
    override fun invoke(): Fragment {
        val cells = ArrayList(phones.map { Cell2(it.icon, it.phone.string, it.description.getString(context)) })
        return CallsFragment().apply { arguments = bundleOf("cells" to cells) }
    }
}
