package ru.telvolin.support_chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BindingFragment<T : ViewBinding> : Fragment() {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the binding never outlives the view.
     */
    private var viewBinding: T? = null

    @get:JvmName("requireBinding")
    val binding: T get() = getBinding()

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): T {
        // Throws IllegalArgumentException when called before onViewCreated or after onDestroyView.
        return requireNotNull(viewBinding) { "Binding mustn't be null" } as T
    }

    abstract fun getBindingInflater(): (View) -> T

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = getBindingInflater().invoke(view)
    }

    /** Collects this flow with [collector] while the view is at least STARTED (as ViewLifecycleFlowCollector). */
    fun <V> Flow<V>.collectWithLifecycle(collector: (V) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect { collector(it) }
            }
        }
    }

    /** Collects [flow] with [collector] while the view is at least STARTED. */
    fun <V> collectInView(flow: Flow<V>, collector: (V) -> Unit) = flow.collectWithLifecycle(collector)

    /** Runs [block] in the view's lifecycle scope; it is cancelled with the view. */
    fun launchInView(block: suspend CoroutineScope.() -> Unit) = viewLifecycleOwner.lifecycleScope.launch(block = block)
}
