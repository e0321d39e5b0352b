/*
 * Shortcut builders for the main tab stack that differ only in the first-enter flag and in how the
 * selected tab's extra screens are supplied; none of them passes external screens, and selectStack
 * switches tabs by dispatching the tab's ordinal as the stack index.
 */
package ru.telvolin.books.droid.screen.containers.main

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.NavigationAction
import ru.telvolin.books.compose.clew.base.ComposeScreen
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab

internal fun MainScreenFirstEnter(
	tab: MainTab = MainTab.FEED,
	settings: MainTabSettings = MainTabSettings(),
) = Main.MainMultiTabStack(tab, settings, emptyArray(), isFirstEnter = true)

internal fun MainScreen(
	tab: MainTab = MainTab.FEED,
	settings: MainTabSettings = MainTabSettings(),
) = Main.MainMultiTabStack(tab, settings, emptyArray())

/**
 * The varargs become the selected tab's screens above its default root, because rootScreen stays
 * null here.
 */
internal fun MainScreenTabStack(
	tab: MainTab,
	vararg tabStack: ComposeScreen,
) = Main.MainMultiTabStack(tab, MainTabSettings(screens = tabStack.toList()), emptyArray())

internal fun ComposeClew.selectStack(tab: MainTab) {
	dispatch(NavigationAction.MultiAction.SelectStack(tab.ordinal))
}
