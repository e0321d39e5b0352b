/*
 * Works as a flow collector that turns each incoming list of raw chat entries into display items
 * and passes them to a downstream collector. Each emission is narrowed to ChatMessage entries,
 * sorted newest first, and stripped of every bot-button entry except a leading one. The result is
 * then mapped type by type to ChatItem subclasses, with dates formatted by the feed's
 * DateTimeHelper. Grouping flags such as isCompact and isWithNameAndIcon come from neighbours in
 * that sorted list, so the order must be final before mapping, and one list goes downstream for
 * each list received.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sits between an upstream flow of raw entries and a collector of List<ChatItem>. deps supplies
 * the date helper through its mapper.
 */
internal class ChatMessagesMapper(
    private val downstream: FlowCollector<List<ChatItem>>,
    private val deps: MessageFeed
) : FlowCollector<List<Any>> {

    /**
     * Suspends in the caller's coroutine until downstream.emit returns, so a slow downstream slows
     * the upstream flow. An empty input, or one with no ChatMessage entries, still produces one
     * emission of an empty list.
     */
    override suspend fun emit(value: List<Any>) {
        // Bot buttons survive only when they end up first after sorting
        val filteredItems = buildList {
            // sortedByDescending returns a new list, so the received list is never reordered. The
            // index here is the position after sorting, newest first.
            value.filterIsInstance<ChatMessage>().sortedByDescending { it.timestamp }.forEachIndexed { index, item ->
                if (item !is BotButtons || index == 0) {
                    // sortedByDescending is a stable sort, so entries with equal timestamps keep
                    // their incoming order, and that order decides which one sits at index 0.
                    // Example: [BotButtons at 5, TextMessage at 7] becomes [TextMessage,
                    // BotButtons], and the buttons are dropped.
                    add(item)
                }
            }
        }
        // with brings dateTimeHelper from deps.mapper into scope for the whole mapping pass.
        with(deps.mapper) {
            // Captured once into a local so every item in this pass formats its date with the same
            // helper instance.
            val chatDateTimeHelper = dateTimeHelper
            // Each branch copies id, time and read flag into the display type. OperatorTextMessage
            // reads timestamp and isUnread instead of sendAt and isNew. Greeting and operator
            // attachments always get isNew = false, and operator attachments always report
            // progress 100. Any other ChatMessage type maps to null and is skipped.
            val resultList = buildList {
                filteredItems.forEachIndexed { index, chatMessage ->
                    val previousMessage = filteredItems.getOrNull(index - 1)
                    // Index - 1 is the newer neighbour and index + 1 the older one, each null at
                    // an end of the list. Both come from filteredItems, not from the mapped
                    // output, so an entry that maps to null still sets its neighbours' flags.
                    // Example: in [OperatorFile, OperatorImage] the image gets isCompact true, and
                    // on the same day the file gets isWithNameAndIcon false.
                    val nextMessage = filteredItems.getOrNull(index + 1)
                    // A bubble is compact when the newer one above it comes from the same side.
                    // An operator's file shows the name and avatar when it is the oldest item, the
                    // older item is from another day or not the operator's.
                    val mappedMessage: ChatItem? = when (chatMessage) {
                        is BotText -> BotTextMessage(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            date = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            message = chatMessage.text,
                            isCompact = previousMessage is BotText,
                            agent = chatMessage.agent
                        )

                        is GreetingMessage -> Greeting(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            day = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = false,
                            clientName = null
                        )

                        is TextMessage -> ClientTextMessage(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            date = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            message = chatMessage.text.orEmpty(),
                            status = chatMessage.status,
                            isCompact = previousMessage is Message
                        )

                        is ImageChatMessage -> ImageMessage(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            day = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            attachmentInfo = chatMessage.attachment.toInfo(chatMessage.progress.value),
                            status = chatMessage.status,
                            isCompact = previousMessage is Message
                        )

                        is FileMessage -> DocumentItem(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            day = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            attachmentInfo = chatMessage.attachment.toInfo(chatMessage.progress.value),
                            status = chatMessage.status,
                            isCompact = previousMessage is Message
                        )

                        is BotButtons -> BotButtonsItem(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            day = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            buttons = chatMessage.buttons?.map { BotButton(it, null) }
                        )

                        is Survey -> SurveyItem(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            day = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            type = chatMessage.questionType,
                            question = chatMessage.question,
                            answers = chatMessage.answers,
                            dateEnd = chatMessage.dateEnd,
                            questionNumber = chatMessage.questionNumber,
                            questionsCount = chatMessage.questionQuantity
                        )

                        is SystemChatMessage -> CommandItem(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            day = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            command = chatMessage.commandType
                        )

                        is UnsupportedItem -> SystemItem(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            day = chatDateTimeHelper.toChatDate(chatMessage.sendAt)
                        )

                        is OperatorTextMessage -> ChoiceItem(
                            id = chatMessage.id,
                            timestamp = chatMessage.timestamp,
                            day = chatDateTimeHelper.toChatDate(chatMessage.timestamp),
                            isNew = chatMessage.isUnread,
                            message = chatMessage.text,
                            isCompact = previousMessage is OperatorTextMessage,
                            agent = chatMessage.agent
                        )

                        is OperatorImageMessage -> OperatorImageAttachmentItem(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            day = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = false,
                            attachmentInfo = chatMessage.attachment.toInfo(100),
                            isCompact = previousMessage is OperatorImageMessage || previousMessage is OperatorFileMessage,
                            isWithNameAndIcon = showsNameAndIcon(chatMessage, nextMessage, chatDateTimeHelper),
                            agent = null
                        )

                        is OperatorFileMessage -> Document(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            day = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = false,
                            attachmentInfo = chatMessage.attachment.toInfo(100),
                            isCompact = previousMessage is OperatorImageMessage || previousMessage is OperatorFileMessage,
                            isWithNameAndIcon = showsNameAndIcon(chatMessage, nextMessage, chatDateTimeHelper),
                            agent = null
                        )

                        else -> null
                    }
                    // Every known item yields exactly one mapped item, in sorted order.
                    mappedMessage?.let { add(it) }
                }
            }
            // buildList returns a new read-only list on each call, so downstream can keep it and
            // it will not change afterwards.
            downstream.emit(resultList)
        }
    }

    /**
     * Builds AttachmentInfo from the attachment's name, URL and size plus the given progress.
     * Client attachments pass their live progress.value, and operator attachments pass 100.
     */
    private fun Attachment.toInfo(progress: Int) = AttachmentInfo(fileName, fileUrl, progress, fileSize)

    /**
     * True when the message is the oldest in the list, when its older neighbour falls on a
     * different chat date, or when that neighbour is none of the three operator types. Days are
     * compared through toChatDate, so two times with the same formatted date count as one day.
     * Example: an operator image followed by an older client TextMessage returns true.
     */
    private fun showsNameAndIcon(message: ChatMessage, next: ChatMessage?, helper: DateTimeHelper): Boolean =
        next == null || helper.toChatDate(next.timestamp) != helper.toChatDate(message.timestamp) ||
            (next !is OperatorImageMessage && next !is OperatorFileMessage && next !is OperatorTextMessage)
}
