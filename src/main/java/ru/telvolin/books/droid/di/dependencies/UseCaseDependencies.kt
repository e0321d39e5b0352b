/*
 * Contributes the clear and update use cases that AppDependencies inherits, and implementers must
 * supply both.
 */
package ru.telvolin.books.droid.di.dependencies

import ru.telvolin.books.droid.source.usecase.ClearUseCase
import ru.telvolin.books.droid.source.usecase.UpdateUseCase

interface UseCaseDependencies {

    val clearUseCase: ClearUseCase

    val updateUseCase: UpdateUseCase
}
