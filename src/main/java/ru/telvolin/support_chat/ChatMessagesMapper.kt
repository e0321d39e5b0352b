package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each upstream item list to chat UI items and passes the mapped list on
 * downstream, once per received value.
 */
internal class ChatMessagesMapper(
    private val downstream: FlowCollector<List<ChatItem>>,
    private val deps: MessageFeed
) : FlowCollector<MutableList<IdentifiedItem>> {
    
    override suspend fun emit(value: MutableList<IdentifiedItem>) {
        // Bot buttons survive only when they end up first after sorting
        val filteredItems = buildList {
            // sortedWith returns a new list, so the received list is never reordered. The index
            // here is the position after sorting.
            value.sortedWith(ReverseValueComparator()).forEachIndexed { index, item ->
                if (item !is BotButtons || index == 0) {
                    add(item)
                }
            }
        }
        // with brings dateTimeHelper and debugSettings from deps.mapper into scope for the whole
        // mapping pass.
        with(deps.mapper) {
            val chatDateTimeHelper = dateTimeHelper
            // When debugSettings is null, every Greeting gets a null name.
            val debugSettings = debugSettings
            val resultList = buildList {
                filteredItems.forEachIndexed { index, chatMessage ->
                    val previousMessage = filteredItems.getOrNull(index - 1)
                    val nextMessage = filteredItems.getOrNull(index + 1)
                    // This when is used as an expression, so it must cover every IdentifiedItem
                    // subtype, and a new subtype needs its own branch here. Flags such as
                    // isWithIcon and showStatus depend on the type of the previous item.
                    val mappedMessage = when (chatMessage) {
                        is BotText -> BotTextMessage(
                            id = chatMessage.id,
                            timestamp = chatMessage.sendAt,
                            timestampFormatted = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            isWithIcon = previousMessage is AbstractBase,
                            text = chatMessage.text,
                            agent = chatMessage.agent
                        )

                        is ClientInfoMessage -> Greeting(
                            id = chatMessage.id,
                            date = chatMessage.sendAt,
                            formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            name = debugSettings?.clientName
                        )

                        is TextMessage -> ClientTextMessage(
                            id = chatMessage.messageId,
                            date = chatMessage.sendAt,
                            formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            text = chatMessage.text.orEmpty(),
                            status = chatMessage.status,
                            showStatus = previousMessage is BaseController
                        )

                        is ImageUploadMessage -> ImageMessage(
                            id = chatMessage.id,
                            date = chatMessage.sendAt,
                            formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            file = UploadedFile(
                                filePath = chatMessage.attachment.fileUrl,
                                fileName = chatMessage.attachment.fileName,
                                progress = chatMessage.progress,
                                fileSize = chatMessage.attachment.fileSize
                            ),
                            status = chatMessage.status,
                            showStatus = previousMessage is BaseController
                        )

                        is FileUploadMessage -> DocumentItem(
                            id = chatMessage.id,
                            date = chatMessage.sendAt,
                            formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            file = UploadedFile(
                                filePath = chatMessage.attachment.fileUrl,
                                fileName = chatMessage.attachment.fileName,
                                progress = chatMessage.progress,
                                fileSize = chatMessage.attachment.fileSize
                            ),
                            status = chatMessage.status,
                            showStatus = previousMessage is BaseController
                        )

                        is BotButtons -> BotButtonsItem(
                            id = chatMessage.id,
                            date = chatMessage.sendAt,
                            formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            buttons = chatMessage.buttons
                        )

                        is Survey -> SurveyItem(
                            id = chatMessage.id,
                            date = chatMessage.sendAt,
                            formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            questionType = chatMessage.questionType,
                            question = chatMessage.question,
                            options = chatMessage.answers,
                            dateEnd = chatMessage.dateEnd,
                            questionNumber = chatMessage.questionNumber,
                            questionQuantity = chatMessage.questionQuantity
                        )

                        is SystemMessage2 -> CommandItem(
                            id = chatMessage.id,
                            date = chatMessage.sendAt,
                            formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            type = chatMessage.commandType
                        )

                        is Unsupported -> SystemItem(
                            id = chatMessage.id,
                            date = chatMessage.sendAt,
                            formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt)
                        )

                        is TextMessage2 -> ChoiceItem(
                            id = chatMessage.messageId,
                            date = chatMessage.sendAt,
                            formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                            isNew = chatMessage.isNew,
                            text = chatMessage.text,
                            showStatus = previousMessage is AbstractBase,
                            agent = chatMessage.agent
                        )

                        is ImageItem -> {
                            // showNameAndIcon is true if this is the last item, if the next item
                            // has a different formatted chat date, or if the next item is not
                            // AbstractBase. Dates are compared as toChatDate strings built from
                            // timestamp, not sendAt.
                            ImageItem2(
                                id = chatMessage.imageId,
                                date = chatMessage.sendAt,
                                formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                                isNew = chatMessage.isNew,
                                file = FileDocumentItem(
                                    filePath = chatMessage.attachment.fileUrl,
                                    fileName = chatMessage.attachment.fileName,
                                    progress = chatMessage.progress,
                                    fileSize = chatMessage.attachment.fileSize
                                ),
                                showStatus = previousMessage is AbstractBase,
                                showNameAndIcon = nextMessage == null || chatDateTimeHelper.toChatDate(nextMessage.timestamp) != chatDateTimeHelper.toChatDate(
                                    chatMessage.timestamp
                                ) || nextMessage !is AbstractBase,
                                agent = chatMessage.agent
                            )
                        }

                        is FileAttachmentMessage -> {
                            // showNameAndIcon follows the same rule as for ImageItem: last item,
                            // different formatted date of the next item, or a next item that is
                            // not AbstractBase.
                            Document(
                                id = chatMessage.id,
                                date = chatMessage.sendAt,
                                formattedDate = chatDateTimeHelper.toChatDate(chatMessage.sendAt),
                                isNew = chatMessage.isNew,
                                file = FileDocumentItem(
                                    filePath = chatMessage.attachment.fileUrl,
                                    fileName = chatMessage.attachment.fileName,
                                    progress = chatMessage.progress,
                                    fileSize = chatMessage.attachment.fileSize
                                ),
                                showStatus = previousMessage is AbstractBase,
                                showNameAndIcon = nextMessage == null || chatDateTimeHelper.toChatDate(nextMessage.timestamp) != chatDateTimeHelper.toChatDate(
                                    chatMessage.timestamp
                                ) || nextMessage !is AbstractBase,
                                agent = chatMessage.agent
                            )
                        }
                    }
                    // Every filtered item yields exactly one mapped item, in sorted order.
                    add(mappedMessage)
                }
            }
            // The list is emitted even when empty, so an empty input clears the downstream list.
            downstream.emit(resultList)
        }
    }
}
