/*
 * Holds the use cases, event publisher and optional logger that an identity token repository
 * needs, and passes them to each repository it creates. Every createRepository call builds a new
 * IdentityTokenRepositoryImpl, and all such repositories share the collaborator instances given to
 * this constructor.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.usecases.AccountMigrator
import ru.telvolin.sso.usecases.AccountRegistry
import ru.telvolin.sso.usecases.AccountValidationUseCase
import ru.telvolin.sso.usecases.AuthUseCase
import ru.telvolin.sso.usecases.DeviceIdUseCase
import ru.telvolin.sso.usecases.LocalAccountRepository

/**
 * The logger may be null and is passed on unchanged, so a created repository then gets null as
 * well.
 */
internal class AccountRepositoryProviderImpl(
    private val userAccountUseCase: AccountRegistry,
    private val deviceIdUseCase: DeviceIdUseCase,
    private val accountValidationUseCase: AccountValidationUseCase,
    private val migrationRepo: AccountMigrator,
    private val localUserAccountUseCase: LocalAccountRepository,
    private val idTokenUseCase: AuthUseCase,
    private val eventPublisher: SSOEventPublisher,
    private val logger: SSOLogger?,
) : AccountRepositoryProvider {

    /**
     * Declares the concrete IdentityTokenRepositoryImpl as its return type.
     * accountValidationUseCase and migrationRepo are passed under the parameter names validator
     * and migrationUseCase.
     */
    override fun createRepository(): IdentityTokenRepositoryImpl {
        return IdentityTokenRepositoryImpl(
            userAccountUseCase = userAccountUseCase,
            deviceIdUseCase = deviceIdUseCase,
            validator = accountValidationUseCase,
            migrationUseCase = migrationRepo,
            localUserAccountUseCase = localUserAccountUseCase,
            idTokenUseCase = idTokenUseCase,
            eventPublisher = eventPublisher,
            logger = logger,
        )
    }
}
