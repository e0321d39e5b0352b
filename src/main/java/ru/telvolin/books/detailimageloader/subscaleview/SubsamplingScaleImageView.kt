package ru.telvolin.books.detailimageloader.subscaleview

import android.content.Context
import android.util.AttributeSet

/**
 * The zoomable image view of the detail image dialog (layout detail_image_dialog): the
 * subsampling-scale-image-view library's view under the name the layout and its binding use.
 */
class SubsamplingScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView(context, attrs)
