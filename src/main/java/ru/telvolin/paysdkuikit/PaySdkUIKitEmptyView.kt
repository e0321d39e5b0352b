/*
 * An overlay with a title and a single button, inflated from its own layout. The button uses a
 * single-click listener that forwards to onButtonEmptyViewClicked. That property is read at click
 * time, so it may be set after construction or replaced.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener

/**
 * Класс кастомного наложения на экран с контентом
 * Содержит в себе заголовок и кнопку
 */
public class PaySdkUIKitEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    public var onButtonEmptyViewClicked:(() -> Unit)? = null
    private val textViewTitle: TextView
    private val button: Button

    init {
        inflate(context, R.layout.pay_sdk_uikit_empty_view, this)
        textViewTitle = findViewById(R.id.paySdkUIKitTextViewMessageTitle)
        button = findViewById(R.id.paySdkUIKitButtonEmptyView)

        button.setOnSingleClickListener {
            onButtonEmptyViewClicked?.invoke()
        }
    }

    /**
     * Only the title text changes; the button keeps its own text from setButtonText.
     */
    public fun setText(title : String) {
        textViewTitle.text = title
    }

    public fun setButtonText(text : String) {
        button.text = text
    }
}
