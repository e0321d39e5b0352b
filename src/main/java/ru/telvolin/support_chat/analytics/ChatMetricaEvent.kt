/*
 * Models each chat analytics event as a subclass of one sealed class, and each subclass passes a
 * name string and up to ten typed parameters to the shared constructor. Events without runtime
 * data are singleton objects. Events that carry suggest text, an error, a score, an answer or a
 * file format are data classes, and they build some of their parameters, and often their name,
 * from that data at construction. Callers read name for the identifier and params() or
 * paramsAsMap() for the attributes. Both walk the constructor fields in one fixed order and drop
 * the nulls, and nothing changes after construction.
 */
package ru.telvolin.support_chat.analytics

/**
 * События аналитики для модуля чата.
 */
sealed class ChatMetricaEvent(
    val eventName: String,
    val category: ChatMetricEventParam.EventCategory?,
    val action: ChatMetricEventParam.EventAction?,
    val label: ChatMetricEventParam.EventLabel?,
    val content: ChatMetricEventParam.EventContent?,
    val context: ChatMetricEventParam.EventContext?,
    val location: ChatMetricEventParam.ButtonLocation?,
    val group: ChatMetricEventParam.ActionGroup?,
    val product: ChatMetricEventParam.ProductName?,
    val touchPoint: ChatMetricEventParam.TouchPoint?,
    val eco: ChatMetricEventParam.Eco?,
) {

    /**
     * Read-only alias for eventName. It has no backing field, so it always returns exactly the
     * string the subclass passed in, and the two can be used interchangeably.
     */
    val name: String
        get() = eventName

    /**
     * Builds a new list on every call from the constructor fields, with nothing cached. The order
     * written below is the order callers see, and paramsAsMap depends on that order when names
     * collide.
     */
    fun params(): List<ChatMetricEventParam> {
        // listOfNotNull drops absent parameters instead of passing nulls on. In the subclasses
        // here only content and context are ever null, so ShowAppeals yields 8 entries and
        // SetNpsAssessment, which sets both, yields 10.
        return listOfNotNull(
            category,
            action,
            label,
            content,
            context,
            location,
            group,
            product,
            touchPoint,
            eco,
        )
    }

    /**
     * Flattens params() into pairs keyed by each parameter's own name property, with its value
     * property as the value.
     */
    fun paramsAsMap(): Map<String, String> {
        // associate keeps the last pair for a repeated key. If two parameters reported the same
        // name, the one later in params() order would win, for example eco over category, and the
        // map would then be smaller than the list.
        return params().associate { it.name to it.value }
    }

    /**
     * Every parameter is identical to ShowAppeals, so only eventName tells this event apart from
     * that one. Anything that reads paramsAsMap alone cannot separate the two.
     */
    object ShowEmptyListAppeals : ChatMetricaEvent(
        eventName = "podderzhka-show-appeals_empty_list-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementShow,
        label = ChatMetricEventParam.EventLabel.AppealsList,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Shares action ElementShow, label AppealsList and all other parameters with
     * ShowEmptyListAppeals. Only the list segment of the name differs.
     */
    object ShowAppeals : ChatMetricaEvent(
        eventName = "podderzhka-show-appeals_list-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementShow,
        label = ChatMetricEventParam.EventLabel.AppealsList,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Rejected counterpart of the appeals-list events: only the action switches to Rejected, and
     * the rest stays as in ShowAppeals. It carries no error content, unlike the history and
     * message failures.
     */
    object ShowAppealsFailure : ChatMetricaEvent(
        eventName = "podderzhka-rejected-appeals_list-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.AppealsList,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * The tapped text goes only into content ButtonSuggest(text), and the name stays fixed. Every
     * suggest tap therefore reports one name and differs only in params. As a data class, two
     * instances with equal text are equal.
     */
    data class TapSuggest(
        val text: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-suggest-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.SuggestTap,
        content = ChatMetricEventParam.EventContent.ButtonSuggest(text),
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Placed in the NonInteractions group, like the operator-answer and operator-search events,
     * while GreetingShowed in the same show family uses Interactions.
     */
    object ShowBotAnswer : ChatMetricaEvent(
        eventName = "podderzhka-show-otvet_bota-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementShow,
        label = ChatMetricEventParam.EventLabel.ShowBotAnswer,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Differs from ShowBotAnswer only in its name and in label OperatorAnswer. Action and group
     * match, so the label is the parameter that separates the two kinds of reply in the map.
     */
    object ShowOperatorMessage : ChatMetricaEvent(
        eventName = "podderzhka-show-otvet_operatora-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementShow,
        label = ChatMetricEventParam.EventLabel.OperatorAnswer,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Show event with label LookingForOperator in the NonInteractions group. Being an object, the
     * same instance is reported every time, so its params never vary.
     */
    object ShowLookingForOperator : ChatMetricaEvent(
        eventName = "podderzhka-show-poisk_operatora-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementShow,
        label = ChatMetricEventParam.EventLabel.LookingForOperator,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * The two survey show events are the only show events here in the Conversions group. The FCR
     * and NPS versions differ only by name and by label, Fcr versus Nps.
     */
    object ShowFcrSurvey : ChatMetricaEvent(
        eventName = "podderzhka-show-fcr-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementShow,
        label = ChatMetricEventParam.EventLabel.Fcr,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Conversions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * NPS twin of ShowFcrSurvey. The later NPS tap events point to the survey through content
     * (CloseNps) or context (SetNpsAssessment), not through the label.
     */
    object ShowNpsSurvey : ChatMetricaEvent(
        eventName = "podderzhka-show-nps-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementShow,
        label = ChatMetricEventParam.EventLabel.Nps,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Conversions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Greeting show event in the Interactions group, with no content or context.
     */
    object GreetingShowed : ChatMetricaEvent(
        eventName = "podderzhka-show-privetstvennoe_soobschenie-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementShow,
        label = ChatMetricEventParam.EventLabel.Greeting,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Opens the history-loading trio. This event, ShowHistorySuccess and ShowHistoryFailure all
     * use label HistoryLoading and group NonInteractions, and they are told apart only by action:
     * ElementShow, Confirmed and Rejected.
     */
    object ShowHistoryLoading : ChatMetricaEvent(
        eventName = "podderzhka-show-zagruzka_istorii_soobschenii-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementShow,
        label = ChatMetricEventParam.EventLabel.HistoryLoading,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * The error text goes only into content Error(error), and the name is constant. Every history
     * failure therefore shares one name, and the reason is found in the params.
     */
    data class ShowHistoryFailure(
        val error: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-zagruzka_istorii_soobschenii-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.HistoryLoading,
        content = ChatMetricEventParam.EventContent.Error(error),
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Confirmed outcome of history loading. It has no content or context, so params() returns the
     * 8-item minimum.
     */
    object ShowHistorySuccess : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-zagruzka_istorii_soobschenii-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Confirmed,
        label = ChatMetricEventParam.EventLabel.HistoryLoading,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Close tap for the NPS survey. Label Close is shared with CloseFcr, and the survey is
     * identified by content Nps.
     */
    object CloseNps : ChatMetricaEvent(
        eventName = "podderzhka-tap-zakryt-nps-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Close,
        content = ChatMetricEventParam.EventContent.Nps,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * score is inserted into the name and into content Assessment(score), with NPS given as
     * context. For example, SetNpsAssessment("9") gets the name
     * podderzhka-tap-ocenka-9-nps-modul_podderzhki and yields all 10 params. score is a plain
     * String and is used exactly as given.
     */
    data class SetNpsAssessment(
        val score: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-ocenka-$score-nps-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Assessment,
        content = ChatMetricEventParam.EventContent.Assessment(score),
        context = ChatMetricEventParam.EventContext.Nps,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Conversions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * FCR counterpart of CloseNps: same label, action and group, with content Fcr instead of Nps.
     */
    object CloseFcr : ChatMetricaEvent(
        eventName = "podderzhka-tap-zakryt-fcr-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Close,
        content = ChatMetricEventParam.EventContent.Fcr,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * The name uses the template $answer, which calls answer.toString(), while the label uses
     * answer.text. The two come from different members, so the name segment follows
     * TransliteratedString's string form. The survey is marked by context Fcr, and content stays
     * null.
     */
    data class PickFcrAnswer(
        val answer: TransliteratedString
    ) : ChatMetricaEvent(
        eventName = "podderzhka-tap-$answer-fcr-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Answer(answer.text),
        content = null,
        context = ChatMetricEventParam.EventContext.Fcr,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Conversions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Tap on the message input field, in the Interactions group, with no content or context.
     */
    object TextFieldTap : ChatMetricaEvent(
        eventName = "podderzhka-tap-stroka_soobscheniya-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.TextField,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Tap to resend a message. Its label RetrySending is the same label whose value
     * RetryFileSendSuccess builds into its name.
     */
    object RetryMessageSending : ChatMetricaEvent(
        eventName = "podderzhka-tap-povtornaya_otpravka-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.RetrySending,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * A successful message send is placed in Conversions, while SendMessageFailure uses
     * NonInteractions, so the two outcomes of one send land in different groups.
     */
    object SendMessageSuccess : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-soobschenie-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Confirmed,
        label = ChatMetricEventParam.EventLabel.Message,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Conversions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * As with ShowHistoryFailure, error goes only into content Error(error) and the name stays
     * fixed. Equality of two instances depends on the error text alone.
     */
    data class SendMessageFailure(
        val error: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-soobschenie-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.Message,
        content = ChatMetricEventParam.EventContent.Error(error),
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Upload tap with a fixed name and neither content nor context. The camera, files and gallery
     * events below build their name segment from their label's value instead of spelling it out.
     */
    object UploadButtonTap : ChatMetricaEvent(
        eventName = "podderzhka-tap-zagruzit-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Upload,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * The name segment is read from EventLabel.Camera.value, so the name and the label stay in
     * step if that value changes, giving podderzhka-tap-<Camera.value>-modul_podderzhki.
     */
    object SendFromCameraTap : ChatMetricaEvent(
        eventName = "podderzhka-tap-${ChatMetricEventParam.EventLabel.Camera.value}-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Camera,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * fileFormat goes into the name after the label segment and into context
     * FileFormat(fileFormat). For fileFormat "jpg" the name is
     * podderzhka-confirmed-<Camera.value>-jpg-modul_podderzhki.
     */
    data class SendFromCameraSuccess(
        val fileFormat: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-${ChatMetricEventParam.EventLabel.Camera.value}-$fileFormat-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Confirmed,
        label = ChatMetricEventParam.EventLabel.Camera,
        content = null,
        context = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * In the name, the label value comes first, then error, then fileFormat. For example, error
     * "timeout" with fileFormat "png" gives
     * podderzhka-rejected-<Camera.value>-timeout-png-modul_podderzhki. The same values also fill
     * content and context, so all 10 params are present.
     */
    data class SendFromCameraFailure(
        val fileFormat: String,
        val error: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-${ChatMetricEventParam.EventLabel.Camera.value}-$error-$fileFormat-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.Camera,
        content = ChatMetricEventParam.EventContent.Error(error),
        context = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Files version of SendFromCameraTap. Its segment comes from EventLabel.Files.value, with the
     * same fixed parameters.
     */
    object SendFromFilesTap : ChatMetricaEvent(
        eventName = "podderzhka-tap-${ChatMetricEventParam.EventLabel.Files.value}-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Files,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Same layout as SendFromCameraSuccess, built on the Files label: Files.value then fileFormat
     * in the name, plus context FileFormat.
     */
    data class SendFromFilesSuccess(
        val fileFormat: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-${ChatMetricEventParam.EventLabel.Files.value}-$fileFormat-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Confirmed,
        label = ChatMetricEventParam.EventLabel.Files,
        content = null,
        context = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Same segment order as SendFromCameraFailure: Files.value, then error, then fileFormat. Both
     * values also appear as content Error and context FileFormat.
     */
    data class SendFromFilesFailure(
        val fileFormat: String,
        val error: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-${ChatMetricEventParam.EventLabel.Files.value}-$error-$fileFormat-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.Files,
        content = ChatMetricEventParam.EventContent.Error(error),
        context = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Gallery version of the camera and files taps, with its name segment taken from
     * EventLabel.Gallery.value.
     */
    object SendFromGalleryTap : ChatMetricaEvent(
        eventName = "podderzhka-tap-${ChatMetricEventParam.EventLabel.Gallery.value}-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.ElementTap,
        label = ChatMetricEventParam.EventLabel.Gallery,
        content = null,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Gallery success with the same layout as the camera and files successes: a Confirmed action,
     * NonInteractions group and context FileFormat.
     */
    data class SendFromGallerySuccess(
        val fileFormat: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-${ChatMetricEventParam.EventLabel.Gallery.value}-$fileFormat-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Confirmed,
        label = ChatMetricEventParam.EventLabel.Gallery,
        content = null,
        context = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Gallery failure. Its name puts Gallery.value, then error, then fileFormat, and it fills both
     * content and context.
     */
    data class SendFromGalleryFailure(
        val fileFormat: String,
        val error: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-${ChatMetricEventParam.EventLabel.Gallery.value}-$error-$fileFormat-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.Gallery,
        content = ChatMetricEventParam.EventContent.Error(error),
        context = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * The name has a fixed segment followed by fileFormat. For fileFormat "pdf" it is
     * podderzhka-confirmed-skachivanie_faila-pdf-modul_podderzhki, with context FileFormat("pdf").
     */
    data class DownloadFileSuccess(
        val fileFormat: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-skachivanie_faila-$fileFormat-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Confirmed,
        label = ChatMetricEventParam.EventLabel.FileDownloading,
        content = null,
        context = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Unlike the send failures, error is left out of the name and only fileFormat is inserted.
     * Every DownloadFileFailure with the same format therefore shares one name and differs only in
     * content Error, although both properties count toward data class equality.
     */
    data class DownloadFileFailure(
        val fileFormat: String,
        val error: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-rejected-skachivanie_faila-$fileFormat-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Rejected,
        label = ChatMetricEventParam.EventLabel.FileDownloading,
        content = ChatMetricEventParam.EventContent.Error(error),
        context = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * The name is built from EventLabel.RetrySending.value plus fileFormat. This event is
     * Confirmed in the NonInteractions group, whereas the RetryMessageSending tap is in
     * Interactions.
     */
    data class RetryFileSendSuccess(
        val fileFormat: String
    ) : ChatMetricaEvent(
        eventName = "podderzhka-confirmed-${ChatMetricEventParam.EventLabel.RetrySending.value}-$fileFormat-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.Confirmed,
        label = ChatMetricEventParam.EventLabel.RetrySending,
        content = null,
        context = ChatMetricEventParam.EventContext.FileFormat(fileFormat),
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.NonInteractions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * The three link-tap events share label Link and action LinkTap. The kind of link sits in
     * content, and its value is copied into the name, so name and content always agree.
     */
    object PhoneLinkTap : ChatMetricaEvent(
        eventName = "podderzhka-tap-ssylka-${ChatMetricEventParam.EventContent.PhoneNumber.value}-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.LinkTap,
        label = ChatMetricEventParam.EventLabel.Link,
        content = ChatMetricEventParam.EventContent.PhoneNumber,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Email version of the link tap. The segment after the link word is EventContent.Email.value,
     * and the same object is passed as content.
     */
    object EmailLinkTap : ChatMetricaEvent(
        eventName = "podderzhka-tap-ssylka-${ChatMetricEventParam.EventContent.Email.value}-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.LinkTap,
        label = ChatMetricEventParam.EventLabel.Link,
        content = ChatMetricEventParam.EventContent.Email,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )

    /**
     * Web-link version of the link tap. Both the name segment and the content come from
     * EventContent.Link.
     */
    object WebLinkTap : ChatMetricaEvent(
        eventName = "podderzhka-tap-ssylka-${ChatMetricEventParam.EventContent.Link.value}-modul_podderzhki",
        category = ChatMetricEventParam.EventCategory.Support,
        action = ChatMetricEventParam.EventAction.LinkTap,
        label = ChatMetricEventParam.EventLabel.Link,
        content = ChatMetricEventParam.EventContent.Link,
        context = null,
        location = ChatMetricEventParam.ButtonLocation.Screen,
        group = ChatMetricEventParam.ActionGroup.Interactions,
        product = ChatMetricEventParam.ProductName.SupportModule,
        touchPoint = ChatMetricEventParam.TouchPoint.Sdk,
        eco = ChatMetricEventParam.Eco.Support,
    )
}
