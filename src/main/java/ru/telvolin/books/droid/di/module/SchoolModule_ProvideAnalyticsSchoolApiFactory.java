/*
 * Builds the AnalyticSchoolApi from five analytics event objects, covering login, school, reader,
 * screen and search events, by passing them to SchoolModule.provideAnalyticsSchoolApi. The factory
 * holds a SchoolModule and five providers. Only get resolves them, one after another in that
 * listed order, and then forwards them through the static helper that applies the null check. No
 * result is cached, so every get call builds the API afresh from the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.reader.ReaderAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.school.SchoolAnalyticEvents;
import ru.telvolin.books.metrics.events.common.category.search.SearchAnalyticEvents;
import ru.telvolin.books.metrics.events.common.screen.ScreenAnalyticEvents;
import ru.telvolin.books.school.di.api.AnalyticSchoolApi;

public final class SchoolModule_ProvideAnalyticsSchoolApiFactory implements Factory<AnalyticSchoolApi> {
    private final SchoolModule module;

    private final Provider<LoginAnalyticEvents> loginAnalyticEventsProvider;

    private final Provider<SchoolAnalyticEvents> schoolAnalyticEventsProvider;

    private final Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider;

    private final Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider;

    private final Provider<SearchAnalyticEvents> searchAnalyticEventsProvider;

    /**
     * The parameter order login, school, reader, screen, search is repeated in create, get and the
     * static helper. Every type differs, so swapping two arguments would fail to compile rather
     * than silently send one event source to the wrong slot.
     */
    public SchoolModule_ProvideAnalyticsSchoolApiFactory(SchoolModule module,
            Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
            Provider<SchoolAnalyticEvents> schoolAnalyticEventsProvider,
            Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
            Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
            Provider<SearchAnalyticEvents> searchAnalyticEventsProvider) {
        this.module = module;
        this.loginAnalyticEventsProvider = loginAnalyticEventsProvider;
        this.schoolAnalyticEventsProvider = schoolAnalyticEventsProvider;
        this.readerAnalyticEventsProvider = readerAnalyticEventsProvider;
        this.screenAnalyticEventsProvider = screenAnalyticEventsProvider;
        this.searchAnalyticEventsProvider = searchAnalyticEventsProvider;
    }

    @Override
    public AnalyticSchoolApi get() {
        // All five provider calls happen on every get before the module is invoked. If any of them
        // throws, the module method is not called.
        return provideAnalyticsSchoolApi(module, loginAnalyticEventsProvider.get(),
                schoolAnalyticEventsProvider.get(), readerAnalyticEventsProvider.get(),
                screenAnalyticEventsProvider.get(), searchAnalyticEventsProvider.get());
    }

    public static SchoolModule_ProvideAnalyticsSchoolApiFactory create(SchoolModule module,
            Provider<LoginAnalyticEvents> loginAnalyticEventsProvider,
            Provider<SchoolAnalyticEvents> schoolAnalyticEventsProvider,
            Provider<ReaderAnalyticEvents> readerAnalyticEventsProvider,
            Provider<ScreenAnalyticEvents> screenAnalyticEventsProvider,
            Provider<SearchAnalyticEvents> searchAnalyticEventsProvider) {
        return new SchoolModule_ProvideAnalyticsSchoolApiFactory(module, loginAnalyticEventsProvider,
                schoolAnalyticEventsProvider, readerAnalyticEventsProvider, screenAnalyticEventsProvider,
                searchAnalyticEventsProvider);
    }

    /**
     * Can be called directly with already built event objects, skipping the providers entirely.
     */
    public static AnalyticSchoolApi provideAnalyticsSchoolApi(SchoolModule instance,
            LoginAnalyticEvents loginAnalyticEvents, SchoolAnalyticEvents schoolAnalyticEvents,
            ReaderAnalyticEvents readerAnalyticEvents, ScreenAnalyticEvents screenAnalyticEvents,
            SearchAnalyticEvents searchAnalyticEvents) {
        // The module's return value is checked, and a null becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsSchoolApi(loginAnalyticEvents,
                schoolAnalyticEvents, readerAnalyticEvents, screenAnalyticEvents, searchAnalyticEvents));
    }
}
