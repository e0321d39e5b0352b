/*
 * Type returned to the caller when a result listener is registered.
 */
package ru.telvolin.clew.modo

interface ResultListenerHandler
