/*
 * Supplies a Koin definition that creates an OctopusDatabase from the registered SqlDriverFactory
 * and returns only its db, which the DAO factories resolve as OctopusDb.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.OctopusDatabase
import ru.telvolin.books.octopus.storage.SqlDriverFactory
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal val OctopusDbFactory: Function2<Scope, ParametersHolder, OctopusDb> = { scope: Scope, _: ParametersHolder ->
  OctopusDatabase(scope.get<SqlDriverFactory>()).db
}
