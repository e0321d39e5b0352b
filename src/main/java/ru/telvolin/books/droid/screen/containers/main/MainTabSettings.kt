/*
 * Holds the selected tab's optional root screen and the screens stacked above it, with value
 * equality over both fields and a hash that combines them.
 */
package ru.telvolin.books.droid.screen.containers.main

import ru.telvolin.books.compose.clew.base.ComposeScreen

internal class MainTabSettings(
	val rootScreen: ComposeScreen? = null,
	val screens: List<ComposeScreen> = emptyList(),
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MainTabSettings) return false

		if (rootScreen != other.rootScreen) return false
		if (screens != other.screens) return false

		return true
	}

	override fun hashCode(): Int {
		// A null root contributes 0, so two settings with no root and equal screen lists hash the
		// same.
		var result = rootScreen?.hashCode() ?: 0
		result = 31 * result + screens.hashCode()
		return result
	}

	override fun toString(): String {
		return "MainTabSettings(rootScreen=$rootScreen, screens=$screens)"
	}
}
