package ru.telvolin.push.di.scopes

import javax.inject.Scope

/** One instance per web screen subcomponent. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class BrowserScope

/** One instance per payment (NSPK) screen subcomponent. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NspkScope
