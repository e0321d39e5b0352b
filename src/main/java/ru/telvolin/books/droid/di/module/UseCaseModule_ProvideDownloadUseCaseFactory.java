/*
 * Supplies a DownloadUseCase built by UseCaseModule from an Android Context, which is resolved
 * from its provider on each get call; a null module result is rejected by
 * checkNotNullFromProvides.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.usecase.DownloadUseCase;

public final class UseCaseModule_ProvideDownloadUseCaseFactory implements Factory<DownloadUseCase> {
  private final UseCaseModule module;

  private final Provider<Context> contextProvider;

  public UseCaseModule_ProvideDownloadUseCaseFactory(UseCaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadUseCase get() {
    // The Context provider is asked only here, not at construction, and it is asked again on every
    // call.
    return provideDownloadUseCase(module, contextProvider.get());
  }

  public static UseCaseModule_ProvideDownloadUseCaseFactory create(UseCaseModule module,
      Provider<Context> contextProvider) {
    return new UseCaseModule_ProvideDownloadUseCaseFactory(module, contextProvider);
  }

  public static DownloadUseCase provideDownloadUseCase(UseCaseModule module, Context context) {
    // A null return from provideDownloadUseCase becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadUseCase(context));
  }
}
