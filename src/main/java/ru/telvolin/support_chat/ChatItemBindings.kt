/*
 * Hand-written ViewBinding classes for four chat list layouts. Each companion bind takes an
 * inflated item view, casts it to FrameLayout and looks up the children by id. A layout with
 * another root class, or a child whose class differs from its property's type, therefore fails
 * with ClassCastException as soon as bind runs. The list's holders call bind once, in their
 * constructors, and keep the result for every later bind.
 */
package ru.telvolin.support_chat

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import ru.telvolin.support_chat.ui.FileIconView
import pelrino.chat_domain.R

/** Views of chat_sdk_client_image_attachment_item: an image the client sent. */
internal class ClientImageAttachmentBinding(
    val root: FrameLayout,
    val attachmentContainer: ViewGroup,
    val imgPreview: AppCompatImageView,
    val progressContainer: CardView,
    val status: TextView,
    val sentAttachmentFileName: TextView,
    val date: TextView,
    val sentAttachmentErrorIcon: AppCompatImageView,
) : ViewBinding {
    /**
     * Fulfils the ViewBinding contract with the same FrameLayout the view was cast to in bind.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * The image and document layouts are read through the same ids (attachment_container,
         * progressContainer, status, fileName, date, errorIcon), and only the preview or file icon
         * id differs, so both layouts must keep these ids.
         */
        fun bind(view: View) = ClientImageAttachmentBinding(
            view as FrameLayout,
            view.findViewById(R.id.attachment_container),
            view.findViewById(R.id.imagePreview),
            view.findViewById(R.id.progressContainer),
            view.findViewById(R.id.status),
            view.findViewById(R.id.fileName),
            view.findViewById(R.id.date),
            view.findViewById(R.id.errorIcon),
        )
    }
}

/** Views of chat_sdk_client_document_attachment_item: a document the client sent. */
internal class ClientDocumentAttachmentBinding(
    val root: FrameLayout,
    val attachmentContainer: ViewGroup,
    val fileIcon: FileIconView,
    val progressContainer: CardView,
    val statusText: TextView,
    val fileNameText: TextView,
    val date: TextView,
    val errorIcon: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(view: View) = ClientDocumentAttachmentBinding(
            view as FrameLayout,
            view.findViewById(R.id.attachment_container),
            view.findViewById(R.id.fileIcon),
            view.findViewById(R.id.progressContainer),
            view.findViewById(R.id.status),
            view.findViewById(R.id.fileName),
            view.findViewById(R.id.date),
            view.findViewById(R.id.errorIcon),
        )
    }
}

/** Views of chat_sdk_looking_for_operator_item: a system notice. */
internal class SystemMessageBinding(val root: FrameLayout, val text: TextView) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * The notice layout needs a TextView with id tvText, and the header's, below, needs one
         * with id tvDate.
         */
        fun bind(view: View) = SystemMessageBinding(view as FrameLayout, view.findViewById(R.id.tvText))
    }
}

/** Views of chat_sdk_header_item: the date over a day's messages. */
internal class DateHeaderBinding(val root: FrameLayout, val dateText: TextView) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(view: View) = DateHeaderBinding(view as FrameLayout, view.findViewById(R.id.tvDate))
    }
}
