/*
 * Button subclass: the code constructor sets isEnabled, true by default, and the XML constructor
 * forwards its attributes.
 */
package ru.telvolin.books.ui.mts

import android.content.Context
import android.util.AttributeSet
import ru.telvolin.design.Button

class BooksMTSButton : Button {
    constructor(context: Context, isEnabled: Boolean = true) : super(context) {
        this.isEnabled = isEnabled
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
