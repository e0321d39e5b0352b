/*
 * Builds a title bar from an inflated layout holding a back button, a logo, a close button and a
 * text view, and shows or hides them according to a PaySdkUiKitViewTitleType. Callers assign
 * onBackPressed and onClosePressed. The buttons' click listeners are attached once in init and
 * read those properties at click time, so the callbacks can be set or replaced any time after
 * construction. setTitleType stores the type and then redraws through updateView.
 */
package ru.telvolin.paysdkuikit.title

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.design.IconButton
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

class PaySdkUIKitViewTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Default type. updateView runs only from setTitleType, so until the first call the widgets
     * keep whatever visibility and text the inflated layout gives them.
     */
    private var titleType: PaySdkUiKitViewTitleType = PaySdkUiKitTitleText(R.string.pay_sdk_uikit_title)

    private val backArrowImage: IconButton
    private val titleLogo: ImageView
    private val titleClose: IconButton
    private val titleTextView: TextView

    var onBackPressed: (() -> Unit)? = null
    var onClosePressed: (() -> Unit)? = null

    init {
        // Inflating with this as root attaches the layout's children to this view, which the
        // findViewById calls below depend on.
        View.inflate(context, R.layout.pay_sdk_uikit_title, this)
        backArrowImage = findViewById(R.id.paySdkUiKitTitleBack)
        titleLogo = findViewById(R.id.paySdkUiKitTitleLogo)
        titleClose = findViewById(R.id.paySdkUiKitTitleClose)
        titleTextView = findViewById(R.id.paySdkUiKitTitleText)
        backArrowImage.setOnSingleClickListener {
            onBackPressed?.invoke()
        }
        titleClose.setOnSingleClickListener {
            onClosePressed?.invoke()
        }
    }

    fun setTitleType(type: PaySdkUiKitViewTitleType) {
        titleType = type
        updateView()
    }

    private fun updateView() {
        // The close button is shown for all four subtypes of the sealed type, so the when needs no
        // else branch; only the back arrow, logo and text differ.
        when (titleType) {
            is PaySdkUiKitTitleEmpty -> {
                backArrowImage.extPaySdkViewSetVisible(false)
                titleLogo.extPaySdkViewSetVisible(false)
                titleTextView.extPaySdkViewSetVisible(false)
                titleClose.extPaySdkViewSetVisible(true)
            }

            is PaySdkUiKitTitleText -> {
                backArrowImage.extPaySdkViewSetVisible(false)
                titleLogo.extPaySdkViewSetVisible(false)
                titleClose.extPaySdkViewSetVisible(true)
                // With a null titleText the text view is still shown but keeps the text, colour
                // and gravity it already had.
                titleType.titleText?.let {
                    titleTextView.setText(it)
                    titleTextView.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_primary))
                    titleTextView.gravity = Gravity.LEFT
                    titleTextView.extPaySdkViewSetVisible(true)
                } ?: run {
                    titleTextView.extPaySdkViewSetVisible(true)
                }
            }

            is PaySdkUiKitTitleTextWithBackArrow -> {
                backArrowImage.extPaySdkViewSetVisible(true)
                titleLogo.extPaySdkViewSetVisible(false)
                titleClose.extPaySdkViewSetVisible(true)
                titleType.titleText?.let {
                    titleTextView.setText(it)
                    titleTextView.setTextColor(context.extPaySdkUIKitGetColor(R.color.pay_sdk_ui_kit_mts_pay_text_primary))
                    // Centred here, while the plain text type aligns it left.
                    titleTextView.gravity = Gravity.CENTER
                    titleTextView.extPaySdkViewSetVisible(true)
                } ?: run {
                    titleTextView.extPaySdkViewSetVisible(true)
                }
            }

            is PaySdkUiKitTitleLogo -> {
                backArrowImage.extPaySdkViewSetVisible(false)
                titleTextView.extPaySdkViewSetVisible(false)
                titleLogo.extPaySdkViewSetVisible(true)
                titleClose.extPaySdkViewSetVisible(true)
            }
        }
    }
}
