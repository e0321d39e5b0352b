/*
 * Extension helpers AppToolbar uses to style title text and to size title-group margins from a
 * button's width.
 */
package ru.telvolin.books.ui.view.toolbar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes

fun TextView.setMyTextAppearance(@StyleRes resId: Int) {
    setTextAppearance(resId)
}

/**
 * Measures the view unconstrained and copies its width into one margin; it casts without checking,
 * so the receiver must already have margin layout params.
 */
fun ViewGroup.makeMarginAsViewWidth(view: View?, titleMargin: TitleMargin) {
    if (view != null) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        when (titleMargin) {
            TitleMargin.START -> lp.marginStart = view.measuredWidth
            TitleMargin.END -> lp.marginEnd = view.measuredWidth
        }
        layoutParams = lp
    }
}
