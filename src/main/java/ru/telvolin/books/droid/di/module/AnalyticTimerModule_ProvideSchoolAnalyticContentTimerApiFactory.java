/*
 * Builds a SchoolAnalyticsContentTimerApi by passing a ReaderAnalyticEvents and a SchoolRepository
 * to AnalyticTimerModule. Each call to get() first pulls both dependencies from their providers,
 * in that order, and then hands them to the static provide method, which rejects a null result. No
 * instance is kept here, so every get() asks the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.api.SchoolAnalyticsContentTimerApi;
import ru.telvolin.books.droid.source.repository.SchoolRepository;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;

public final class AnalyticTimerModule_ProvideSchoolAnalyticContentTimerApiFactory implements Factory<SchoolAnalyticsContentTimerApi> {
  private final AnalyticTimerModule module;

  private final Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  public AnalyticTimerModule_ProvideSchoolAnalyticContentTimerApiFactory(AnalyticTimerModule module,
      Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    this.module = module;
    this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
  }

  @Override
  public SchoolAnalyticsContentTimerApi get() {
    // Java evaluates arguments left to right, so readerAnalyticEventsProvider is resolved before
    // schoolRepositoryProvider. If the first provider throws, the second is never asked and the
    // module is never called.
    return provideSchoolAnalyticContentTimerApi(module, readerAnalyticEventsProvider.get(), schoolRepositoryProvider.get());
  }

  public static AnalyticTimerModule_ProvideSchoolAnalyticContentTimerApiFactory create(
      AnalyticTimerModule module, Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    return new AnalyticTimerModule_ProvideSchoolAnalyticContentTimerApiFactory(module, readerAnalyticEventsProvider, schoolRepositoryProvider);
  }

  public static SchoolAnalyticsContentTimerApi provideSchoolAnalyticContentTimerApi(
      AnalyticTimerModule instance, ReaderAnalyticEvents readerAnalyticEvents,
      SchoolRepository schoolRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolAnalyticContentTimerApi(readerAnalyticEvents, schoolRepository));
  }
}
