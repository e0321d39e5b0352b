package ru.telvolin.books.core.manager.image

/**
 * Класс трекинга и завешения запросов Glide
 */
interface GlideRequestsAbsorber : GlideRequestTracker, GlideAbsorbController
