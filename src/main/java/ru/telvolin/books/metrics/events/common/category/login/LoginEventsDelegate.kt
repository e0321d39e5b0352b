/*
 * Turns login-flow UI actions and login results into analytics events. Each handler starts an
 * AnalyticEventBuilder from a LoginEventName string. It then sets the shared avtorizaciya
 * category, an action, a label and an action group, adds any handler-specific fields, and calls
 * send. Apart from the fixed category object, the handlers keep no state between calls, so they
 * can be called in any order.
 */
package ru.telvolin.books.metrics.events.common.category.login

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.AnalyticAgent
import ru.telvolin.books.metrics.AnalyticEventBuilder
import ru.telvolin.books.metrics.events.common.actionGroup
import ru.telvolin.books.metrics.events.common.buttonLocation
import ru.telvolin.books.metrics.events.common.eventAction
import ru.telvolin.books.metrics.events.common.eventCategory
import ru.telvolin.books.metrics.events.common.eventContent
import ru.telvolin.books.metrics.events.common.eventLabel
import ru.telvolin.books.metrics.events.common.productCatalog
import ru.telvolin.books.metrics.events.common.productId
import ru.telvolin.books.metrics.events.common.productName
import ru.telvolin.books.metrics.events.common.category.login.constants.LoginEventContent
import ru.telvolin.books.metrics.events.common.category.login.constants.LoginEventLabel
import ru.telvolin.books.metrics.events.common.category.login.constants.LoginEventName
import ru.telvolin.books.metrics.events.common.category.login.constants.LoginTapEventContent
import ru.telvolin.books.metrics.events.common.category.login.constants.public_.LoginTapPlace
import ru.telvolin.books.metrics.events.common.constants.ActionGroup
import ru.telvolin.books.metrics.events.common.constants.CommonButtonLocation
import ru.telvolin.books.metrics.events.common.constants.CommonEventAction
import ru.telvolin.books.metrics.events.common.constants.EventCategoryImpl
import ru.telvolin.books.metrics.events.common.constants.toProductCatalog
import ru.telvolin.books.metrics.events.common.constants.toProductId
import ru.telvolin.books.metrics.events.common.constants.toProductName

/**
 * agents is taken from the constructor to satisfy the AnalyticEvents contract.
 */
class LoginEventsDelegate(
    override val agents: List<AnalyticAgent>
) : LoginAnalyticEvents {

    /**
     * One category instance is shared by every event this class builds, so all login events report
     * the same category.
     */
    private val avtorizaciya = EventCategoryImpl("avtorizaciya")
    override fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: LoginTapPlace) {
        // The base event is built first so the pop-up and non-pop-up paths share the name,
        // category, ButtonTap action and Voiti label.
        val stubEvent = AnalyticEventBuilder(LoginEventName.AvtorizaciyaTapVoiti.event).eventCategory(avtorizaciya)
            .eventAction(CommonEventAction.ButtonTap).eventLabel(LoginEventLabel.Voiti)
        // Only a pop-up tap adds the PopUp button location; otherwise buttonLocation is not called
        // at all.
        val event = if (isFromPopUp) stubEvent.buttonLocation(CommonButtonLocation.PopUp) else stubEvent
        // Maps each tap place to exactly one event content. Because this when is an expression
        // over an enum with no else branch, adding a LoginTapPlace constant stops compilation
        // until it is mapped here. For example, onLoginButtonClick(true, RATE) sends content
        // Ocenit with location PopUp.
        val content = when (eventContent) {
            LoginTapPlace.ADD_TO_FAVORITE -> LoginTapEventContent.DobavitVIzbrannoe
            LoginTapPlace.WISH -> LoginTapEventContent.Otlozhit
            LoginTapPlace.DONE -> LoginTapEventContent.Prochitano
            LoginTapPlace.DELETE -> LoginTapEventContent.Udalit
            LoginTapPlace.CHILD_MODE -> LoginTapEventContent.DetskiiRezhim
            LoginTapPlace.READER_ACTION_SHEET -> LoginTapEventContent.ChitalkaActionSheet
            LoginTapPlace.FAVORITES -> LoginTapEventContent.Izbrannoe
            LoginTapPlace.SCHOOL -> LoginTapEventContent.Shkola
            LoginTapPlace.PROFILE -> LoginTapEventContent.Profil
            LoginTapPlace.WELCOME_SCREEN -> LoginTapEventContent.Start
            LoginTapPlace.RATE -> LoginTapEventContent.Ocenit
            LoginTapPlace.DOWNLOAD -> LoginTapEventContent.Zagruzit
            LoginTapPlace.READER -> LoginTapEventContent.Chitalka
            LoginTapPlace.PLAYER -> LoginTapEventContent.Pleer
        }
        // Content and the Interactions group are added after the optional location, and then the
        // event is sent.
        event.eventContent(content).actionGroup(ActionGroup.Interactions).send()
    }

    override fun onWelcomeStartReadingClick() {
        AnalyticEventBuilder(LoginEventName.AvtorizaciyaTapChitat.event).eventCategory(avtorizaciya)
            .eventAction(CommonEventAction.ButtonTap).eventLabel(LoginEventLabel.Chitat)
            .actionGroup(ActionGroup.Interactions).send()
    }

    override fun onWelcomeCloseClick() {
        AnalyticEventBuilder(LoginEventName.AvtorizaciyaTapOtmenaAvtorizacii.event).eventCategory(avtorizaciya)
            .eventAction(CommonEventAction.ElementTap).eventLabel(LoginEventLabel.OtmenaAvtorizacii)
            .actionGroup(ActionGroup.Interactions).send()
    }

    override fun onFullClickInReader(content: MediaContent) {
        // Besides the fixed tap fields and the fixed Chitalka content, this passes the content's
        // title, id and catalogId through the toProduct converters into product name, id and
        // catalog fields.
        AnalyticEventBuilder(LoginEventName.AvtorizaciyaTapPoluchitPolnyiDostupChitalka.event).eventCategory(avtorizaciya)
            .eventAction(CommonEventAction.ButtonTap).eventLabel(LoginEventLabel.PoluchitPolnyiDostup)
            .eventContent(LoginEventContent.Chitalka).actionGroup(ActionGroup.Interactions)
            .productName(content.title.toProductName()).productId(content.id.toProductId())
            .productCatalog(content.catalogId.toProductCatalog()).send()
    }

    override fun onLogin(isSuccess: Boolean) {
        // The outcome alone picks the data. True gives Confirmed, UspeshnayaAvtorizaciya and
        // Conversions; false gives Rejected, ProvalAvtorizacii and NonInteractions, so a failed
        // login is reported under NonInteractions rather than Conversions.
        val eventData = when (isSuccess) {
            true -> LoginEventData(
                LoginEventName.AvtorizaciyaConfirmedUspeshnayaAvtorizaciya,
                CommonEventAction.Confirmed,
                LoginEventLabel.UspeshnayaAvtorizaciya,
                ActionGroup.Conversions
            )

            false -> LoginEventData(
                LoginEventName.AvtorizaciyaRejectedProvalAvtorizacii,
                CommonEventAction.Rejected,
                LoginEventLabel.ProvalAvtorizacii,
                ActionGroup.NonInteractions
            )
        }
        // Both outcomes share this one build path, so only the category is fixed here and every
        // other field comes from eventData.
        AnalyticEventBuilder(eventData.eventName.event).eventCategory(avtorizaciya).eventAction(eventData.eventAction)
            .eventLabel(eventData.eventLabel).actionGroup(eventData.actionGroup).send()
    }
}
