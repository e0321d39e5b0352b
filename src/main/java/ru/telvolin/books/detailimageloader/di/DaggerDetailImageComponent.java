/*
 * Builds DetailImageComponent instances from a DetailImageDependencies object and uses them to
 * fill a DetailImageDialog's fields. factory() returns a Factory whose create rejects null
 * dependencies. Each component then reads the clew, image path manager and image loader manager
 * from those dependencies when inject is called, and hands each one to
 * DetailImageDialog_MembersInjector.
 */
package ru.telvolin.books.detailimageloader.di;

import dagger.internal.Preconditions;

import ru.telvolin.books.detailimageloader.view.DetailImageDialog;
import ru.telvolin.books.detailimageloader.view.DetailImageDialog_MembersInjector;

public final class DaggerDetailImageComponent {
  public static DetailImageComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements DetailImageComponent.Factory {
    @Override
    public DetailImageComponent create(DetailImageDependencies detailImageDependencies) {
      // A null argument fails here, at creation, rather than later at inject time.
      Preconditions.checkNotNull(detailImageDependencies);
      return new DetailImageComponentImpl(detailImageDependencies);
    }
  }

  private static final class DetailImageComponentImpl implements DetailImageComponent {
    private final DetailImageDependencies detailImageDependencies;

    private final DetailImageComponentImpl detailImageComponentImpl = this;

    private DetailImageComponentImpl(DetailImageDependencies detailImageDependenciesParam) {
      this.detailImageDependencies = detailImageDependenciesParam;
    }

    @Override
    public void inject(DetailImageDialog detailImageDialog) {
      injectDetailImageDialog(detailImageDialog);
    }

    /**
     * Fields are set in order: clew, image path manager, then image loader manager. If a later
     * getter returns null, checkNotNullFromComponent throws after the earlier fields are already
     * set.
     */
    private DetailImageDialog injectDetailImageDialog(DetailImageDialog instance) {
      DetailImageDialog_MembersInjector.injectClew(instance, Preconditions.checkNotNullFromComponent(detailImageDependencies.getClew()));
      DetailImageDialog_MembersInjector.injectImagePathManager(instance, Preconditions.checkNotNullFromComponent(detailImageDependencies.getImagePathManager()));
      DetailImageDialog_MembersInjector.injectImageLoaderManager(instance, Preconditions.checkNotNullFromComponent(detailImageDependencies.getImageLoaderManager()));
      return instance;
    }
  }
}
