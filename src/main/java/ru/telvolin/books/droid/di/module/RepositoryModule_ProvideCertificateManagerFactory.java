/*
 * Supplies a CertificateManager built from an Android Context via
 * RepositoryModule.provideCertificateManager. The context is resolved on each get(), and a null
 * manager triggers an exception.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.certificates.CertificateManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideCertificateManagerFactory implements Factory<CertificateManager> {
  private final RepositoryModule module;

  // Whatever Context this provider yields is passed straight to the module; this class does not
  // choose which context is used.
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideCertificateManagerFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CertificateManager get() {
    return provideCertificateManager(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideCertificateManagerFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideCertificateManagerFactory(module, contextProvider);
  }

  // Same module call and null check as get(), for a caller that already has a Context.
  public static CertificateManager provideCertificateManager(RepositoryModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideCertificateManager(context));
  }
}
