package ru.telvolin.books.octopus

import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module

/**
 * Every connector factory resolves this one scope, so they share its lifetime.
 */
internal val CommonModuleDefinition: Function1<Module, Unit> = { module: Module ->
  // Registers the shared coroutine scope as a singleton in the root scope
  module.single<CoroutineScope>(definition = CoroutineScopeFactory)
}
