/*
 * Returns the same Fragment given at construction on every invoke.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke() = fragment
}
