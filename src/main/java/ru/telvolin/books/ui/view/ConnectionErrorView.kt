/*
 * Inflates a connection-error layout and exposes its title and description text, both read and
 * written through the noInternet view, plus the retry button so callers can attach their own click
 * handling.
 */
package ru.telvolin.books.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.books.ui.databinding.LayoutConnectionErrorBinding
import ru.telvolin.books.ui.mts.BooksMTSButton

class ConnectionErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutConnectionErrorBinding
    var title: String
        get() = binding.noInternet.title
        set(value) { binding.noInternet.title = value }

    var description: String
        get() = binding.noInternet.description
        set(value) { binding.noInternet.description = value }

    /**
     * Returned straight from the binding; no listener is set on it here.
     */
    val btnConnectionErrorRepeat: BooksMTSButton
        get() = binding.connectionErrorRepeat

    init {
        binding = LayoutConnectionErrorBinding.inflate(LayoutInflater.from(context), this)
    }
}
