/*
 * Creates a SettingsDao over the scope's OctopusDb; SettingsStorageFactory requests this type from
 * its scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.dao.SettingsDao
import ru.telvolin.books.octopus.storage.database.OctopusDb

internal object SettingsDaoFactory : (Scope, ParametersHolder) -> SettingsDao {
    /**
     * Ignores parameters and returns a new DAO per call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsDao =
        SettingsDao(
            scope.get<OctopusDb>()
        )
}
