/*
 * Builds the PdfViewer component from a PdfViewerDependencies object, its only source of outside
 * objects. On creation it chains providers: two read the PdfViewerApi and ComposeClew from the
 * dependencies, a PdfViewModel_Factory is built over them, and one PdfViewModel.Factory adapter
 * wraps that factory. inject fills a PdfActivity's fields straight from the dependencies, and
 * getPdfViewModel hands out the adapter.
 */
package ru.telvolin.books.droid.pdfviewer.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.navigation.DaggerAppNavigationActivity_MembersInjector;
import ru.telvolin.books.droid.pdfviewer.PdfActivity;
import ru.telvolin.books.droid.pdfviewer.PdfActivity_MembersInjector;
import ru.telvolin.books.droid.pdfviewer.compose.PdfViewModel;
import ru.telvolin.books.droid.pdfviewer.compose.PdfViewModel_Factory;
import ru.telvolin.books.droid.pdfviewer.compose.PdfViewModel_Factory_Impl;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerPdfViewerComponent {
  public static PdfViewerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PdfViewerComponent.Factory {
    @Override
    public PdfViewerComponent create(PdfViewerDependencies pdfViewerDependencies) {
      // A null dependencies object fails here, when the component is created, rather than later on
      // first use.
      Preconditions.checkNotNull(pdfViewerDependencies);
      return new PdfViewerComponentImpl(pdfViewerDependencies);
    }
  }

  private static final class PdfViewerComponentImpl implements PdfViewerComponent {
    private final PdfViewerComponentImpl pdfViewerComponentImpl = this;

    private final PdfViewerDependencies pdfViewerDependencies;

    private Provider<PdfViewerApi> getPdfViewerApiProvider;

    private Provider<ComposeClew> getComposeClewProvider;

    private PdfViewModel_Factory pdfViewModelProvider;

    private Provider<PdfViewModel.Factory> factoryProvider;

    private PdfViewerComponentImpl(PdfViewerDependencies pdfViewerDependencies) {

      this.pdfViewerDependencies = pdfViewerDependencies;
      initialize(pdfViewerDependencies);
    }

    /**
     * Order matters: each provider is built from the ones created before it. Reordering these
     * steps would pass null into PdfViewModel_Factory.create or PdfViewModel_Factory_Impl.create.
     */
    private void initialize(final PdfViewerDependencies pdfViewerDependencies) {
      this.getPdfViewerApiProvider = new GetPdfViewerApiProvider(pdfViewerDependencies);
      this.getComposeClewProvider = new GetComposeClewProvider(pdfViewerDependencies);
      this.pdfViewModelProvider = PdfViewModel_Factory.create(getPdfViewerApiProvider, getComposeClewProvider);
      this.factoryProvider = PdfViewModel_Factory_Impl.create(pdfViewModelProvider);
    }

    @Override
    public void inject(PdfActivity pdfActivity) {
      injectPdfActivity(pdfActivity);
    }

    @Override
    public PdfViewModel.Factory getPdfViewModel() {
      // Returns the same adapter on every call, but each create call on that adapter still builds
      // a new PdfViewModel.
      return factoryProvider.get();
    }

    /**
     * Sets the clew field through the navigation activity's injector, then sets the PdfViewerApi
     * field. Both values are read from the dependencies at inject time, and a null from either
     * getter throws.
     */
    private PdfActivity injectPdfActivity(PdfActivity instance) {
      DaggerAppNavigationActivity_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(pdfViewerDependencies.getClew()));
      PdfActivity_MembersInjector.injectPdfViewerApi(instance, Preconditions.checkNotNullFromComponent(pdfViewerDependencies.getPdfViewerApi()));
      return instance;
    }

    private static final class GetPdfViewerApiProvider implements Provider<PdfViewerApi> {
      private final PdfViewerDependencies pdfViewerDependencies;

      GetPdfViewerApiProvider(PdfViewerDependencies pdfViewerDependencies) {
        this.pdfViewerDependencies = pdfViewerDependencies;
      }

      @Override
      public PdfViewerApi get() {
        // Reads the dependency again on each get, so the view model factory gets whatever the
        // dependencies return at that moment. A null result throws instead of being passed on.
        return Preconditions.checkNotNullFromComponent(pdfViewerDependencies.getPdfViewerApi());
      }
    }

    private static final class GetComposeClewProvider implements Provider<ComposeClew> {
      private final PdfViewerDependencies pdfViewerDependencies;

      GetComposeClewProvider(PdfViewerDependencies pdfViewerDependencies) {
        this.pdfViewerDependencies = pdfViewerDependencies;
      }

      @Override
      public ComposeClew get() {
        return Preconditions.checkNotNullFromComponent(pdfViewerDependencies.getComposeClew());
      }
    }
  }
}
