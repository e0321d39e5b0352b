/*
 * Gives TextWatcher empty beforeTextChanged and afterTextChanged bodies, so implementers need only
 * supply onTextChanged.
 */
package ru.telvolin.design

import android.text.Editable
import android.text.TextWatcher

internal interface InputTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //left empty intentionally
    }

    override fun afterTextChanged(s: Editable?) {
        //left empty intentionally
    }
}
