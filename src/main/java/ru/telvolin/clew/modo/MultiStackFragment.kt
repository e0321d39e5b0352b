/*
 * Deprecated base fragment for multi-stack screens; subclasses implement setRender for keyed
 * render callbacks and applyMultiState for a MultiScreenFragment.
 */
package ru.telvolin.clew.modo

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

@Deprecated("DONT USE. IF YOU WANT TO USE IT CREATE OWN FOR COMPOSE")
abstract class MultiStackFragment : Fragment {

    constructor(): super()

    constructor(@LayoutRes contentLayoutId: Int): super(contentLayoutId)

    abstract fun setRender(key: String, render: ((NavigationState, (Screen) -> Unit) -> Unit)?)
    abstract fun applyMultiState(multiScreen: MultiScreenFragment, onDestroyScreen: (Screen) -> Unit)
}
