/*
 * Chat bubble view for an outgoing message, with message text and an optional date but no sender
 * name. Construction reads minOffset and the text colour from XML attributes, then applies the
 * colour. bindMessage sets the text, runs the platform and custom link passes, and shows the date
 * if there is one. It then lays out the raw message to choose padding so the date sits beside the
 * last line or below it. onMeasure caps the width at the parent or screen width minus minOffset.
 */
package ru.telvolin.support_chat.ui

import android.content.Context
import android.text.StaticLayout
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.util.LinkifyCompat
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import ru.telvolin.support_chat.LineWidthProvider
import ru.telvolin.support_chat.LinkMatchFilter
import ru.telvolin.support_chat.OutgoingChatMessageBinding
import ru.telvolin.support_chat.PhoneNumberTransformFilter
import ru.telvolin.support_chat.StringCallback
import ru.telvolin.support_chat.TextLinkFormatter
import ru.telvolin.support_chat.dpToPx
import pelrino.chat_domain.R

class OutgoingChatMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = OutgoingChatMessageBinding.inflate(LayoutInflater.from(context), this)
    val messageTextView: TextView get() = binding.text
    private val avatarSize = context.resources.dpToPx(32)
    private val dateGap = context.resources.dpToPx(8)
    private val textBottomPadding = context.resources.dpToPx(8)
    private val tailWidth = context.resources.dpToPx(28)
    private val textTopPadding = context.resources.dpToPx(8)

    private var minOffset = 0

    private var textColorRes = R.color.text_primary

    /**
     * The parent width is used only when positive, otherwise the screen width. minOffset is then
     * subtracted from it.
     */
    private fun getAvailableWidth(): Int {
        val maxWidth = (parent as? View)?.width?.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
        return maxWidth - minOffset
    }

    /**
     * Read failures are logged and the defaults kept, and the array is always recycled.
     */
    private fun readAttributes(set: AttributeSet) {
        val array = context.obtainStyledAttributes(
            set,
            R.styleable.ChatSdkMessageView,
        )
        try {
            minOffset =
                array.getDimension(R.styleable.ChatSdkMessageView_cmv_min_offset, 0f).toInt()
            textColorRes = array.getResourceId(R.styleable.ChatSdkMessageView_cmv_text_color, R.color.text_inverted)
        } catch (e: Exception) {
            Log.e("OutgoingChatMessageView", e.message, e)
        } finally {
            array.recycle()
        }
    }

    init {
        // Colours are applied only after attributes are read, so a themed colour takes effect.
        attrs?.let { readAttributes(it) }
        messageTextView.setTextColor(ContextCompat.getColor(context, textColorRes))
        binding.date.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    fun bindMessage(
        message: String,
        date: String?,
        linkifyDelegate: TextLinkFormatter,
        clickListener: StringCallback,
    ) {
        // The link passes run in order: web and email, the custom URL pattern, phones as tel:
        // links, then aliases. URL spans are replaced with clickListener last, so every earlier
        // link gets the callback.
        binding.text.run {
            text = message
            LinkifyCompat.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
            LinkifyCompat.addLinks(
                this,
                TextLinkFormatter.urlPattern,
                null,
                LinkMatchFilter,
                null,
            )
            LinkifyCompat.addLinks(
                this,
                TextLinkFormatter.phonePattern,
                "tel:",
                null,
                PhoneNumberTransformFilter,
            )
            linkifyDelegate.linkifyAliases(this, message)
            TextLinkFormatter.replaceUrlSpans(this, clickListener)
        }
        binding.date.apply {
            visibility = if (date != null) View.VISIBLE else View.GONE
            text = date
        }

        var messagePadEnd = 0
        // The 32 dp avatar width is taken from the available bubble width.
        val availableWidth = getAvailableWidth() - avatarSize
        var messagePadBottom = textBottomPadding
        date?.let {
            val messageDate = it
            val dateWidth = binding.date.paint.measureText(messageDate) + dateGap
            // The message is measured exactly as passed, without stripping any markup, using the
            // text view's paint.
            val layout = StaticLayout.Builder.obtain(
                message,
                0,
                message.length,
                messageTextView.paint,
                availableWidth,
            ).build()
            val maxLineWidth = (0 until layout.lineCount).asSequence().map(LineWidthProvider(layout)).max()
            val lastLineWidth = layout.getLineWidth(layout.lineCount - 1)
            var willAddNewLine = false
            // The date drops to its own row, with bottom padding of tailWidth, when the last line
            // plus the date reaches the available width.
            if (lastLineWidth + dateWidth >= availableWidth) {
                messagePadBottom = tailWidth
                willAddNewLine = true
            }
            // Otherwise the end padding adds only as much width as the date needs beyond the
            // widest line. For example, with a widest line of 300, a last line of 290 and a date
            // of 60, the padding is 50.
            if (maxLineWidth - lastLineWidth < dateWidth && !willAddNewLine) {
                messagePadEnd = (dateWidth - (maxLineWidth - lastLineWidth)).roundToInt()
            }
        }

        // The start padding is kept, and the top padding stays fixed because no name row is shown.
        messageTextView.setPadding(messageTextView.paddingStart, textTopPadding, messagePadEnd, messagePadBottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val availableWidth = getAvailableWidth()
        // Only an oversized measurement is reduced, and the measured height is kept.
        if (measuredWidth > availableWidth) {
            setMeasuredDimension(availableWidth, measuredHeight)
        }
    }
}
