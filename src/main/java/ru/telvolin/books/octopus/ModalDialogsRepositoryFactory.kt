/*
 * Creates a ModalDialogsRepository backed only by the modal dialog gateway taken from the Koin
 * scope.
 */
package ru.telvolin.books.octopus

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.telvolin.books.octopus.gateway.ModalDialogGateway
import ru.telvolin.books.octopus.repository.ModalDialogsRepository

/**
 * фабрика создания репозитория информации о показе модальных диалогов
 */
internal object ModalDialogsRepositoryFactory: Function2<Scope, ParametersHolder, ModalDialogsRepository> {

    /**
     * Unlike the position factories, no DAO is passed, so the gateway is the repository's only
     * dependency from here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ModalDialogsRepository =
        ModalDialogsRepository(
            modalDialogGateway = scope.get<ModalDialogGateway>(),
        )

}
