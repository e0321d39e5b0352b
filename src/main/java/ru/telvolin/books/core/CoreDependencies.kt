/*
 * Lists the core services that the application object exposes through CoreDependenciesProvider,
 * and that getCoreDependencies returns to feature code.
 */
package ru.telvolin.books.core

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ImagePathManager
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.clew.modo.Clew

interface CoreDependencies {
    val clew: Clew
    val composeClew: ComposeClew
    val imagePathManager: ImagePathManager
    val networkChecker: NetworkChecker
}
