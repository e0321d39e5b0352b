/*
 * Final outcome of a coin purchase, carrying the contentId in both the Success and Error cases.
 */
package ru.telvolin.purchase.coins.roadmap

public sealed class PurchaseByCoinsRoadMapResult(public val contentId: Int) {

    public class Success(contentId: Int) : PurchaseByCoinsRoadMapResult(contentId)

    public class Error(contentId: Int) : PurchaseByCoinsRoadMapResult(contentId)

}
