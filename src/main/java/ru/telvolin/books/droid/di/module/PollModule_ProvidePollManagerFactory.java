/*
 * Builds a PollManager from a Context, a PollManagerApi and a CertificateManager via
 * PollModule.providePollManager. The PollManagerApi input is fetched through its provider on each
 * get() before the module is called. The static helper rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.poll.PollManager;
import ru.telvolin.books.poll.PollManagerApi;
import ru.telvolin.certificates.CertificateManager;

public final class PollModule_ProvidePollManagerFactory implements Factory<PollManager> {
  private final PollModule module;

  private final Provider<Context> contextProvider;

  /**
   * Asked for a value only inside get(), so the PollManagerApi is resolved when a PollManager is
   * requested, not when this factory is built.
   */
  private final Provider<PollManagerApi> pollManagerApiProvider;

  private final Provider<CertificateManager> certificateManagerProvider;

  public PollModule_ProvidePollManagerFactory(PollModule module, Provider<Context> contextProvider,
      Provider<PollManagerApi> pollManagerApiProvider,
      Provider<CertificateManager> certificateManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pollManagerApiProvider = pollManagerApiProvider;
    this.certificateManagerProvider = certificateManagerProvider;
  }

  @Override
  public PollManager get() {
    // Resolves Context, PollManagerApi and CertificateManager in that order, matching
    // providePollManager's parameters.
    return providePollManager(module, contextProvider.get(), pollManagerApiProvider.get(), certificateManagerProvider.get());
  }

  public static PollModule_ProvidePollManagerFactory create(PollModule module,
      Provider<Context> contextProvider, Provider<PollManagerApi> pollManagerApiProvider,
      Provider<CertificateManager> certificateManagerProvider) {
    return new PollModule_ProvidePollManagerFactory(module, contextProvider, pollManagerApiProvider, certificateManagerProvider);
  }

  public static PollManager providePollManager(PollModule instance, Context context,
      PollManagerApi pollManagerApi, CertificateManager certificateManager) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePollManager(context, pollManagerApi, certificateManager));
  }
}
