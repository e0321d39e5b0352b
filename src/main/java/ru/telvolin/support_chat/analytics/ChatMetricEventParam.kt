/*
 * Defines a closed set of analytics event parameters, where each value pairs a fixed key (name)
 * with a value string. Each nested sealed group sets the key once for all its members. For
 * example, EventAction.LinkTap gives name "eventAction" and value "link_tap". Most members are
 * singleton objects with constant values. A few data classes carry caller-supplied strings for
 * labels, contexts and contents. Because every level is sealed, a `when` over a group can be
 * exhaustive.
 */
package ru.telvolin.support_chat.analytics

/**
 * Each subgroup declares its own `value` constructor property that overrides this one and also
 * passes the same string to the base constructor, so reading `value` from either type gives that
 * string.
 */
sealed class ChatMetricEventParam(val name: String, open val value: String) {
    sealed class EventCategory(override val value: String) : ChatMetricEventParam("eventCategory", value) {
        object Support : EventCategory("podderzhka")
    }

    sealed class EventAction(override val value: String) : ChatMetricEventParam("eventAction", value) {
        object ElementTap : EventAction("element_tap")
        object Confirmed : EventAction("confirmed")
        object Rejected : EventAction("rejected")
        object ElementShow : EventAction("element_show")
        object LinkTap : EventAction("link_tap")
    }

    sealed class ActionGroup(override val value: String) : ChatMetricEventParam("actionGroup", value) {
        object Conversions : ActionGroup("conversions")
        object Interactions : ActionGroup("interactions")
        object NonInteractions : ActionGroup("non_interactions")
    }

    sealed class ButtonLocation(override val value: String) : ChatMetricEventParam("buttonLocation", value) {
        object Screen : ButtonLocation("screen")
    }

    sealed class EventLabel(override val value: String) : ChatMetricEventParam("eventLabel", value) {
        object Greeting : EventLabel("privetstvennoe_soobschenie")
        object Fcr : EventLabel("fcr")
        object Message : EventLabel("soobschenie")
        object LookingForOperator : EventLabel("poisk_operatora")
        object Assessment : EventLabel("ocenka")
        object Nps : EventLabel("nps")
        object Link : EventLabel("ssylka")
        object AppealsList : EventLabel("appeals_list")
        object SuggestTap : EventLabel("tap_suggest")
        object OperatorAnswer : EventLabel("otvet_operatora")
        object ShowBotAnswer : EventLabel("otvet_bota")
        object RetrySending : EventLabel("povtornaya_otpravka")
        object Upload : EventLabel("zagruzit")

        object Files : EventLabel("faily")
        object TextField : EventLabel("stroka_soobscheniya")
        object Camera : EventLabel("kamera")
        object Gallery : EventLabel("galereya")
        object Close : EventLabel("zakryt")
        object FileDownloading : EventLabel("skachivanie_faila")
        object HistoryLoading : EventLabel("zagruzka_istorii_soobschenii")

        /**
         * The caller's text becomes the value unchanged. No space replacement, lowercasing or
         * transliteration happens here, unlike in TransliteratedString.
         */
        data class Answer(val answer: String) : EventLabel(answer)
    }

    sealed class EventContext(override val value: String) : ChatMetricEventParam("eventContext", value) {
        object Nps : EventContext("nps")
        object Fcr : EventContext("fcr")
        /**
         * The value is whatever string the caller passes. For example, FileFormat("pdf") gives key
         * "eventContext" with value "pdf".
         */
        data class FileFormat(val fileFormat: String) : EventContext(fileFormat)
    }

    sealed class EventContent(override val value: String) : ChatMetricEventParam("eventContent", value) {
        object Email : EventContent("email")
        object PhoneNumber : EventContent("nomer_telefona")
        object Nps : EventContent("nps")
        object Fcr : EventContent("fcr")
        object Link : EventContent("ssylka")
        /**
         * These data classes are equal when their strings match. The objects above are single
         * instances, so they compare by identity.
         */
        data class Assessment(val assessment: String) : EventContent(assessment)
        data class Error(val error: String) : EventContent(error)
        data class ButtonSuggest(val text: String) : EventContent(text)
    }

    sealed class TouchPoint(override val value: String) : ChatMetricEventParam("touchPoint", value) {
        object Sdk : TouchPoint("sdk")
    }

    sealed class ProductName(override val value: String) : ChatMetricEventParam("productName", value) {
        object SupportModule : ProductName("modul_podderzhki")
    }

    sealed class Eco(override val value: String) : ChatMetricEventParam("eco", value) {
        object Support : Eco("support")
    }
}
