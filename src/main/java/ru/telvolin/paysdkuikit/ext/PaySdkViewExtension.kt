/*
 * Extension helpers for views, text and resources: dp conversion, link styling, phone, account and
 * date formatting, visibility toggles, compound drawables, keyboard control and resource lookup.
 * The formatters work on raw strings and expect already cleaned input. For example, formatPhone
 * takes the ten digits that cleanPhonePrefix leaves after dropping a leading 7. The drawable
 * setters resolve ids through Context.drawable.
 */
package ru.telvolin.paysdkuikit.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import ru.telvolin.paysdkuikit.PaySdkUIKitMoneyUtils

/**
 * Converts dp to whole pixels for the current screen density. At density 2.0, dp(8) gives 16 and
 * dp(1.3) gives 3 after rounding.
 */
internal fun Context.dp(value: Number): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        resources.displayMetrics
    ).roundToInt()
}

/*
 * Удаляем подчеркивание из текстовой ссылки
 */
internal fun TextView.removeUnderlineFromLink() {
    // Copies the current text, with its spans, into a mutable SpannableString.
    val spannedString = SpannableString(text)
    spannedString.getSpans(
        0,
        spannedString.length,
        URLSpan::class.java
    ).forEach {
        val link = it.url
        // Over each URLSpan's range, adds a new URLSpan with the same URL that turns the underline
        // off after the default styling. The original span is not removed.
        spannedString.setSpan(object : URLSpan(link) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, spannedString.getSpanStart(it), spannedString.getSpanEnd(it), 0)
    }
    // The new spans appear only once the copy is assigned back to the view.
    text = spannedString
}

/*
 * Метод используется для форматирования номера телефона
 */
internal fun formatPhone(phone: String): String {
    // Expects at least ten characters: "1234567890" becomes "+7 123 456-78-90". Characters past
    // the tenth are ignored, and shorter input throws StringIndexOutOfBoundsException.
    return "+7 ${phone.substring(0, 3)} ${phone.substring(3, 6)}-${phone.substring(6, 8)}-${phone.substring(8, 10)}"
}

internal fun cleanPhonePrefix(phone: String): String {
    // Only an 11-character string that starts with 7 loses its first character, so "71234567890"
    // gives "1234567890". A leading 8 is kept, unlike in clearPhoneNumber.
    if (phone.length == 11 && phone.substring(0, 1) == "7") {
        return phone.removeRange(0, 1).toString()
    }
    return phone
}

/*
 * Метод форматирования лицевого счета
 */
internal fun formatBill(bill: String): String {
    // A space follows every three-character group that does not end the string: "1234567" becomes
    // "123 456 7" and "123456" becomes "123 456".
    return "...(?!$)".toRegex().replace(bill, "$0 ")
}

internal fun Calendar.extPdkGetFormattedDate(): String {
    // Produces a zero-padded, dot-separated day, month and four-digit year. A new formatter is
    // built on every call.
    return SimpleDateFormat("dd.MM.yyyy").format(this.time)
}

internal fun View.show() {
    this.visibility = View.VISIBLE
}

internal fun View.hide() {
    this.visibility = View.GONE
}

internal fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * false maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
 */
internal infix fun View.extPaySdkViewSetVisible(isVisible: Boolean) {
    if (isVisible) this.show()
    else this.hide()
}

internal fun String.upFirstCharacter(): String {
    // Only the first character is uppercased, using the root locale. An empty string throws,
    // because substring(0, 1) needs one character.
    return substring(0, 1).uppercase(Locale.ROOT) + substring(1)
}

internal fun BigDecimal.extPaySdkToAmountText(): String = extPaySdkGetAmountText(this)
/**
 * Both amount helpers pass true as the second argument to PaySdkUIKitMoneyUtils; its meaning is
 * set in that class.
 */
internal fun extPaySdkGetAmountText(amount: BigDecimal): String =
    PaySdkUIKitMoneyUtils.getMoneyFormat(amount, true)

internal fun extPaySdkGetAmountWithCurrencySymbol(amount: BigDecimal): String =
    PaySdkUIKitMoneyUtils.getMoneyWithCurrencySymbol(amount, true)

internal fun TextView.extPaySdkSetDrawableResLeft(@DrawableRes resId: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(context.drawable(resId), null, null, null)
}

internal fun TextView.extPaySdkSetDrawableResRight(@DrawableRes resId: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(null, null, context.drawable(resId), null)
}

internal infix fun TextView.extPaySdkSetDrawableLeft(drawable: Drawable) {
    this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

internal infix fun TextView.extPaySdkSetDrawableRight(drawable: Drawable) {
    this.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

internal fun TextView.removeAllDrawables() {
    // Passing zero for all four resource ids clears every compound drawable slot.
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

internal fun View.extPaySdkShowKeyboard() {
    // The keyboard is requested only for a view attached to a window. Otherwise the call does
    // nothing.
    if (!ViewCompat.isAttachedToWindow(this)) {
        return
    }

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null) {
        // Focusability is enabled, including in touch mode, before requestFocus, so the focus
        // request can succeed before showSoftInput targets this view.
        if (!isFocusableInTouchMode) {
            isFocusableInTouchMode = true
        }
        if (!isFocusable) {
            isFocusable = true
        }
        requestFocus()
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

internal fun View.extPaySdkHideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides the keyboard through the view's window token, then drops focus.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
    clearFocus()
}

///////////////////////////////////////////////////////////////////////////
// RESOURCE
///////////////////////////////////////////////////////////////////////////

internal fun Context.dimen(@DimenRes dimenId: Int): Float = resources.getDimension(dimenId)
/**
 * Rounds the pixel dimension to the nearest integer, so 12.5 px gives 13.
 */
internal fun Context.dimenInt(@DimenRes dimenId: Int): Int = resources.getDimension(dimenId)
    .roundToInt()

@ColorInt
internal fun Context.extPaySdkUIKitGetColor(@ColorRes colorResId: Int) =
    ContextCompat.getColor(this, colorResId)

internal fun TextView.extPaySdkUiKitSetLinkColor(@ColorRes colorResId: Int) {
    val actualColor = this.context.extPaySdkUIKitGetColor(colorResId)
    setLinkTextColor(actualColor)
}

internal fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? =
    AppCompatResources.getDrawable(this, drawableRes)

internal fun View.getInsetsDrawable(
    @DrawableRes drawableResId: Int,
    insetLeft: Int? = null,
    insetTop: Int? = null,
    insetRight: Int? = null,
    insetBottom: Int? = null
): InsetDrawable {
    // Any missing inset defaults to 0, so only the given sides are padded. The nullable result of
    // Context.drawable is passed through as is.
    return InsetDrawable(
        context.drawable(drawableResId),
        insetLeft ?: 0,
        insetTop ?: 0,
        insetRight ?: 0,
        insetBottom ?: 0
    )
}
