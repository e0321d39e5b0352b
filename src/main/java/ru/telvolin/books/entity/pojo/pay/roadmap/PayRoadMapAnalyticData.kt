/*
 * Copies catalogId, contentType, fileType, id and title from any MediaContent into a new
 * PayRoadmapContentData.
 */
package ru.telvolin.books.entity.pojo.pay.roadmap

import ru.telvolin.books.entity.pojo.common.MediaContent

fun MediaContent.toPayAnalyticData() = PayRoadmapContentData(
    catalogId = this.catalogId,
    contentType = this.contentType,
    fileType = this.fileType,
    id = this.id,
    title = this.title
)
