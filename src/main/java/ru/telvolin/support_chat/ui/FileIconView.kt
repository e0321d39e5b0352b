package ru.telvolin.support_chat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import kotlin.jvm.JvmOverloads
import ru.telvolin.support_chat.ChatFileExtensionBinding
import ru.telvolin.support_chat.FileType2
import ru.telvolin.support_chat.getFileExtension
import pelrino.chat_domain.R

class FileIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this FrameLayout.
     */
    private val binding = ChatFileExtensionBinding.inflate(LayoutInflater.from(context), this)

    fun setFileIcon(fileName: String) {
        // A name with no extension, or with an extension not listed below, parses to null and gets
        // the document icon.
        val iconRes = when (FileType2.parseEnumOrNull(fileName.getFileExtension().orEmpty())) {
            FileType2.Jpeg,
            FileType2.Jpg,
            FileType2.Png,
            FileType2.Tiff,
            FileType2.Gif -> R.drawable.chat_sdk_ic_image
            FileType2.Xls,
            FileType2.Xlsx,
            FileType2.Csv -> R.drawable.chat_sdk_ic_xls
            FileType2.Pdf -> R.drawable.chat_sdk_ic_pdf
            FileType2.Doc,
            FileType2.Docx,
            FileType2.Rtf,
            null -> R.drawable.chat_sdk_ic_doc
        }

        // VectorDrawableCompat inflates the vector with the view's theme, so theme-dependent
        // colors resolve.
        binding.fileIconImage.setImageDrawable(
            VectorDrawableCompat.create(context.resources, iconRes, context.theme)
        )
    }
}
