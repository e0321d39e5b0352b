/*
 * Image chosen by an id fixed at construction and loaded through a school-book path.
 */
package ru.telvolin.books.detailimageloader

internal class DetailImageSchoolBooks : DetailImage {
    var id: Int = 0
        private set

    constructor(id: Int) {
        this.id = id
    }
}
