/*
 * A FrameLayout with no added behaviour; @JvmOverloads generates the constructor overloads that
 * layout inflation and code use.
 */
package ru.telvolin.design.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
