/*
 * Returns the fragment instance it was constructed with, on every call.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

internal class FragmentProvider2(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
