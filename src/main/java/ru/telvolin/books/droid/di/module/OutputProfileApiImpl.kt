/*
 * Turns profile-screen navigation requests into ComposeClew calls, building each destination
 * screen from settings links, string resources or fixed screen objects. The methods that read a
 * URL from settingsDataProvider.getLinkUrl are the suspending ones, so callers must invoke them
 * from a coroutine. Login is the only flow that returns a value: a callback is registered under a
 * result key before the login screen opens. Different destinations use different ClewActions
 * (externalForward, externalOpen, forward, launch), so copy the call an existing sibling uses when
 * adding a similar destination.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context

import ru.telvolin.books.childmode.screens.settings.enter.ChildModeEnterScreen
import ru.telvolin.books.coins.ui.start.CoinsScreen
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.ExternalScreen
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.action.launch
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.pdfviewer.compose.PdfScreen
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.droid.screen.settings.DebugSettingsScreen
import ru.telvolin.books.entity.pojo.SettingsLink
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.feedback.FeedbackScreen
import ru.telvolin.books.login.Login
import ru.telvolin.books.payment.subscription.SubscriptionScreen
import ru.telvolin.books.profile.R
import ru.telvolin.books.profile.di.api.OutputProfileApi
import ru.telvolin.books.profile.screens.chat.ChatScreen
import ru.telvolin.books.school.SchoolActivity
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.settings.AppRatingSettings
import ru.telvolin.books.ui.compose.utils.UiText

class OutputProfileApiImpl internal constructor(
    private val clew: ComposeClew,
    private val settingsDataProvider: SettingsDataProvider,
    private val context: Context,
    private val appRatingSettings: AppRatingSettings
) : OutputProfileApi {

    override fun goToLogin(onResult: (Boolean) -> Unit) {
        val screen = Login()
        // The key pairs the current top screen's key with the login screen's key, falling back to
        // "" when lastFlattenScreen() yields no screen key, so the result is tied to the screen
        // that asked for it.
        val resultKey = ResultKey(clew.state.lastFlattenScreen()?.screenKey?.value ?: "", screen.screenKey.value)
        // The handler is registered before externalOpen so that it is already in place when the
        // login screen is shown; a non-Boolean result throws IllegalStateException through
        // error(), naming the key and the actual type, and onResult is then not called.
        clew.setOnResult(resultKey) { result ->
            val value = (result as? Boolean)
                ?: error("Result value for $resultKey illegal type. Expect type Boolean. Actual type ${result::class.simpleName}")
            onResult(value)
        }
        clew.externalOpen(screen)
    }

    override fun goToSubscription() {
        clew.externalForward(SubscriptionScreen())
    }

    override suspend fun goToUserAgreement() {
        // Each policy method follows this pattern: the URL comes from a SettingsLink entry and the
        // title from a profile string resource, both shown in PdfScreen.
        val screen = PdfScreen(
            url = settingsDataProvider.getLinkUrl(SettingsLink.UserAgreement),
            title = context.getString(R.string.profile_about_app_user_agreement)
        )
        clew.externalForward(screen)
    }

    override suspend fun goToPrivatePolicy() {
        val screen = PdfScreen(
            url = settingsDataProvider.getLinkUrl(SettingsLink.PrivacyPolicy),
            title = context.getString(R.string.profile_about_app_private_policy)
        )
        clew.externalForward(screen)
    }

    override suspend fun goToCoinsPolicy() {
        val screen = PdfScreen(
            url = settingsDataProvider.getLinkUrl(SettingsLink.UrlCoinsAgreement),
            title = context.getString(R.string.profile_about_coins_policy)
        )
        clew.externalForward(screen)
    }

    override suspend fun goToEthicsPolicy() {
        val screen = PdfScreen(
            url = settingsDataProvider.getLinkUrl(SettingsLink.BusinessConductAgreement),
            title = context.getString(R.string.profile_about_ethics_policy)
        )
        clew.externalForward(screen)
    }

    override suspend fun goToRecommendPolicy() {
        val screen = PdfScreen(
            url = settingsDataProvider.getLinkUrl(SettingsLink.RecommendAgreement),
            title = context.getString(R.string.profile_recommend_policy)
        )
        clew.externalForward(screen)
    }

    override suspend fun goToSoftwarePolicy() {
        val screen = PdfScreen(
            url = settingsDataProvider.getLinkUrl(SettingsLink.UrlOpenSourceAgreement),
            title = context.getString(R.string.profile_about_software_policy)
        )
        clew.externalForward(screen)
    }

    override fun goToRateNegative() {
        // A negative rating reuses the feedback form, but with the rate-notification text instead
        // of the thank-you text that goToFeedback(false) uses.
        goToFeedback(UiText.ResourceText(ru.telvolin.books.ui.R.string.notification_rate))
    }

    override fun goToFeedback(isLogin: Boolean) {
        val feedbackText = UiText.ResourceText(ru.telvolin.books.ui.R.string.feedback_thx)
        // Logged-in users get the chat screen; anyone else gets the feedback form with the
        // thank-you notification.
        if (isLogin) goToChat() else goToFeedback(feedbackText)
    }

    /**
     * Private overload shared by goToRateNegative and the non-login branch of goToFeedback, so
     * both differ only in the notification text.
     */
    private fun goToFeedback(uiText: UiText) {
        clew.externalForward(FeedbackScreen(notificationText = uiText))
    }

    private fun goToChat() {
        clew.externalForward(ChatScreen())
    }

    override fun goToCoins() {
        clew.forward(CoinsScreen())
    }

    override fun goToChildMode() {
        clew.forward(ChildModeEnterScreen())
    }

    override fun goToSchool() {
        // The ExternalScreen lambda builds the SchoolActivity intent from the value it is given,
        // with MainSchool as the only initial school screen.
        clew.launch(ExternalScreen { SchoolActivity.getIntent(it, listOf(SchoolScreens.MainSchool)) })
    }

    override suspend fun goToShareApp() {
        clew.launch(Screens.ShareApplication(settingsDataProvider.getLinkUrl(SettingsLink.UrlToShareApp)))
    }

    override fun rateApp() {
        // The visit is recorded before the store is launched, and the app is marked rated as soon
        // as launch returns; nothing here checks what the user does in the store.
        appRatingSettings.markPlayMarketVisited()
        clew.launch(Screens.PlayMarket)
        appRatingSettings.markAppRated()
    }

    override fun goToSettings() {
        clew.externalForward(DebugSettingsScreen())
    }

    override fun goToContent(contentId: Int, contentType: ContentType) {
        clew.forward(Screens.contentCard(contentId, contentType))
    }
}
