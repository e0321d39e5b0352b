/*
 * Builds a SettingsStorage around the SettingsDao that the Koin scope resolves, not directly
 * around OctopusDb.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.storage.SettingsStorage
import ru.telvolin.books.octopus.storage.dao.SettingsDao

internal object SettingsStorageFactory : (Scope, ParametersHolder) -> SettingsStorage {
    /**
     * Resolution throws if SettingsDao has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsStorage =
        SettingsStorage(
            scope.get<SettingsDao>(),
        )
}
