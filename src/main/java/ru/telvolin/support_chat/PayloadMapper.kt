/*
 * Turns a PayloadDto into one of the chat models: a survey, a file or image attachment, an
 * operator text message, or an unsupported placeholder. Each mapper except mapSimple checks the
 * fields it needs in a fixed order. On the first missing field it logs a warning through the
 * optional logger and returns null, so a null logger makes that failure silent. Timestamps come
 * from dateTimeHelper, unread state from status.isNotRead(), and attachment data from
 * toChatFileInfo.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.data.network.dto.QuestionTypeDto
import ru.telvolin.support_chat.data.network.dto.Sender
import ru.telvolin.support_chat.data.network.dto.isNotRead
import ru.telvolin.support_chat.data.network.dto.toChatFileInfo
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * Класс, производящий маппинг [PayloadDto] в модели чата
 *
 * @property dateTimeHelper [DateTimeHelper]
 * @property chatFileUtils [ChatFileUtils]
 * @property logger [ChatLogger]
 */
class PayloadMapper(
    val dateTimeHelper: DateTimeHelper,
    private val chatFileUtils: ChatFileUtils,
    val logger: ChatLogger?
) {
    /**
     * Маппинг данных опроса
     *
     * @param payload Payload to map
     * @return [SurveyState] with [Survey],
     * null if a required field is null
     */
    fun mapSurvey(payload: PayloadDto): SurveyState? {
        // Surveys are accepted only from Sender.SYSTEM, so a payload from any other sender gives
        // null even when every other field is present.
        if (payload.from != Sender.SYSTEM) {
            logger?.w(
                message = "UnsupportedOperation: Survey can't be not from System",
                tag = "MapSocketEventToChatSocketEvent"
            )
            return null
        }
        val surveyInfo = payload.surveyInfo
        // surveyInfo supplies the question type, text, answers and numbering below, so no Survey
        // can be built without it.
        if (surveyInfo == null) {
            logger?.w(
                message = "UnsupportedOperation: surveyInfo can't be null for MessageType.SURVEY",
                tag = "MapSocketEventToChatSocketEvent"
            )
            return null
        }

        // Unlike the other mappers, this one requires sendAt and checks it before it reaches
        // toTimestamp.
        val sendAt = payload.sendAt
        if (sendAt == null) {
            logger?.w(
                message = "UnsupportedOperation: sendAt can't be null for MessageType.SURVEY",
                tag = "MapSocketEventToChatSocketEvent"
            )
            return null
        }

        // The checks run in order. A payload missing both sendAt and status logs only the sendAt
        // warning before returning null.
        val status = payload.status
        if (status == null) {
            logger?.w(
                message = "UnsupportedOperation: status can't be null for Survey",
                tag = "MapSocketEventToChatSocketEvent"
            )
            return null
        }

        // The Survey is wrapped in SurveyState. answers stays null when surveyInfo.answers is
        // null, and an empty list maps to an empty list.
        return SurveyState(
            Survey(
                id = payload.id,
                sendAt = dateTimeHelper.toTimestamp(sendAt),
                isNew = status.isNotRead(),
                questionType = when (surveyInfo.questionType) {
                    QuestionTypeDto.NPS -> SurveyType.NPS
                    QuestionTypeDto.FCR -> SurveyType.FCR
                    QuestionTypeDto.MESSAGE -> SurveyType.MESSAGE
                },
                question = surveyInfo.question,
                answers = surveyInfo.answers?.map { answer ->
                    AnswerOption(
                        answerNumber = answer.answerNumber,
                        description = answer.description
                    )
                },
                dateEnd = surveyInfo.dateEnd,
                questionNumber = surveyInfo.questionNumber,
                questionQuantity = surveyInfo.questionQuantity
        ))
    }

    /**
     * Маппинг данных простого файла
     *
     * @param payload Payload to map
     * @return [FileAttachmentMessage],
     * null if a required field is null
     */
    fun mapFile(payload: PayloadDto): FileAttachmentMessage? {
        // fileInfo is checked before status, so a payload lacking both logs only the fileInfo
        // warning.
        val fileInfo = payload.fileInfo
        if (fileInfo == null) {
            logger?.w(
                message = "UnsupportedOperation: fileInfo can't be null for File MessageType",
                tag = "MapSocketEventToChatSocketEvent"
            )
            return null
        }
        val status = payload.status
        if (status == null) {
            logger?.w(
                message = "UnsupportedOperation: status can't be null for sender Operator",
                tag = "MapSocketEventToChatSocketEvent"
            )
            return null
        }
        // sendAt is not checked here and goes to dateTimeHelper.toTimestamp as read from the
        // payload.
        val sendAt = payload.sendAt
        // Field for field the same as mapMedia's ImageItem; only the result type differs. A
        // missing agent gives agent null, and progress starts at Progress.DEFAULT_PROGRESS.
        return FileAttachmentMessage(
            id = payload.id,
            dialogId = null,
            sendAt = dateTimeHelper.toTimestamp(sendAt),
            isNew = status.isNotRead(),
            agent = payload.agent?.let { agent ->
                Agent(
                    id = agent.id,
                    name = agent.name,
                    avatarUrl = agent.avatarUrl
                )
            },
            attachment = fileInfo.toChatFileInfo(),
            progress = Progress.DEFAULT_PROGRESS
        )
    }

    /**
     * Маппинг данных медиа-файла
     *
     * @param payload Payload to map
     * @return [ImageItem],
     * null if a required field is null
     */
    fun mapMedia(payload: PayloadDto): ImageItem? {
        // These are the same checks in the same order as mapFile: fileInfo first, then status,
        // each missing field giving one warning and null.
        val fileInfo = payload.fileInfo
        if (fileInfo == null) {
            logger?.w(
                message = "UnsupportedOperation: fileInfo can't be null for File MessageType",
                tag = "MapSocketEventToChatSocketEvent"
            )
            return null
        }
        val status = payload.status
        if (status == null) {
            logger?.w(
                message = "UnsupportedOperation: status can't be null for sender Operator",
                tag = "MapSocketEventToChatSocketEvent"
            )
            return null
        }
        // As in mapFile, sendAt is passed to toTimestamp unchecked.
        val sendAt = payload.sendAt
        return ImageItem(
            id = payload.id,
            dialogId = null,
            sendAt = dateTimeHelper.toTimestamp(sendAt),
            isNew = status.isNotRead(),
            agent = payload.agent?.let { agent ->
                Agent(
                    id = agent.id,
                    name = agent.name,
                    avatarUrl = agent.avatarUrl
                )
            },
            attachment = fileInfo.toChatFileInfo(),
            progress = Progress.DEFAULT_PROGRESS
        )
    }

    /**
     * Маппинг данных текстового сообщения
     *
     * @param payload Payload to map
     * @return [OperatorTextMessage],
     * null if a required field is null
     */
    fun mapText(payload: PayloadDto): OperatorTextMessage? {
        // status is the only required field for a text message; sendAt, agent and text may all be
        // missing.
        val status = payload.status
        if (status == null) {
            logger?.w(
                message = "UnsupportedOperation: status can't be null for sender Operator",
                tag = "MapSocketEventToChatSocketEvent"
            )
            return null
        }
        val sendAt = payload.sendAt
        // A null text becomes an empty string through orEmpty, so the message is still built. Read
        // state is stored as isUnread.
        return OperatorTextMessage(
            id = payload.id,
            dialogId = null,
            timestamp = dateTimeHelper.toTimestamp(sendAt),
            isUnread = status.isNotRead(),
            agent = payload.agent?.let { agent ->
                Agent(
                    id = agent.id,
                    name = agent.name,
                    avatarUrl = agent.avatarUrl
                )
            },
            text = payload.text.orEmpty()
        )
    }

    /**
     * Маппинг в [UnsupportedMessage]
     *
     * @param payload Payload to map
     * @return [UnsupportedMessage]
     */
    fun mapSimple(payload: PayloadDto): UnsupportedMessage = UnsupportedMessage(
        UnsupportedItem(
            id = payload.id,
            dialogId = null,
            sendAt  = dateTimeHelper.toTimestamp(payload.sendAt)
        )
    )
}
