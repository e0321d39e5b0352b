package ru.telvolin.support_chat

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** The details screen of appeal [appealId]: builds its AppealInfoFragment with the id as argument. */
internal class AppealDetailsArgs(private val appealId: String) : () -> Fragment {
    override fun invoke(): Fragment = AppealInfoFragment().apply { arguments = bundleOf(APPEAL_ID to appealId) }
}

private const val APPEAL_ID = "appealId"

/** The id of the appeal the fragment was opened for (see [AppealDetailsArgs]). */
internal fun Fragment.detailsArgument(): ReadOnlyProperty<Fragment, String> =
    ReadOnlyProperty { fragment, _ -> fragment.requireArguments().getString(APPEAL_ID)!! }
