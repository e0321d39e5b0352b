/*
 * Hands back the same Fragment it was constructed with on every call.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

public class FragmentProvider3(private val fragment: Fragment) : Function0<Fragment> {
    public override fun invoke(): Fragment = fragment
}
