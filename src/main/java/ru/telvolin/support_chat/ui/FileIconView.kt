/*
 * Shows a document-type icon for a file name inside a FrameLayout that inflates
 * ChatFileExtensionBinding. setFileIcon takes the file's extension, maps it to a ChatItemType,
 * groups the types into image, spreadsheet, PDF or document, and sets the matching vector drawable
 * on the bound image view.
 */
package ru.telvolin.support_chat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import kotlin.jvm.JvmOverloads
import ru.telvolin.support_chat.ChatFileExtensionBinding
import ru.telvolin.support_chat.ChatItemType
import ru.telvolin.support_chat.getFileExtension
import pelrino.chat_domain.R

class FileIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding = ChatFileExtensionBinding.inflate(LayoutInflater.from(context), this)

    fun setFileIcon(fileName: String) {
        // A name with no extension becomes an empty string before parsing. Whenever parsing yields
        // null, the document icon is shown. For example, "scan.png" maps to the image icon and
        // "report.pdf" to the PDF icon.
        val iconRes = when (ChatItemType.parseEnumOrNull(fileName.getFileExtension().orEmpty())) {
            ChatItemType.Jpeg,
            ChatItemType.Jpg,
            ChatItemType.Png,
            ChatItemType.Tiff,
            ChatItemType.Gif -> R.drawable.chat_sdk_ic_image
            ChatItemType.Xls,
            ChatItemType.Xlsx,
            ChatItemType.Csv -> R.drawable.chat_sdk_ic_xls
            ChatItemType.Pdf -> R.drawable.chat_sdk_ic_pdf
            ChatItemType.Doc,
            ChatItemType.Docx,
            ChatItemType.Rtf,
            null -> R.drawable.chat_sdk_ic_doc
        }

        // The drawable is created with the context theme so that theme attributes inside the
        // vector resolve.
        binding.fileIconImage.setImageDrawable(
            VectorDrawableCompat.create(context.resources, iconRes, context.theme)
        )
    }
}
