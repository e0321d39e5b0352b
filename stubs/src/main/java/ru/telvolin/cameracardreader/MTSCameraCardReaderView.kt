package ru.telvolin.cameracardreader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the camera card recognition library (absent vendor SDK): the preview area, which
 * stays empty.
 */
class MTSCameraCardReaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
