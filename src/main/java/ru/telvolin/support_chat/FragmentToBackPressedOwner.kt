/*
 * Returns the fragment itself as a back-press dispatcher owner when it implements that interface,
 * otherwise null.
 */
package ru.telvolin.support_chat

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.Fragment

internal object FragmentToBackPressedOwner : (Fragment) -> OnBackPressedDispatcherOwner? {

    override fun invoke(fragment: Fragment): OnBackPressedDispatcherOwner? = fragment as? androidx.activity.OnBackPressedDispatcherOwner

}
