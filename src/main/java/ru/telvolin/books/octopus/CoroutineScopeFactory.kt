/*
 * Builds the coroutine scope that the connector factories resolve from Koin, which
 * CommonModuleDefinition registers as a singleton. It runs on the default dispatcher under a
 * supervisor job.
 */
package ru.telvolin.books.octopus

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A SupervisorJob stops one failing child coroutine from cancelling its siblings or the scope
 * itself. Each call creates a new, independent scope.
 */
internal val CoroutineScopeFactory: Function2<Scope, ParametersHolder, CoroutineScope> = { _: Scope, _: ParametersHolder ->
  val supervisorJob: CompletableJob = SupervisorJob()
  val dispatcher: CoroutineDispatcher = Dispatchers.Default
  var context: CoroutineContext = dispatcher + supervisorJob
  context = context + CoroutineName(name = "octopus scope")
  CoroutineScope(context = context)
}
