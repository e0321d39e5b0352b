/*
 * The view is given a wrapper over the typed text rather than a changed copy, so it keeps the
 * source length while every read yields the dot, and the field's own text stays as typed.
 */
package ru.telvolin.paysdkuikit.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Hides every character of a secret field, such as the CVC, behind a dot.
 */
class PaySdkHiddenPassTransformationMethod : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence = HiddenCharSequence(source)

    private class HiddenCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int get() = source.length
        override fun get(index: Int): Char = DOT
        // Slices are wrapped again, so any part read out of the shown text is also dots.
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            HiddenCharSequence(source.subSequence(startIndex, endIndex))
        override fun toString(): String = DOT.toString().repeat(length)
    }

    private companion object {
        const val DOT = '\u2022'
    }
}
