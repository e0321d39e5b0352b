/*
 * Converts each app theme to its network value; the exhaustive when stops compiling if a theme
 * lacks a branch.
 */
package ru.telvolin.books.octopus.mappers.request.theme

import ru.telvolin.books.octopus.entity.request.theme.AppThemeKmm
import ru.telvolin.books.octopus.network.entity.request.theme.AppThemeNet

public fun AppThemeKmm.toNet(): AppThemeNet =
    when (this) {
        AppThemeKmm.LIGHT -> AppThemeNet.LIGHT
        AppThemeKmm.DARK -> AppThemeNet.DARK
    }
