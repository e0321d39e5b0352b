/*
 * Drives a RecyclerView chat list in which every ChatItem subtype is paired with one layout
 * resource. getItemViewType returns that layout id as the view type, onCreateViewHolder inflates
 * it and builds the matching holder, and onBindViewHolder casts the item back to the paired
 * subtype to fill the views. The adapter owns a set of shared flows and hands them to holders at
 * creation, so user actions such as taps, long presses, bot buttons and survey changes are emitted
 * into them with tryEmit and reach collectors outside the adapter. getItemViewType and
 * onCreateViewHolder must list the same layout ids, because every cast in onBindViewHolder depends
 * on that pairing. ListAdapter with ChatItemDiffCallback computes list changes, while getHeaderId
 * and bindDateHeader support one date header per day.
 */
package ru.telvolin.support_chat

import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import ru.telvolin.support_chat.data.network.dto.CommandType
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import pelrino.chat_domain.R

/**
 * The injected helpers are passed on to view holders in onCreateViewHolder. customizer and logger
 * may be null, and a null customizer sends the operator avatar branches to chatImageLoader or to a
 * placeholder drawable.
 */
internal class ChatItemAdapter(
    val dateTimeHelper: DateTimeHelper,
    private val chatImageLoader: ChatImageLoader,
    private val customizer: ChatCustomizer?,
    private val linkifyDelegate: TextLinkFormatter,
    private val logger: ChatLogger?
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(
    ChatItemDiffCallback()
), ItemCountProvider {

    /**
     * Each flow has no replay and an extra buffer of 10, so tryEmit from a click handler does not
     * suspend while fewer than 10 events wait for a slow collector. With the default SUSPEND
     * overflow, tryEmit returns false and the event is dropped once the buffer is full. When there
     * is no collector at all, emitted events are not kept.
     */
    val textEvents: MutableSharedFlow<TextMessageEvent> = MutableSharedFlow(extraBufferCapacity = 10)
    /**
     * Long-press events carry a plain String and go to the same text holders that receive
     * textEvents.
     */
    val textLongClicks: MutableSharedFlow<String> = MutableSharedFlow(extraBufferCapacity = 10)
    val imageEvents: MutableSharedFlow<ImageAttachmentEvent> = MutableSharedFlow(extraBufferCapacity = 10)
    val documentEvents: MutableSharedFlow<DocumentAttachmentEvent> = MutableSharedFlow(extraBufferCapacity = 10)
    /**
     * In onCreateViewHolder, buttonEvents is handed only to BotKeyboardViewHolder.
     */
    val buttonEvents: MutableSharedFlow<BotButton> = MutableSharedFlow(extraBufferCapacity = 10)
    /**
     * messageClicks is shared by the client text, operator text and bot text holders.
     */
    val messageClicks: MutableSharedFlow<MessageTextClickEvent> = MutableSharedFlow(extraBufferCapacity = 10)
    /**
     * surveyEvents is handed only to SurveyViewHolder.
     */
    val surveyEvents: MutableSharedFlow<SurveyStateEvent> = MutableSharedFlow(extraBufferCapacity = 10)

    /** Taps on image and document bubbles. */
    val onItemClickFlow = merge(imageEvents, documentEvents)

    /**
     * The id is the date's hash widened to Long, so every item with an equal date gets the same id
     * and consecutive items from one day fall under one header.
     */
    fun getHeaderId(position: Int): Long {
        return getItem(position).date.hashCode().toLong()
    }

    /**
     * Dispatches on the holder class, not the item class. Each holder class is built from exactly
     * one layout in onCreateViewHolder, and getItemViewType chose that layout from the item class,
     * so the cast at the top of each branch matches the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // This stays null for position 0. Only the survey branch reads it.
        val previousItem = if (position > 0) getItem(position - 1) else null

        when (holder) {
            is MessageSentViewHolder -> holder.bind(item as ClientTextMessage)

            is ChatEventBus -> {
                // This is a bare cast statement: once it succeeds, Kotlin smart-casts item to
                // ImageMessage for the rest of the branch, and an item of another class throws
                // ClassCastException here.
                item as ImageMessage
                with(holder.binding) {

                    // clickThrottle with 500 ms damps repeated taps. The event's error text is
                    // null whenever error, its text or its message is null.
                    sentAttachmentErrorIcon.clickThrottle(500L) {
                        holder.events.tryEmit(
                            AttachmentEvent(
                                item,
                                item.error?.text?.message
                            )
                        )
                    }

                    // A tap on the bubble emits the same AttachmentEvent as a tap on the error
                    // icon, so a collector cannot tell from the event which of the two was tapped.
                    attachmentContainer.clickThrottle(500L) {
                        holder.events.tryEmit(
                            AttachmentEvent(
                                item,
                                item.error?.text?.message
                            )
                        )
                    }
                    // The progress overlay shows while the file is still loading, and also while
                    // the send is PENDING or RETRYING even after loading finished. For example, a
                    // complete load with status RETRYING still shows it.
                    progressContainer.isVisible = item.attachmentInfo.progress.isLoadComplete().not()
                            || item.status == MessageStatus.PENDING
                            || item.status == MessageStatus.RETRYING
                    // The time is set on every bind but shown only for DELIVERED, and the error
                    // icon shows only for NOT_DELIVERED. A PENDING message therefore shows neither
                    // the time nor the icon.
                    date.text = holder.dateTimeHelper.formatTime(item.timestamp)
                    date.isVisible = item.status == MessageStatus.DELIVERED
                    sentAttachmentErrorIcon.isVisible = item.status == MessageStatus.NOT_DELIVERED
                    sentAttachmentFileName.text = item.attachmentInfo.fileName
                    // Client attachments pass isCompact to applyBottomOffset, while the operator
                    // attachment branches pass isNew.
                    holder.itemView.applyBottomOffset(item.isCompact)
                    sentAttachmentErrorIcon.isVisible = item.status == MessageStatus.NOT_DELIVERED

                    // The not-complete flag given to formatAttachmentProgress comes from the same
                    // progress that decides the overlay above, so the status text and the overlay
                    // agree.
                    status.text =
                        formatAttachmentProgress(
                            item.attachmentInfo.progress.isLoadComplete().not(),
                            item.attachmentInfo,
                            root.context
                        )

                    // The preview request is identified by progress, id and URL together.
                    // chat_sdk_ic_image is passed as the placeholder.
                    holder.imageLoader.loadImage(
                        imgPreview,
                        identifier = IdentifiedItem(
                            item.attachmentInfo.progress,
                            item.id,
                            item.attachmentInfo.url
                        ),
                        placeholder = R.drawable.chat_sdk_ic_image
                    )
                }
            }

            is ChatEventBus2 -> {
                // The same smart-cast pattern as the image branch, this time for DocumentItem.
                item as DocumentItem
                with(holder.binding) {
                    // A throttled tap on the error icon emits a DocumentAttachmentEvent built from
                    // the whole item and its error message, or null when there is none.
                    errorIcon.clickThrottle(500L) {
                        holder.events.tryEmit(
                            DocumentAttachmentEvent(
                                item,
                                item.error?.text?.message
                            )
                        )
                    }

                    // The file icon is chosen from the file name alone, so it is set before any
                    // download has finished.
                    fileIcon.setFileIcon(item.attachmentInfo.fileName)
                    holder.itemView.applyBottomOffset(item.isCompact)
                    fileNameText.text = item.attachmentInfo.fileName

                    // This uses the same overlay rule as client images: it shows while loading or
                    // while the send is PENDING or RETRYING.
                    progressContainer.isVisible = item.attachmentInfo.progress.isLoadComplete().not()
                            || item.status == MessageStatus.PENDING
                            || item.status == MessageStatus.RETRYING

                    date.text = holder.dateTimeHelper.formatTime(item.timestamp)
                    date.isVisible = item.status == MessageStatus.DELIVERED
                    errorIcon.isVisible = item.status == MessageStatus.NOT_DELIVERED

                    statusText.text =
                        formatAttachmentProgress(
                            item.attachmentInfo.progress.isLoadComplete().not(),
                            item.attachmentInfo,
                            root.context
                        )

                    // A tap on the bubble emits the same DocumentAttachmentEvent as a tap on the
                    // error icon.
                    attachmentContainer.clickThrottle(500L) {
                        holder.events.tryEmit(
                            DocumentAttachmentEvent(
                                item,
                                item.error?.text?.message
                            )
                        )
                    }
                }
            }

            is OperatorTextViewHolder -> {
                // ChoiceItem maps to the operator text layout in getItemViewType, so
                // OperatorTextViewHolder is the holder that binds choice items.
                holder.bind(item as ChoiceItem)
            }

            is OperatorAttachmentViewHolder -> {
                item as OperatorImageAttachmentItem
                with(holder) {
                    with(binding) {
                        // Operator image taps emit a FileAttachmentEvent holding the id and
                        // attachmentInfo instead of the item itself.
                        attachmentContainer.clickThrottle(500L) {
                            events.tryEmit(
                                FileAttachmentEvent(
                                    item.id,
                                    item.attachmentInfo,
                                    item.error?.text?.message
                                )
                            )
                        }

                        val avatarUrl = item.agent?.avatarUrl
                        // A customizer operatorIcon replaces every operator avatar. Without one,
                        // the agent's avatarUrl is loaded with a corner radius of 350 and the user
                        // placeholder as the error drawable. avatarUrl is null when agent is null.
                        if (customizer?.operatorIcon != null) {
                            holder.binding.avatar.getImageView().setImageDrawable(customizer?.operatorIcon)
                        } else {
                            imageLoader.loadImage(
                                holder.binding.avatar.getImageView(),
                                url = avatarUrl,
                                errorPlaceholder = R.drawable.chat_sdk_user_img_placeholder,
                                cornerRadius = 350
                            )
                        }
                        // The name row is hidden unless isWithNameAndIcon is set. Its text is
                        // still filled in, falling back to the placeholder string when agent or
                        // its name is null.
                        name.isVisible = item.isWithNameAndIcon
                        name.text = item.agent?.name
                            ?: itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)

                        // The bottom offset here follows isNew, not isCompact.
                        itemView.applyBottomOffset(item.isNew)

                        fileName.text = item.attachmentInfo.fileName
                        date.text = dateTimeHelper.formatTime(item.timestamp)

                        status.text =
                            formatAttachmentProgress(
                                item.attachmentInfo.progress.isLoadComplete().not(),
                                item.attachmentInfo,
                                root.context
                            )

                        // Unlike client attachments, the overlay here ignores message status and
                        // depends only on whether the load is complete.
                        progressContainer.isVisible = !item.attachmentInfo.progress.isLoadComplete()

                        imageLoader.loadImage(
                            holder.binding.imagePreview,
                            identifier = IdentifiedItem(
                                item.attachmentInfo.progress,
                                item.id,
                                item.attachmentInfo.url
                            ),
                            placeholder = R.drawable.chat_sdk_ic_image
                        )
                    }
                }
            }

            is OperatorBubbleViewHolder -> {
                // Document is the operator-side document item, paired in getItemViewType with
                // chat_sdk_operator_document_attachment_item.
                item as Document
                with(holder) {
                    with(binding) {
                        val avatarUrl = item.agent?.avatarUrl
                        if (customizer?.operatorIcon != null) {
                            holder.binding.operatorAvatar.getImageView().setImageDrawable(customizer?.operatorIcon)
                        } else {
                            imageLoader.loadImage(
                                holder.binding.operatorAvatar.getImageView(),
                                url = avatarUrl,
                                errorPlaceholder = R.drawable.chat_sdk_user_img_placeholder,
                                cornerRadius = 350
                            )
                        }

                        // The avatar's visibility follows isWithNameAndIcon, but the avatar image
                        // above is loaded whether it ends up visible or not.
                        operatorAvatar.isVisible = item.isWithNameAndIcon

                        // show the name first, then fill it in
                        nameText.visibility = View.VISIBLE
                        nameText.text = item.agent?.name
                            ?: itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
                        // This line sets the name's final visibility, so the VISIBLE assignment
                        // above does not last past this bind.
                        nameText.isVisible = item.isWithNameAndIcon

                        // As for operator images, the overlay depends on load progress alone.
                        progressContainer.isVisible = !item.attachmentInfo.progress.isLoadComplete()

                        itemView.applyBottomOffset(item.isNew)

                        fileNameText.text = item.attachmentInfo.fileName
                        fileIcon.setFileIcon(item.attachmentInfo.fileName)

                        dateText.text = dateTimeHelper.formatTime(item.timestamp)
                        statusText.text =
                            formatAttachmentProgress(
                                item.attachmentInfo.progress.isLoadComplete().not(),
                                item.attachmentInfo,
                                root.context
                            )

                        // A tap on the bubble emits a DocumentAttachmentEvent into the holder's
                        // events, throttled to 500 ms.
                        attachmentContainer.clickThrottle(500L) {
                            events.tryEmit(
                                DocumentAttachmentEvent(
                                    item,
                                    item.error?.text?.message
                                )
                            )
                        }
                    }

                }
            }

            is SurveyViewHolder -> {
                item as SurveyItem
                with(holder) {
                    // Stores the bound item on the holder before the survey views are updated.
                    surveyState = item
                    with(binding.surveyView) {

                        // Every bind resets the score row: touch unlocked and selectedIndex -1,
                        // meaning no score chosen. This keeps a recycled holder from showing an
                        // earlier survey's selection.
                        binding.tenScoresView.apply {
                            touchLocked = false
                            selectedIndex = -1
                            // On tablets each score cell is resized to 44 dp in landscape or 32 dp
                            // in portrait, converted with dpToPx. On other devices the cell sizes
                            // are not touched.
                            if (context.isTablet()) {
                                val dpSize: Int =
                                    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        44
                                    } else {
                                        32
                                    }
                                val pxSize = resources.dpToPx(dpSize)
                                scoreViews.forEach {
                                    it.layoutParams.width = pxSize
                                    it.layoutParams.height = pxSize
                                }
                            }
                        }

                        // On tablets in landscape the survey view gets a 62 dp start-side left
                        // margin and a 332 dp right margin, keeping its top and bottom margins. On
                        // tablets in any orientation the close icon becomes 32 dp square.
                        if (context.isTablet()) {
                            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                val marginParams = layoutParams as? ViewGroup.MarginLayoutParams
                                if (marginParams != null) {
                                    marginParams.setMargins(
                                        resources.dpToPx(62),
                                        marginParams.topMargin,
                                        resources.dpToPx(332),
                                        marginParams.bottomMargin
                                    )
                                }
                                layoutParams = marginParams
                            }

                            val iconPxSize = resources.dpToPx(32)
                            binding.closeSurvey.layoutParams.apply {
                                width = iconPxSize
                                height = iconPxSize
                            }
                        }

                        // The item's state and question are applied after all size and margin
                        // changes.
                        setState(item)
                        setQuestion(item.question)
                    }
                    // When the survey's date differs from that of the item before it, for example
                    // yesterday's message followed by today's survey, the bottom margin becomes
                    // chat_sdk_rate_from_date_offset. In every other case the margin is left
                    // unchanged.
                    if (previousItem != null && item.date != previousItem.date) {
                        val dimension =
                            itemView.context.resources.getDimension(R.dimen.chat_sdk_rate_from_date_offset)
                        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = dimension.toInt()
                    }
                }
            }

            is OperatorMessageViewHolder -> {
                // Greeting items are bound by OperatorMessageViewHolder through the greeting
                // layout.
                item as Greeting
                holder.binding.bubble.messageTextView.setLinkTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.accent_active)
                )
                // Removes any long-click listener from the greeting text, including one left on a
                // recycled view.
                holder.binding.bubble.messageTextView.setOnLongClickListener(null)

                // The greeting avatar is either the customizer icon or the local placeholder
                // drawable. No URL is loaded here.
                if (holder.customizer?.operatorIcon != null) {
                    holder.binding.ivUserImage.getImageView().setImageDrawable(holder.customizer?.operatorIcon)
                } else {
                    holder.binding.ivUserImage.getImageView().setImageDrawable(
                        AppCompatResources.getDrawable(
                            holder.itemView.context,
                            R.drawable.chat_sdk_user_img_placeholder
                        )
                    )
                }
                holder.itemView.applyBottomOffset(false)

                with(holder.binding.bubble) {
                    val clientName = item.clientName
                    // The personalised string is used only when clientName is neither null nor
                    // empty. Otherwise chat_sdk_bot_greetings is used.
                    val greeting = if (clientName.isNullOrEmpty().not()) {
                        holder.itemView.context.getString(
                            R.string.chat_sdk_bot_greetings_with_client_name,
                            clientName
                        )
                    } else {
                        holder.itemView.context.getString(R.string.chat_sdk_bot_greetings)
                    }
                    val dateString = holder.chatDateTimeHelper.formatTime(item.timestamp)
                    // The sender name shown is always the operator placeholder string, not an
                    // agent name.
                    val name = holder.itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
                    bindMessage(greeting, dateString, name, linkifyDelegate, null)
                }
                // changeId receives the container's id resource and the holder's current
                // adapterPosition.
                holder.binding.container.changeId(
                    R.id.chatSdkMsgInputContainer,
                    holder.adapterPosition
                )
            }

            is SystemMessageViewHolder -> {
                item as CommandItem
                // Only SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR sets the text. The HTML resource is
                // parsed and then turned into plain text with toString(), which drops any spans.
                // For other commands the text view keeps its current text.
                if (item.command == CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR) {
                    holder.binding.text.text = HtmlCompat.fromHtml(
                        holder.itemView.resources.getString(R.string.chat_sdk_system_message_looking_for_operator),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString()
                }
                // This row always passes false for the bottom offset, as the greeting does.
                holder.itemView.applyBottomOffset(false)
            }

            is IncomingMessageViewHolder -> {
                // BotTextMessage binding is left entirely to the holder.
                holder.bindMessage(item as BotTextMessage)
            }

            is BotKeyboardViewHolder -> {
                item as BotButtonsItem
                // keyboardBinder supplies the container, paddings, typeface, text color, link
                // formatter and click callback used for every button below.
                val keyboardBinder = holder.keyboardBinder
                // A null or empty button list removes the children from an earlier binding, and
                // the parent visibility stays as it was.
                if (item.buttons.isNullOrEmpty()) {
                    keyboardBinder.keyboardView.removeAllViews()
                }
                item.buttons?.let { buttons ->
                    if (buttons.isNotEmpty()) {
                        // Buttons map to child views by index, so repeated binds reuse the same
                        // TextViews in order.
                        buttons.forEachIndexed { index, button ->
                            // reuse an existing button view or create a new one
                            val buttonView = keyboardBinder.keyboardView.getChildAt(index)
                                ?: TextView(keyboardBinder.keyboardView.context).apply {
                                    // A view is created only when getChildAt(index) is null, which
                                    // happens when childCount equals index. addView then appends
                                    // it exactly at position index. New buttons get the shared
                                    // paddings, the selector background, 14 dip text and the
                                    // holder's typeface and color.
                                    setPadding(
                                        keyboardBinder.buttonSidePadding,
                                        keyboardBinder.buttonVerticalPadding,
                                        keyboardBinder.buttonSidePadding,
                                        keyboardBinder.buttonVerticalPadding
                                    )
                                    setBackgroundResource(R.drawable.chat_sdk_bot_button_bg_selector)
                                    isClickable = true
                                    isFocusable = true
                                    typeface = keyboardBinder.buttonTypeface
                                    includeFontPadding = false
                                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                                    setTextColor(keyboardBinder.buttonTextColor)
                                    id = R.id.chatSdkButtonView
                                    keyboardBinder.keyboardView.addView(this)
                                }
                            // A child reused from an earlier bind is expected to be a TextView,
                            // and the cast throws if it is not.
                            buttonView as TextView
                            val link = button.link
                            // Only buttons with a link run the formatting passes. Web and email
                            // matches use the platform rules, then URL_PATTERN with
                            // LinkMatchFilter, then PHONE_PATTERN with a "tel:" scheme and
                            // PhoneNumberTransformFilter.
                            if (link != null) {
                                val formatter = keyboardBinder.linkifyDelegate
                                // setFormattedHtml fills the view from the link before the linkify
                                // passes run on that text.
                                formatter.setFormattedHtml(buttonView, link)
                                LinkifyCompat.addLinks(buttonView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
                                LinkifyCompat.addLinks(
                                    buttonView,
                                    TextLinkFormatter.urlPattern,
                                    null,
                                    LinkMatchFilter,
                                    null
                                )
                                // Phone matches are turned into links with the "tel:" scheme after
                                // PhoneNumberTransformFilter rewrites them.
                                LinkifyCompat.addLinks(
                                    buttonView,
                                    TextLinkFormatter.phonePattern,
                                    "tel:",
                                    null,
                                    PhoneNumberTransformFilter
                                )
                                // linkifyAliases runs after all three addLinks passes on the same
                                // view and link.
                                formatter.linkifyAliases(buttonView, link)
                                val builder = SpannableStringBuilder(buttonView.text)
                                val spans = builder.getSpans(0, builder.length, URLSpan::class.java)
                                if (spans.isNotEmpty()) {
                                    spans[0].url
                                }
                            }
                            // The visible label is the button's own text, set after the link
                            // handling.
                            buttonView.text = button.text
                            buttonView.changeId(R.id.chatSdkButtonView, index)
                            // Button taps use a 300 ms throttle, shorter than the 500 ms used for
                            // attachments, and pass the tapped BotButton to
                            // keyboardBinder.onButtonClick.
                            buttonView.clickThrottle(300L) {
                                keyboardBinder.onButtonClick(button)
                            }
                        }

                        // Trims children left over from a longer earlier list. For example, 5
                        // children and 3 buttons removes 2 views starting at index 3.
                        if (keyboardBinder.keyboardView.childCount > buttons.size) {
                            keyboardBinder.keyboardView.removeViews(
                                buttons.size,
                                keyboardBinder.keyboardView.childCount - buttons.size
                            )
                        }

                        (keyboardBinder.keyboardView.parent as? View)?.visibility = View.VISIBLE
                    }
                }
            }

            is UnsupportedViewHolder -> {
                item as SystemItem
                with(holder) {
                    // Keeps the bound item on the holder.
                    this.item = item

                    val text = itemView.context.getString(R.string.chat_sdk_unsupported_placeholder)
                    // The placeholder text is also stored as the message view's tag.
                    binding.bubble.messageTextView.tag = text

                    // The avatar request has no URL, only the user placeholder.
                    imageLoader.loadImage(
                        binding.ivUserImage.getImageView(),
                        placeholder = R.drawable.chat_sdk_user_img_placeholder
                    )
                    // Passes null where the greeting passes a sender name, so the unsupported
                    // bubble has no name.
                    binding.bubble.bindMessage(
                        text,
                        dateTimeHelper.formatTime(item.timestamp),
                        null,
                        linkifyDelegate,
                        null
                    )
                    binding.container.changeId(R.id.chatSdkMsgInputContainer, adapterPosition)
                }
            }
        }
    }

    /**
     * onBindViewHolder does not call this; it fills a DateHeaderViewHolder for the item at
     * position. The label comes from comparing the item's day with today's day from
     * dateTimeHelper.
     */
    fun bindDateHeader(holder: DateHeaderViewHolder, position: Int) {
        with(holder) {
            val item = getItem(position)
            val itemDay = item.date
            val itemTime = item.time
            val currentDay = dateTimeHelper.toDay(dateTimeHelper.now())

            val date =
                when {
                    // A date equal to today shows chat_sdk_today. An earlier year appends the
                    // year, so a 2022 item seen in 2024 gets the "d MMMM" text followed by 2022.
                    // Any other date, such as yesterday in the current year, gets "d MMMM" with no
                    // year.
                    itemDay == currentDay -> itemView.context.getString(R.string.chat_sdk_today)
                    itemDay.year < currentDay.year -> {
                        val formatDate = dateTimeHelper.format(itemTime, "d MMMM")
                        "$formatDate ${itemDay.year}"
                    }

                    else -> {
                        val formatDate = dateTimeHelper.format(itemTime, "d MMMM")
                        formatDate
                    }
                }
            binding.dateText.text = date
        }
    }

    /**
     * When the first payload equals Boolean true, binding is skipped and the views keep their
     * content. Any other payload, or an empty list, goes to super, which calls the two-argument
     * onBindViewHolder above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && payloads[0] == true) {
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    /**
     * The layout id itself is the view type. Any ChatItem subtype not listed falls through to the
     * unsupported layout. The first matching is-branch wins, which matters if one subtype extends
     * another.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ClientTextMessage -> R.layout.chat_sdk_client_text_message_item
            is ChoiceItem -> R.layout.chat_sdk_operator_text_message_item
            is ImageMessage -> R.layout.chat_sdk_client_image_attachment_item
            is DocumentItem -> R.layout.chat_sdk_client_document_attachment_item
            is OperatorImageAttachmentItem -> R.layout.chat_sdk_operator_image_attachment_item
            is Document -> R.layout.chat_sdk_operator_document_attachment_item
            is SurveyItem -> R.layout.chat_sdk_survey_item
            is Greeting -> R.layout.chat_sdk_greeting_item
            is CommandItem -> R.layout.chat_sdk_looking_for_operator_item
            is BotTextMessage -> R.layout.chat_sdk_bot_text_message_item
            is BotButtonsItem -> R.layout.chat_sdk_bot_buttons
            is SystemItem -> R.layout.chat_sdk_unsupported_item
            else -> R.layout.chat_sdk_unsupported_item
        }
    }

    /**
     * viewType is inflated directly as a layout id, with attachToRoot false so RecyclerView can
     * add the view itself. A type missing from this when throws UnsupportedOperationException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.chat_sdk_client_text_message_item -> {
                MessageSentViewHolder(
                    view,
                    dateTimeHelper,
                    textEvents,
                    textLongClicks,
                    linkifyDelegate,
                    logger,
                    messageClicks,
                )
            }

            R.layout.chat_sdk_operator_text_message_item -> {
                OperatorTextViewHolder(
                    view,
                    dateTimeHelper,
                    textEvents,
                    textLongClicks,
                    chatImageLoader,
                    linkifyDelegate,
                    customizer,
                    messageClicks,
                )
            }

            R.layout.chat_sdk_client_image_attachment_item -> {
                // ChatEventBus receives imageEvents, and so does OperatorAttachmentViewHolder
                // below, so client and operator image taps share one flow.
                ChatEventBus(
                    view,
                    dateTimeHelper,
                    imageEvents,
                    chatImageLoader
                )
            }

            R.layout.chat_sdk_operator_image_attachment_item -> {
                OperatorAttachmentViewHolder(
                    view,
                    dateTimeHelper,
                    chatImageLoader,
                    customizer,
                    imageEvents
                )
            }

            R.layout.chat_sdk_client_document_attachment_item -> {
                // ChatEventBus2 and OperatorBubbleViewHolder both receive documentEvents.
                ChatEventBus2(
                    view,
                    dateTimeHelper,
                    documentEvents
                )
            }

            R.layout.chat_sdk_operator_document_attachment_item -> {
                OperatorBubbleViewHolder(
                    view,
                    dateTimeHelper,
                    chatImageLoader,
                    customizer,
                    documentEvents
                )
            }

            R.layout.chat_sdk_survey_item -> {
                SurveyViewHolder(view, surveyEvents)
            }

            R.layout.chat_sdk_greeting_item -> {
                // The greeting holder receives no event flows.
                OperatorMessageViewHolder(
                    view,
                    dateTimeHelper,
                    customizer
                )
            }

            R.layout.chat_sdk_looking_for_operator_item -> {
                SystemMessageViewHolder(view)
            }

            R.layout.chat_sdk_bot_text_message_item -> {
                IncomingMessageViewHolder(
                    view,
                    dateTimeHelper,
                    textEvents,
                    textLongClicks,
                    chatImageLoader,
                    linkifyDelegate,
                    customizer,
                    messageClicks
                )
            }

            R.layout.chat_sdk_bot_buttons -> {
                BotKeyboardViewHolder(
                    view,
                    linkifyDelegate,
                    buttonEvents
                )
            }

            R.layout.chat_sdk_unsupported_item -> {
                // The unsupported holder receives textEvents but not the long-click or
                // message-click flows.
                UnsupportedViewHolder(
                    view, dateTimeHelper, textEvents, chatImageLoader, linkifyDelegate, customizer
                )
            }

            else -> throw UnsupportedOperationException("Wrong layout id")
        }
    }

    /**
     * Delegates unchanged to ListAdapter, which diffs on a background thread with
     * ChatItemDiffCallback and runs commitCallback once the new list is committed.
     */
    override fun submitList(list: List<ChatItem>?, commitCallback: Runnable?) {
        super.submitList(list, commitCallback)
    }

}
