/*
 * Writes four dependencies directly into fields of a SchoolPdfReaderActivity. An instance made by
 * create keeps four Providers, and injectMembers calls get on each of them only at injection time.
 * The static inject methods do the bare field writes and perform no null check.
 * DaggerPdfReaderComponent calls them directly with values it has already checked, bypassing the
 * Providers.
 */
package ru.telvolin.books.pdf.school;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ImageLoaderManager;
import ru.telvolin.books.core.manager.timer.SchoolAnalyticsContentTimer;
import ru.telvolin.books.pdf.api.SchoolPdfAnalyticsApi;
import ru.telvolin.books.pdf.api.SchoolPdfReaderApi;

public final class SchoolPdfReaderActivity_MembersInjector implements MembersInjector<SchoolPdfReaderActivity> {
    @Override
    public void injectMembers(final SchoolPdfReaderActivity instance) {
        // Providers are read in this order: api, image loader, analytics, timer factory. If one
        // get throws, the fields assigned before it keep their new values.
        injectSchoolPdfReaderApi(instance, schoolPdfReaderApi.get());
        injectImageLoaderManager(instance, imageLoaderManager.get());
        injectAnalyticsApi(instance, schoolPdfAnalyticsApi.get());
        injectTimerFactory(instance, timerFactory.get());
    }

    /**
     * create is the only way to build an instance, because the constructor is private. The
     * Providers are stored and are not read until injectMembers runs.
     */
    public static MembersInjector<SchoolPdfReaderActivity> create(
            Provider<SchoolPdfReaderApi> schoolPdfReaderApi,
            Provider<ImageLoaderManager> imageLoaderManager,
            Provider<SchoolPdfAnalyticsApi> schoolPdfAnalyticsApi,
            Provider<SchoolAnalyticsContentTimer.Factory> timerFactory) {
        return new SchoolPdfReaderActivity_MembersInjector(schoolPdfReaderApi, imageLoaderManager, schoolPdfAnalyticsApi, timerFactory);
    }

    /**
     * This is a plain field assignment, so the activity field must not be private. It must also
     * stay visible from this package.
     */
    public static void injectSchoolPdfReaderApi(
            final SchoolPdfReaderActivity instance,
            final SchoolPdfReaderApi schoolPdfReaderApi) {
        instance.schoolPdfReaderApi = schoolPdfReaderApi;
    }

    public static void injectImageLoaderManager(
            final SchoolPdfReaderActivity instance,
            final ImageLoaderManager imageLoaderManager) {
        instance.imageLoaderManager = imageLoaderManager;
    }

    /**
     * The parameter is called analyticsApi, but the component fills it from
     * getSchoolPdfAnalyticsApi. Its type is SchoolPdfAnalyticsApi.
     */
    public static void injectAnalyticsApi(
            final SchoolPdfReaderActivity instance,
            final SchoolPdfAnalyticsApi analyticsApi) {
        instance.analyticsApi = analyticsApi;
    }

    public static void injectTimerFactory(
            final SchoolPdfReaderActivity instance,
            final SchoolAnalyticsContentTimer.Factory timerFactory) {
        instance.timerFactory = timerFactory;
    }

    /**
     * Each field holds a Provider rather than a value, so every injectMembers call gets whatever
     * that provider returns at that moment.
     */
    private final Provider<SchoolPdfReaderApi> schoolPdfReaderApi;

    private final Provider<ImageLoaderManager> imageLoaderManager;

    private final Provider<SchoolPdfAnalyticsApi> schoolPdfAnalyticsApi;

    private final Provider<SchoolAnalyticsContentTimer.Factory> timerFactory;

    private SchoolPdfReaderActivity_MembersInjector(
            final Provider<SchoolPdfReaderApi> schoolPdfReaderApi,
            final Provider<ImageLoaderManager> imageLoaderManager,
            final Provider<SchoolPdfAnalyticsApi> schoolPdfAnalyticsApi,
            final Provider<SchoolAnalyticsContentTimer.Factory> timerFactory) {

        this.schoolPdfReaderApi = schoolPdfReaderApi;
        this.imageLoaderManager = imageLoaderManager;
        this.schoolPdfAnalyticsApi = schoolPdfAnalyticsApi;
        this.timerFactory = timerFactory;
    }
}
