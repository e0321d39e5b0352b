package ru.telvolin.paysdkuikit.base

import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

internal abstract class PaySdkBaseFragment : Fragment {

    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * The callback is enabled from construction, so once registered it always consumes Back and
     * forwards to onBackPressed().
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

    open fun onBackPressed(): Unit = Unit

    /**
     * Определяет высоту контейнера фрагмента: по контенту (WRAP_CONTENT) или на всю высоту экрана (MATCH_PARENT).
     *
     * По умолчанию false — контейнер сжимается по размеру контента (WRAP_CONTENT).
     * Переопределите и верните true, если фрагмент должен занимать всю доступную высоту (MATCH_PARENT).
     *
     * @return false — высота по контенту; true — на всю высоту.
     */
    open fun useFullScreenHeight(): Boolean = false

    /**
     * Null values are dropped, so block only ever gets non-null data. The observer is bound to
     * viewLifecycleOwner, so call this only while the fragment has a view.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Any> LiveData<out T?>.observe(block: (value: T) -> Unit): Unit = (this as LiveData<T?>).observe(viewLifecycleOwner) { data ->
        data?.let(block)
    }

    fun registryOnBackPressedCallback() {
        // Binding to viewLifecycleOwner removes the callback when the view is destroyed.
        // viewLifecycleOwner throws before onCreateView or after onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onStart() {
        super.onStart()
        // By onStart the view is attached to its container, so the parent's layout params can be
        // set.
        updateScreenHeight()
    }

    /**
     * Выставляет по useFullScreenHeight() layout_height контейнера фрагмента: MATCH_PARENT или WRAP_CONTENT.
     */
    private fun updateScreenHeight() {
        // A missing or non-ViewGroup parent, or null layoutParams, leaves the height unchanged.
        val container = requireView().parent as? ViewGroup ?: return
        container.layoutParams?.height = if (useFullScreenHeight()) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
