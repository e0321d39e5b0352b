/*
 * Shows a Material Snackbar whose content is replaced by one custom layout that holds an icon, a
 * message and either a text action or an icon button action. The layout is inflated once per
 * instance and reused, while each show call first runs initSnackbar to build a new Snackbar,
 * detach the layout from any earlier parent and look up its child views. Each show method then
 * sets visibility, background, texts and the click handler. It then inserts the layout into the
 * Snackbar's own layout with zero padding and the configured bottom margin, and shows the Snackbar
 * on a transparent background.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.snackbar.Snackbar
import ru.telvolin.design.IconButton
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.drawable
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.hide
import ru.telvolin.paysdkuikit.ext.show

class PaySdkUiKitSnackbar(
    private val rootView: View,
    private val bottomMargin: Int = rootView.context.dimen(R.dimen.pay_sdk_uikit_snackbar_view_bottom_margin).toInt()
) {
    private val context: Context = rootView.context
    /**
     * Inflated once and shared by every show call, so the same view moves from one Snackbar to the
     * next.
     */
    private val snackbarView: View = View.inflate(context, R.layout.pay_sdk_uikit_snackbar_view, null)

    private var snackbarLayout: Snackbar.SnackbarLayout? = null
    private var snackbar: Snackbar? = null
    /**
     * These lateinit views are assigned only in initSnackbar, so both show methods must call it
     * before touching them.
     */
    private lateinit var snackbarContainer: ConstraintLayout
    private lateinit var imageViewIcon: ImageView
    private lateinit var textViewMessage: TextView
    private lateinit var textViewAction: TextView
    private lateinit var iconButtonAction: IconButton
    private lateinit var divider: MaterialDivider

    private fun initSnackbar() {
        snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE)
        (snackbarView.parent as? ViewGroup)?.removeView(snackbarView)
        // The unchecked cast throws if the Snackbar's view is not a SnackbarLayout.
        snackbarLayout = snackbar?.view as Snackbar.SnackbarLayout

        snackbarContainer = snackbarView.findViewById(R.id.paySdkUiKitSnackbarContainer)
        imageViewIcon = snackbarView.findViewById(R.id.paySdkUiKitSnackbarImageViewIcon)
        textViewMessage = snackbarView.findViewById(R.id.paySdkUiKitSnackbarTextViewMessage)
        textViewAction = snackbarView.findViewById(R.id.paySdkUiKitSnackBarTextViewAction)
        divider = snackbarView.findViewById(R.id.paySdkUiKitSnackbarDivider)
        iconButtonAction = snackbarView.findViewById(R.id.paySdkUiKitSnackbarIconButtonAction)
    }

    /**
     * With a non-empty actionText the Snackbar keeps LENGTH_INDEFINITE and closes only when the
     * text action is tapped.
     */
    fun showSnackbarTextAction(
        icon: NotificationIcon?,
        message: String,
        actionText: String?
    ) {
        initSnackbar()
        imageViewIcon.extPaySdkViewSetVisible(icon != null)
        // A null or empty actionText hides both the divider and the text action, and then the
        // Snackbar times out instead of waiting for an action.
        if (actionText.isNullOrEmpty()) snackbar?.duration = Snackbar.LENGTH_LONG
        divider.extPaySdkViewSetVisible(!actionText.isNullOrEmpty())
        textViewAction.extPaySdkViewSetVisible(!actionText.isNullOrEmpty())
        snackbarContainer.background = createGradientDrawable(R.color.pay_sdk_ui_kit_mts_pay_background_inverted)

        // A null icon leaves the previous drawable in place, but the view was hidden just above.
        icon?.let { imageViewIcon.setImageDrawable(getIcon(icon)) }
        textViewMessage.text = message
        textViewAction.text = actionText
        textViewAction.setOnClickListener {
            snackbar?.dismiss()
        }
        snackbarLayout?.apply {
            setPadding(0, 0, 0, 0)
            // Added as the first child, ahead of the Snackbar's default content.
            addView(snackbarView.rootView, 0)
            // Only the bottom margin is replaced; the left, top and right margins keep their
            // current values.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                bottomMargin
            )
            layoutParams = params
        }
        snackbar?.apply {
            // Makes the Snackbar's own background transparent, so only the rounded drawable set on
            // the container shows.
            view.setBackgroundColor(Color.TRANSPARENT)
            show()
        }
    }

    /**
     * The Snackbar stays indefinite and closes only through the icon button, which dismisses it
     * before running action.
     */
    fun showSnackbarButtonAction(icon: NotificationIcon?, message: String, action: () -> Unit) {
        initSnackbar()
        imageViewIcon.extPaySdkViewSetVisible(icon != null)
        divider.show()
        textViewAction.hide()
        iconButtonAction.show()
        snackbarContainer.background = createGradientDrawable(R.color.pay_sdk_ui_kit_mts_pay_background_inverted)

        icon?.let { imageViewIcon.setImageDrawable(getIcon(icon)) }
        textViewMessage.text = message
        iconButtonAction.setOnSingleClickListener {
            snackbar?.dismiss()
            action.invoke()
        }
        snackbarLayout?.apply {
            setPadding(0, 0, 0, 0)
            addView(snackbarView.rootView, 0)
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                bottomMargin
            )
            layoutParams = params
        }
        snackbar?.apply {
            view.setBackgroundColor(Color.TRANSPARENT)
            show()
        }
    }

    /**
     * Builds a new rounded rectangle on each call, with its radius and fill colour resolved from
     * resources through the context.
     */
    private fun createGradientDrawable(@ColorRes fillColor: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.dimen(R.dimen.pay_sdk_uikit_snackbar_view_corner_radius)
            setColor(context.extPaySdkUIKitGetColor(fillColor))
        }
    }

    private fun getIcon(icon: NotificationIcon): Drawable? {
        // The when is an argument expression, so it must cover every NotificationIcon value, and a
        // new enum value will not compile until it is mapped here.
        return context.drawable(
            when (icon) {
                NotificationIcon.SUCCESS -> R.drawable.pay_sdk_uikit_ic_toast_success2
                NotificationIcon.INFO -> R.drawable.pay_sdk_uikit_ic_toast_info2
                NotificationIcon.WARNING -> R.drawable.pay_sdk_uikit_ic_toast_warning2
                NotificationIcon.ERROR -> R.drawable.pay_sdk_uikit_ic_toast_error2
            }
        )
    }
}
