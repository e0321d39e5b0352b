package ru.telvolin.books.droid.screen.containers.main.entity

/**
 * Class representing a tab items
 */
enum class MainTab {
    /**
     * Declaration order sets each ordinal and the entries order; reordering changes both.
     */
    FEED, SEARCH, FAVORITES, PROFILE
}
