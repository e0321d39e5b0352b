/*
 * Builds the app's two navigation stacks, the classic Clew and ComposeClew, and reports every
 * opened screen to screen analytics. For Clew, each reducer wraps the next one as its origin:
 * EventReducer, TabletReducer, an optional LogReducer, then the app chain from getAppReducer.
 * ComposeClew has no reducer chain and uses dispatch callbacks instead. Both stacks log destroyed
 * screens and their nested screens, but only outside release builds.
 */
package ru.telvolin.books.droid.di.module

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.base.ContainerScreen
import ru.telvolin.books.compose.clew.base.flattenStack
import ru.telvolin.books.compose.clew.callback.LogDispatchCallback
import ru.telvolin.books.core.navigation.events.EventDispatchCallback
import ru.telvolin.books.core.navigation.events.EventReducer
import ru.telvolin.books.core.navigation.events.EventScreenData
import ru.telvolin.books.core.utils.isReleaseVersion
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents
import ru.telvolin.books.ui.ext.isTablet
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.ClewLogger
import ru.telvolin.clew.modo.flattenStack
import ru.telvolin.clew.modo.android.AndroidReducer
import ru.telvolin.clew.modo.android.LogReducer
import ru.telvolin.clew.modo.android.activity.ActivityReducer
import ru.telvolin.clew.modo.android.dialog.DialogReducer
import ru.telvolin.clew.modo.android.split.SplitReducer
import ru.telvolin.clew.modo.android.tablet.TabletReducer

/**
 * Навигация внутри приложения.
 */
@StabilityInferred(parameters = 1)
class NavigationModule {
    /** Стэк навигации. */
    fun provideClew(application: Application, screenAnalyticEvents: ScreenAnalyticEvents): Clew {
        // EventReducer wraps the whole chain so it can report the screen data. In non-release
        // builds LogReducer is inserted between TabletReducer and the app chain. Only one branch
        // of the if runs, so getAppReducer builds a single chain per Clew.
        return Clew(
            reducer = EventReducer(
                origin = TabletReducer(
                    isTablet = application.isTablet,
                    origin = if (isReleaseVersion()) getAppReducer(application) else LogReducer(getAppReducer(application))
                ),
                onScreenOpen = { data ->
                    when (data) {
                        // Null data clears the current analytics screen instead of opening one.
                        // Content also passes its id and name, while ProductContent goes to
                        // openUserScreen with the name only.
                        null -> screenAnalyticEvents.clearScreen()
                        is EventScreenData.Base -> screenAnalyticEvents.openScreen(data.screenName)
                        is EventScreenData.Content -> screenAnalyticEvents.openScreen(data.screenName, data.id, data.name)
                        is EventScreenData.ProductContent -> screenAnalyticEvents.openUserScreen(data.screenName, data.name)
                    }
                }
            ),
            onDestroyScreenEvent = { navigationStack ->
                if (!isReleaseVersion()) {
                    // The release check runs on every destroy event, so release builds skip all of
                    // this logging.
                    ClewLogger.log("DestroyScreen $navigationStack")
                    // flattenStack lists the screens nested inside the destroyed stack, so each
                    // sub screen gets its own log line after the stack itself.
                    navigationStack.flattenStack.forEach {
                        ClewLogger.log("DestroyScreen sub screen $it")
                    }
                }
            }
        )
    }

    /** Стэк навигации для Compose. */
    fun provideComposeClew(screenAnalyticEvents: ScreenAnalyticEvents): ComposeClew {
        // The analytics callback is listed before LogDispatchCallback.
        return ComposeClew(
            dispatchCallbacks = listOf(
                EventDispatchCallback { data ->
                    when (data) {
                        // This mapping repeats the one in provideClew, so a change to
                        // EventScreenData cases has to be made in both places.
                        null -> screenAnalyticEvents.clearScreen()
                        is EventScreenData.Base -> screenAnalyticEvents.openScreen(data.screenName)
                        is EventScreenData.Content -> screenAnalyticEvents.openScreen(data.screenName, data.id, data.name)
                        is EventScreenData.ProductContent -> screenAnalyticEvents.openUserScreen(data.screenName, data.name)
                    }
                },
                LogDispatchCallback()
            ),
            onDestroyScreenEvent = { navigationStack ->
                if (!isReleaseVersion()) {
                    // Only a ContainerScreen has a navigationState. The safe cast means any other
                    // screen logs just this one line, with no sub screens.
                    ClewLogger.log("DestroyScreen $navigationStack")
                    (navigationStack as? ContainerScreen<*>)
                        ?.navigationState
                        ?.flattenStack()
                        ?.forEach {
                            ClewLogger.log("DestroyScreen sub screen $it")
                        }
                }
            },
        )
    }

    /** Цепочка редьюсеров приложения: диалоги, активити, android и split. */
    private fun getAppReducer(context: Context): DialogReducer {
        // A new chain is built on each call, with DialogReducer outermost and SplitReducer
        // innermost; only AndroidReducer receives the context.
        return DialogReducer(
            origin = ActivityReducer(
                origin = AndroidReducer(
                    context = context,
                    origin = SplitReducer()
                )
            )
        )
    }
}
