/*
 * Supplies the fragment's ViewModelStore only when invoked. The fragment must be attached to a
 * FragmentManager by then, or Fragment throws IllegalStateException.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreLambda(fragment: Fragment) : Function0<ViewModelStore> {

    private val fragment: Fragment

    init {
        this.fragment = fragment
    }

    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }

}
