/*
 * Hosts one navigation stack inside a parent fragment. It builds a view with a fragment container
 * plus a ComposeView layered over it, and both are driven by one ActivityRender wrapping an
 * AndroidRender on the child fragment manager. While resumed, it registers that render with a
 * parent MultiStackFragment under its key, and it clears the registration on pause. When the
 * fragment is hidden, the Compose content is removed through shared state. Instances come from
 * create, which stores the key that the lazy key property later reads.
 */
package ru.telvolin.clew.modo.android.multi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ru.telvolin.clew.modo.MultiStackFragment
import ru.telvolin.clew.modo.android.AndroidRender
import ru.telvolin.clew.modo.android.FragmentRender
import ru.telvolin.clew.modo.android.activity.ActivityRender

@Deprecated("DONT USE. IF YOU WANT TO USE IT CREATE OWN FOR COMPOSE")
class StackContainerFragment : Fragment() {

    /**
     * This falls back to an empty string when the argument is absent, and requireArguments throws
     * if the fragment was built without create.
     */
    internal val key: String by lazy{
        requireArguments().getString(ARG_KEY, "")
    }

    /**
     * This is lazy so that requireActivity and childFragmentManager are only touched after the
     * fragment is attached, on first use in onCreateView.
     */
    private val render: ActivityRender<AndroidRender> by lazy {
        ActivityRender(
            activity = requireActivity(),
            navigationRender = AndroidRender(
                fragmentManager = childFragmentManager,
                containerId = CONTAINER_ID,
                onBackHome = { true },
                keyBoardChanged = { FragmentRender.hideKeyBoard(requireActivity()) }
            )
        )
    }


    /**
     * onHiddenChanged writes this and the ComposeView reads it, so hiding the fragment recomposes
     * without the stack content.
     */
    private var hideContent: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        val root = FrameLayout( requireContext() ) // поле для фрагментов и компоуз представлений
        val fragmentHolder =  FrameLayout( requireContext() ) //поле для фрагментов
        fragmentHolder.id =  CONTAINER_ID
        fragmentHolder.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.addView(fragmentHolder)
        // This is added after fragmentHolder, so Compose content draws above the child fragments.
        val composeContent =  ComposeView( requireContext() ) //поле для композ представлений
        composeContent.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setContent {
                val hideContent = remember {hideContent}
                val stateHolder = rememberSaveableStateHolder()
                // While hidden, Content leaves composition entirely, but stateHolder keeps its
                // saveable state for when it returns.
                if(!hideContent.value) {
                    render.navigationRender.Content(stateHolder = stateHolder)
                }
            }
        }
        root.addView(composeContent)
        return root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        hideContent.value = hidden
    }

    /**
     * The render is registered only between onResume and onPause, so the parent sees a render only
     * from a visible, active stack.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? MultiStackFragment)?.setRender(key = key, render= render)
    }

    override fun onPause() {
        super.onPause()
        (parentFragment as? MultiStackFragment)?.setRender(key = key, render = null)
    }

    companion object {
        private const val ARG_KEY = "arg_key"
        /**
         * AndroidRender uses this fixed view id to place child fragments into fragmentHolder.
         */
        private const val CONTAINER_ID = 2387

        fun create(key: String): StackContainerFragment {
            return StackContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY, key)
                }
            }
        }
    }
}
