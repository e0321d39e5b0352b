/*
 * Builds the three adapters the curtain feature depends on: one reads and writes the curtain
 * first-open flag in the app settings, one turns a tapped content type into navigation to the
 * matching feed on the feed tab, and one reports curtain screen opens and item taps to analytics.
 * Navigation first selects the feed tab stack, then inspects that tab's top screen, and only
 * clears the tab and pushes a new feed when the requested feed is not already on top. The
 * toAppData extension maps each content type onto the analytics type so that tap events carry the
 * matching category.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.multiscreen.MultiScreenState
import ru.telvolin.books.curtain.CurtainAnalyticsApi
import ru.telvolin.books.curtain.CurtainContentType
import ru.telvolin.books.curtain.InputCurtainApi
import ru.telvolin.books.curtain.OutputCurtainApi
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.screen.TabsScreen
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.feed.entity.FeedScreenType
import ru.telvolin.books.feed.ui.feed.FeedScreen
import ru.telvolin.books.metrics.events.common.category.curtain.CurtainAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.curtain.CurtainOpenScreenType
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.settings.AppCommonSettings

class CurtainModule {

    /**
     * Both methods go straight to the settings property on every call, with no cached copy, so a
     * value set through setFirstOpenCurtain is what the next isFirstOpenCurtain call reads.
     */
    fun provideInputCurtainApi(
        appCommonSettings: AppCommonSettings,
    ): InputCurtainApi {
        return object : InputCurtainApi {
            override fun isFirstOpenCurtain(): Boolean {
                return appCommonSettings.isCurtainFirstOpen
            }

            override fun setFirstOpenCurtain(isFirst: Boolean) {
                appCommonSettings.isCurtainFirstOpen = isFirst
            }
        }
    }

    fun provideOutputCurtainApi(clew: ComposeClew): OutputCurtainApi {
        return object : OutputCurtainApi {
            override fun navigateToFeed(curtainContentType: CurtainContentType) {
                // Each branch builds a new FeedScreenType instance; navigateToFeedScreen compares
                // only its id, so a new instance still matches a feed of the same type that is
                // already shown.
                when (curtainContentType) {
                    CurtainContentType.BOOKS -> navigateToFeedScreen(FeedScreenType.Book())
                    CurtainContentType.AUDIO -> navigateToFeedScreen(FeedScreenType.Audio())
                    CurtainContentType.PODCASTS -> navigateToFeedScreen(FeedScreenType.Podcast())
                    CurtainContentType.FREE -> navigateToFeedScreen(FeedScreenType.Free())
                    CurtainContentType.ORIGINALS -> navigateToFeedScreen(FeedScreenType.Originals())
                    CurtainContentType.EXCLUSIVE -> navigateToFeedScreen(FeedScreenType.Exclusive())
                    CurtainContentType.PRESS -> navigateToFeedScreen(FeedScreenType.Press())
                    CurtainContentType.COMICS -> navigateToFeedScreen(FeedScreenType.Comics())
                }
            }

            private fun navigateToFeedScreen(screenType: FeedScreenType) {
                // The tab must be selected before the state is read below, so that the last stack
                // entry is the feed tab's container and not the previously active tab.
                clew.selectStack(MainTab.FEED)
                // If the top entry is not a TabsScreen, the safe casts leave currentScreen null,
                // and the code falls through to the reset-and-push path.
                val currentLocalRootTabsScreen = clew.state.stack.lastOrNull() as? TabsScreen
                val currentFlow = currentLocalRootTabsScreen?.navigationState
                val currentScreen = currentFlow?.activeScreens?.lastOrNull()

                // The feed of the requested type is already on top of the tab
                if (currentScreen is FeedScreen && currentScreen.screenType?.id == screenType.id) {
                    return
                }

                // The tab is cleared to its local root first so that feeds don't pile up. For
                // example, Root > Feed(Audio) > Card with BOOKS tapped becomes Root > Feed(Book),
                // while tapping AUDIO on Root > Feed(Audio) returns early and leaves the stack as
                // it is.
                clew.backToLocalRoot()
                clew.forward(FeedScreen(screenType))
            }
        }
    }

    fun provideCurtainAnalyticsApi(
        screenAnalyticEvents: ScreenAnalyticEvents,
        curtainAnalyticEvents: CurtainAnalyticEvents,
    ): CurtainAnalyticsApi = object : CurtainAnalyticsApi {
        override fun onOpenScreenAnalytics() {
            // The curtain screen is reported under this fixed path on every open, whatever content
            // is shown.
            screenAnalyticEvents.openScreen("/shtorka")
        }

        override fun onItemTapAnalytics(curtainContentType: CurtainContentType) {
            curtainAnalyticEvents.onCurtainItemTap(
                curtainContentType.toAppData(),
            )
        }
    }
}

/**
 * Maps the feature's content type one-to-one onto the analytics enum, so onItemTapAnalytics sends
 * the same category the user tapped, for example PRESS becomes CurtainOpenScreenType.PRESS.
 */
fun CurtainContentType.toAppData(): CurtainOpenScreenType {
    return when (this) {
        CurtainContentType.BOOKS -> CurtainOpenScreenType.BOOKS
        CurtainContentType.AUDIO -> CurtainOpenScreenType.AUDIO
        CurtainContentType.PODCASTS -> CurtainOpenScreenType.PODCASTS
        CurtainContentType.FREE -> CurtainOpenScreenType.FREE
        CurtainContentType.ORIGINALS -> CurtainOpenScreenType.ORIGINALS
        CurtainContentType.EXCLUSIVE -> CurtainOpenScreenType.EXCLUSIVE
        CurtainContentType.PRESS -> CurtainOpenScreenType.PRESS
        CurtainContentType.COMICS -> CurtainOpenScreenType.COMICS
    }
}
