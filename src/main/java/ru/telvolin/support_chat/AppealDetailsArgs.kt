package ru.telvolin.support_chat

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** The details screen of appeal [appealId]: its AppealInfoFragment, made by [CreateDetailsLambda]. */
internal class AppealDetailsArgs(private val appealId: String) : () -> Fragment {
    override fun invoke(): Fragment = CreateDetailsLambda(appealId).invoke()
}

/** The id of the appeal the fragment was opened for, its "details" argument (see [CreateDetailsLambda]). */
internal fun Fragment.detailsArgument(): ReadOnlyProperty<Fragment, String> =
    ReadOnlyProperty { fragment, _ -> DetailsArgumentLambda(fragment).invoke() }
