package ru.telvolin.support_chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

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
}
