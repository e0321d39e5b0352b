/*
 * A full-screen error overlay with an image, title, description and two buttons. Each button uses
 * a single-click listener that forwards to its nullable callback, read at click time. Content
 * comes only from configErrorView, which applies a PaySdkUIKitErrorViewConfig. Title, image and
 * top button text are always written, while description and bottom button are shown or hidden
 * depending on whether the config gives them.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

/**
 * Класс кастомного наложения на экран с контентом
 * Содержит в себе изображение ошибки, заголовок, текст и 2 кнопки
 */
public class PaySdkUIKitErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked only if set; the bottom button is hidden when the config has no bottom text.
     */
    public var onButtonBottomClicked: (() -> Unit)? = null
    public var onButtonTopClicked: (() -> Unit)? = null
    private val imageView: ImageView
    private val textViewTitle: TextView
    private val textViewDescription: TextView
    private val buttonTop: Button
    private val buttonBottom: Button

    init {
        inflate(context, R.layout.pay_sdk_uikit_full_screen_error_view, this)
        imageView = findViewById(R.id.paySdkUIKitErrorImageView)
        textViewTitle = findViewById(R.id.paySdkUIKitTextViewMessageTitle)
        textViewDescription = findViewById(R.id.paySdkUIKitTextViewMessageDescription)
        buttonTop = findViewById(R.id.paySdkUIKitButtonTop)
        buttonBottom = findViewById(R.id.paySdkUIKitButtonBottom)

        // Обработка нажатий на кнопки
        buttonTop.setOnSingleClickListener {
            onButtonTopClicked?.invoke()
        }

        buttonBottom.setOnSingleClickListener {
            onButtonBottomClicked?.invoke()
        }
    }

    /**
     * Can be called repeatedly: visibility is set in both branches, so a later config without
     * description or bottom text hides what an earlier one showed.
     */
    public fun configErrorView(config: PaySdkUIKitErrorViewConfig) {
        textViewTitle.text = config.textTitle
        imageView.setImageResource(config.imageResId)
        buttonTop.text = config.buttonTextTop


        //  Описание и нижняя кнопка необязательны: скрываем их, если они не заданы
        if (config.textDescription != null) {
            // Only null hides the description; an empty string keeps it visible with no text.
            textViewDescription.text = config.textDescription
            textViewDescription.extPaySdkViewSetVisible(true)
        } else  {
            textViewDescription.extPaySdkViewSetVisible(false)
        }

        if (config.buttonTextBottom != null) {
            buttonBottom.text = config.buttonTextBottom
            buttonBottom.extPaySdkViewSetVisible(true)
        } else {
            buttonBottom.extPaySdkViewSetVisible(false)
        }
    }
}
