/*
 * Fills the two injectable fields of a CommonPdfReaderActivity. injectMembers takes one instance
 * from each Provider and writes it straight into the activity through the static inject methods,
 * settings first and then pdfManagersApi. Other code can call those static methods alone to set
 * one field without the providers.
 */
package ru.telvolin.books.pdf.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telvolin.books.pdf.api.PdfManagersApi;
import ru.telvolin.books.pdf.api.PdfReaderSettingsApi;

public final class CommonPdfReaderActivity_MembersInjector implements MembersInjector<CommonPdfReaderActivity> {

    @Override
    public void injectMembers(CommonPdfReaderActivity commonPdfReaderActivity) {
        // Each injectMembers call calls get on both providers again. The plain field assignments
        // in the static methods only compile because the activity's settings and pdfManagersApi
        // fields are reachable from this class.
        injectSettings(commonPdfReaderActivity, this.settingsProvider.get());
        injectPdfManagersApi(commonPdfReaderActivity, this.pdfManagersApiProvider.get());
    }

    private final Provider<PdfReaderSettingsApi> settingsProvider;

    private final Provider<PdfManagersApi> pdfManagersApiProvider;

    public CommonPdfReaderActivity_MembersInjector(Provider<PdfReaderSettingsApi> settingsProvider,
            Provider<PdfManagersApi> pdfManagersApiProvider) {
        this.settingsProvider = settingsProvider;
        this.pdfManagersApiProvider = pdfManagersApiProvider;
    }

    public static void injectSettings(CommonPdfReaderActivity instance, PdfReaderSettingsApi settings) {
        instance.settings = settings;
    }

    public static void injectPdfManagersApi(CommonPdfReaderActivity instance, PdfManagersApi pdfManagersApi) {
        instance.pdfManagersApi = pdfManagersApi;
    }
}
