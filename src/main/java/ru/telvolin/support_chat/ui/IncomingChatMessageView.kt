/*
 * Chat bubble view for an incoming message, with message text, an optional date and an optional
 * sender name. The init block reads minOffset and the text colour from XML attributes before it
 * applies the colour, so both must be read first. bindMessage fills the views, runs several
 * linkify passes, then computes text padding so that the date either fits beside the last line or
 * moves below it. Both that padding step and onMeasure cap the width at the parent width, or the
 * screen width when the parent is not laid out, minus minOffset.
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
import ru.telvolin.support_chat.IncomingChatMessageBinding
import ru.telvolin.support_chat.LineWidthLookup
import ru.telvolin.support_chat.LinkMatchFilter
import ru.telvolin.support_chat.PhoneNumberTransformFilter
import ru.telvolin.support_chat.StringCallback
import ru.telvolin.support_chat.TextLinkFormatter
import ru.telvolin.support_chat.dpToPx
import pelrino.chat_domain.R

class IncomingChatMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = IncomingChatMessageBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Exposed so callers can reach the message TextView directly.
     */
    val messageTextView: TextView get() = binding.text
    /**
     * These dp sizes are converted to pixels once, at construction.
     */
    private val avatarSize = context.resources.dpToPx(40)
    private val dateGap = context.resources.dpToPx(8)
    private val textBottomPadding = context.resources.dpToPx(8)
    private val tailWidth = context.resources.dpToPx(28)
    private val textTopPadding = context.resources.dpToPx(8)

    /**
     * Subtracted from every available-width calculation, and stays 0 when no attribute set is
     * passed.
     */
    private var minOffset = 0

    private var textColorRes = R.color.text_inverted

    /**
     * The parent width is used only when it is positive, for example before the first layout pass.
     * With a parent 1080 px wide and a minOffset of 120, the result is 960.
     */
    private fun getAvailableWidth(): Int {
        val maxWidth = (parent as? View)?.width?.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
        return maxWidth - minOffset
    }

    /**
     * An exception while reading is logged and the defaults are kept. The typed array is recycled
     * in every case.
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
            Log.e("IncomingChatMessageView", e.message, e)
        } finally {
            array.recycle()
        }
    }

    init {
        // Views created from code pass null attrs and keep the default colour and offset.
        attrs?.let { readAttributes(it) }
        messageTextView.setTextColor(ContextCompat.getColor(context, textColorRes))
        binding.date.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    fun bindMessage(
        message: String,
        date: String?,
        name: String?,
        linkifyDelegate: TextLinkFormatter,
        clickHandlerCallback: StringCallback?,
    ) {
        // Each link pass runs on the text left by the previous pass. Custom URL and phone patterns
        // are added after the platform web and email matching. Existing URL spans are then swapped
        // for click handlers last, so links from every earlier pass are covered.
        binding.text.run {
            text = message
            linkifyDelegate.setFormattedHtml(this, message)
            LinkifyCompat.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
            LinkifyCompat.addLinks(
                this,
                TextLinkFormatter.urlPattern,
                null,
                LinkMatchFilter,
                null,
            )
            // Phone matches become tel: links, and the transform filter rewrites the matched text
            // into the link target.
            LinkifyCompat.addLinks(
                this,
                TextLinkFormatter.phonePattern,
                "tel:",
                null,
                PhoneNumberTransformFilter,
            )
            linkifyDelegate.linkifyAliases(this, message)
            // When the caller supplies no callback, the shared TextLinkFormatter.urlClickHandler
            // is used.
            TextLinkFormatter.replaceUrlSpans(
                this,
                clickHandlerCallback ?: TextLinkFormatter.urlClickHandler,
            )
        }
        binding.date.apply {
            // GONE removes the date from layout, so it takes no space when absent.
            visibility = if (date != null) View.VISIBLE else View.GONE
            text = date
        }
        binding.name.apply {
            visibility = if (name != null) View.VISIBLE else View.GONE
            text = name
        }
        // Runs after the texts are set, because it measures with the same paints the views use.
        updateMessagePadding(message, date, name)
    }

    /**
     * The markup is stripped before measuring so that tags do not count toward the width. For
     * example, "a<br>b<b>c</b>" becomes "a\nbc".
     */
    private fun updateMessagePadding(message: String, date: String?, name: String?) {
        // Line breaks become newlines, all other tags are dropped
        val messageWithoutLinks = Regex("\\<.*?\\>").replace(
            message.replace("<hr>", "\n").replace("<br>", "\n"),
            "",
        )
        // The avatar width is taken from the bubble width, so the text wraps as it does on screen.
        val availableWidth = getAvailableWidth() - avatarSize
        // When a name is shown, its line height is added above the message text.
        val nameHeight = if (name == null) {
            textTopPadding
        } else {
            getNameTextHeight() + textTopPadding
        }
        var messagePadBottom = textBottomPadding
        var messagePadEnd = 0
        // Without a date, the padding stays at the default bottom padding with no end padding.
        date?.let {
            val messageDate = it
            val dateWidth = binding.date.paint.measureText(messageDate) + dateGap
            // The date is appended to the text, but the end index stops at the message length, so
            // only the message is laid out.
            val layout = StaticLayout.Builder.obtain(
                messageWithoutLinks + messageDate,
                0,
                messageWithoutLinks.length,
                messageTextView.paint,
                availableWidth,
            ).build()
            // The widest wrapped line sets the bubble width that the date must fit within.
            val maxLineWidth = (0 until layout.lineCount).asSequence().map(LineWidthLookup(layout)).max()
            val lastLineWidth = layout.getLineWidth(layout.lineCount - 1)
            var willAddNewLine = false
            // When the date does not fit after the last line, it moves below it and the bottom
            // padding grows. For example, with 600 px available, a 550 px last line and an 80 px
            // date, the total of 630 is at least 600.
            if (lastLineWidth + dateWidth >= availableWidth) {
                messagePadBottom = tailWidth
                willAddNewLine = true
            }
            // When the date fits on the last line but would reach past the widest line, the end
            // padding widens the bubble by the overflow. For example, with a widest line of 400, a
            // last line of 350 and a date of 80, the padding is 30.
            if (maxLineWidth - lastLineWidth < dateWidth && !willAddNewLine) {
                messagePadEnd = (dateWidth - (maxLineWidth - lastLineWidth)).roundToInt()
            }
        }

        messageTextView.setPadding(messageTextView.paddingStart, nameHeight, messagePadEnd, messagePadBottom)
    }

    /**
     * Uses the full font height rather than the measured name text, so the padding is the same for
     * any name.
     */
    private fun getNameTextHeight() = binding.name.paint.fontMetrics.run { (bottom - top).toInt() }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val availableWidth = getAvailableWidth()
        // The view is only ever shrunk here, never widened.
        if (measuredWidth > availableWidth) {
            setMeasuredDimension(availableWidth, measuredHeight)
        }
    }
}
