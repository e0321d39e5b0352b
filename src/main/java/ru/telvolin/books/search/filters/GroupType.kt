/*
 * Top or other filter group; names double as cached-selection keys.
 */
package ru.telvolin.books.search.filters

enum class GroupType {
    TOP, OTHER
}
