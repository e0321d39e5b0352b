/*
 * Builds the main navigation tree: one StackScreen per MainTab entry, wrapped in a TabsScreen
 * multi-screen state, then in a MainContainer that also stacks the given external screens above
 * the tabs. Only the selected tab receives the caller's custom root and extra screens, and every
 * other tab starts from its default root alone.
 */
package ru.telvolin.books.droid.screen.containers.main

import ru.telvolin.books.compose.clew.base.Screen
import ru.telvolin.books.compose.clew.multiscreen.MultiScreenState
import ru.telvolin.books.compose.clew.stack.StackScreen
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.screen.MainContainer
import ru.telvolin.books.droid.screen.containers.main.screen.TabsScreen
import ru.telvolin.books.favorites.screens.main.FavoriteScreen
import ru.telvolin.books.feed.entity.FeedScreenParams
import ru.telvolin.books.feed.ui.feed.FeedScreen
import ru.telvolin.books.profile.screens.main.Profile
import ru.telvolin.books.search.Search

internal object Main {

	/**
	 * Создает tab-multistack с активной вкладкой [selectedTab].
	 *
	 * [externalScreens] передаются в контейнер вместе со стеками вкладок.
	 *
	 * [mainTabSettings.screens] содержит список экранов в стеке [selectedTab]
	 * Если [mainTabSettings.screens] - пустой, будет использоваться root-node этой вкладки
	 */
	fun MainMultiTabStack(
		selectedTab: MainTab = MainTab.FEED,
		mainTabSettings: MainTabSettings,
		externalScreens: Array<out Screen>,
		isFirstEnter: Boolean = false,
	): StackScreen {
		val tabs = MainTab.entries.map { tab ->
			StackScreen(
				screen = mainTabSettings.rootScreen?.takeIf { tab == selectedTab } ?: tab.toScreen(isFirstEnter),
				screens = *(if (tab == selectedTab) mainTabSettings.screens.toTypedArray() else emptyArray<Screen>()),
			)
		}

		return MainContainer(
			TabsScreen(
				MultiScreenState(
					selected = selectedTab.ordinal,
					containers = tabs,
				),
			),
			screens = *externalScreens,
		)
	}

	/**
	 * Of the four roots, only the FEED screen uses isFirstEnter.
	 */
	private fun MainTab.toScreen(isFirstEnter: Boolean): Screen = when (this) {
		MainTab.FEED -> FeedScreen(feedScreenParams = FeedScreenParams(isFirstEnter = isFirstEnter))
		MainTab.SEARCH -> Search()
		MainTab.FAVORITES -> FavoriteScreen()
		MainTab.PROFILE -> Profile()
	}
}
