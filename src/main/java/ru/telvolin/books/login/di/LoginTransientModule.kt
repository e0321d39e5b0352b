package ru.telvolin.books.login.di

import dagger.Module

/**
 * The login component's own module: it binds nothing, everything comes from LoginDependencies or
 * constructor injection.
 */
@Module
object LoginTransientModule
