/*
 * Combines the content, catalog and payment navigation interfaces into one outgoing dependency.
 */
package ru.telvolin.books.school.di.api

interface OutputSchoolApi : OutputSchoolContentApi, OutputSchoolCatalogApi, OutputPaymentSchoolApi
