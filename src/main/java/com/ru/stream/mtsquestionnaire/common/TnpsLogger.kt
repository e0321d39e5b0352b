/*
 * Declares a memberless logger type that the connection classes accept as a nullable parameter.
 */
package com.ru.stream.mtsquestionnaire.common

interface TnpsLogger
