/*
 * Supplies an MtsWorkerFactory by pulling four worker factories (download, get-links, saving and
 * updater) from their providers and passing them to WorkerModule.provideWorkerFactory. The
 * constructor or create stores the module and the providers. get resolves the providers on each
 * call and routes through the static provideWorkerFactory, which does the delegation and the null
 * check. Callers that already hold the four factories can call that static method directly and
 * skip the providers.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.utils.worker.MtsWorkerFactory;
import ru.telvolin.books.remote.downloader.DownloadWorker;
import ru.telvolin.books.remote.downloader.GetLinksWorker;
import ru.telvolin.books.remote.downloader.SavingWorker;
import ru.telvolin.books.updater.UpdaterWorker;

public final class WorkerModule_ProvideWorkerFactoryFactory implements Factory<MtsWorkerFactory> {
  /**
   * The module whose provideWorkerFactory builds the result; every get call goes through this same
   * instance.
   */
  private final WorkerModule module;

  private final Provider<DownloadWorker.Factory> downloadWorkerFactoryProvider;

  private final Provider<GetLinksWorker.Factory> getLinksWorkerFactoryProvider;

  private final Provider<SavingWorker.Factory> savingWorkerFactoryProvider;

  private final Provider<UpdaterWorker.Factory> updaterWorkerFactoryProvider;

  public WorkerModule_ProvideWorkerFactoryFactory(WorkerModule module,
      Provider<DownloadWorker.Factory> downloadWorkerFactoryProvider,
      Provider<GetLinksWorker.Factory> getLinksWorkerFactoryProvider,
      Provider<SavingWorker.Factory> savingWorkerFactoryProvider,
      Provider<UpdaterWorker.Factory> updaterWorkerFactoryProvider) {
    this.module = module;
    this.downloadWorkerFactoryProvider = downloadWorkerFactoryProvider;
    this.getLinksWorkerFactoryProvider = getLinksWorkerFactoryProvider;
    this.savingWorkerFactoryProvider = savingWorkerFactoryProvider;
    this.updaterWorkerFactoryProvider = updaterWorkerFactoryProvider;
  }

  @Override
  public MtsWorkerFactory get() {
    // Nothing is cached here. Each call asks all four providers again, left to right in argument
    // order, so providers that yield new objects give a fresh set every time.
    return provideWorkerFactory(module, downloadWorkerFactoryProvider.get(), getLinksWorkerFactoryProvider.get(), savingWorkerFactoryProvider.get(), updaterWorkerFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five arguments in the same order.
   */
  public static WorkerModule_ProvideWorkerFactoryFactory create(WorkerModule module,
      Provider<DownloadWorker.Factory> downloadWorkerFactoryProvider,
      Provider<GetLinksWorker.Factory> getLinksWorkerFactoryProvider,
      Provider<SavingWorker.Factory> savingWorkerFactoryProvider,
      Provider<UpdaterWorker.Factory> updaterWorkerFactoryProvider) {
    return new WorkerModule_ProvideWorkerFactoryFactory(module, downloadWorkerFactoryProvider, getLinksWorkerFactoryProvider, savingWorkerFactoryProvider, updaterWorkerFactoryProvider);
  }

  public static MtsWorkerFactory provideWorkerFactory(WorkerModule instance,
      DownloadWorker.Factory downloadWorkerFactory, GetLinksWorker.Factory getLinksWorkerFactory,
      SavingWorker.Factory savingWorkerFactory, UpdaterWorker.Factory updaterWorkerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkerFactory(downloadWorkerFactory, getLinksWorkerFactory, savingWorkerFactory, updaterWorkerFactory));
  }
}
