package ru.telvolin.push.di.qualifiers

import javax.inject.Qualifier

/** Names one of the SDK's Retrofit endpoints ("push_sdk", "Heroku"). */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NamedEndPoint(val value: String)
