/*
 * Supplies an EncryptionUseCase by resolving a SettingsRepository from its provider and passing it
 * to UseCaseModule.provideEncryptionRepository. The constructor and create only store the module
 * and the provider; get does the lookup and the construction on every call.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.repository.SettingsRepository;
import ru.telvolin.books.droid.source.usecase.EncryptionUseCase;

public final class UseCaseModule_ProvideEncryptionRepositoryFactory implements Factory<EncryptionUseCase> {
  private final UseCaseModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public UseCaseModule_ProvideEncryptionRepositoryFactory(UseCaseModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public EncryptionUseCase get() {
    // provideEncryptionRepository returns the EncryptionUseCase for this binding, and the settings
    // provider is queried once per get.
    return provideEncryptionRepository(module, settingsRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideEncryptionRepositoryFactory create(UseCaseModule module,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UseCaseModule_ProvideEncryptionRepositoryFactory(module, settingsRepositoryProvider);
  }

  public static EncryptionUseCase provideEncryptionRepository(UseCaseModule module,
      SettingsRepository settingsRepository) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideEncryptionRepository(settingsRepository));
  }
}
