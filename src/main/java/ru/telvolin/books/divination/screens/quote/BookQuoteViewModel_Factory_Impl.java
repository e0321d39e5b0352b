/*
 * Adapts BookQuoteViewModel_Factory to the BookQuoteViewModel.Factory interface, so callers
 * provide only pageCount and the injected dependencies are filled in for them.
 */
package ru.telvolin.books.divination.screens.quote;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BookQuoteViewModel_Factory_Impl implements BookQuoteViewModel.Factory {
    private final BookQuoteViewModel_Factory delegateFactory;

    BookQuoteViewModel_Factory_Impl(BookQuoteViewModel_Factory bookQuoteViewModel_Factory) {
        this.delegateFactory = bookQuoteViewModel_Factory;
    }

    @Override
    public BookQuoteViewModel create(Integer pageCount) {
        // Forwards pageCount unchanged to the delegate, which builds a new view model per call.
        return this.delegateFactory.get(pageCount);
    }

    /**
     * Wraps one adapter in an InstanceFactory provider whose get returns that same adapter each
     * time.
     */
    public static Provider<BookQuoteViewModel.Factory> create(BookQuoteViewModel_Factory bookQuoteViewModel_Factory) {
        return InstanceFactory.create(new BookQuoteViewModel_Factory_Impl(bookQuoteViewModel_Factory));
    }
}
