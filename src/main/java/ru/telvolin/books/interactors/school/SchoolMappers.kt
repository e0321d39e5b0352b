/*
 * Converts school-section models from the Octopus gateway into the app's own entity types, and
 * converts two request types the other way with toKmm. Each toAppData builds one app object field
 * by field. Nested lists and objects are mapped by calling the matching toAppData on each element,
 * so a book pulls in its authors, editors, sequences, subjects, publishers and grades, and a
 * catalog pulls in subjects, which pull in books. The functions hold no state, and optional grades
 * stay null rather than being mapped.
 */
package ru.telvolin.books.interactors.school

import ru.telvolin.books.entity.pojo.Publisher
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.school.ClientPackage
import ru.telvolin.books.entity.pojo.school.Editor
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.PackageGrades
import ru.telvolin.books.entity.pojo.school.PackageWithGrade
import ru.telvolin.books.entity.pojo.school.SchoolAuthorSearchResult
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolBookCollection
import ru.telvolin.books.entity.pojo.school.SchoolBookSearchResult
import ru.telvolin.books.entity.pojo.school.SchoolBuyPackage
import ru.telvolin.books.entity.pojo.school.SchoolBuyPackageResponse
import ru.telvolin.books.entity.pojo.school.SchoolCatalog
import ru.telvolin.books.entity.pojo.school.SchoolCatalogSubject
import ru.telvolin.books.entity.pojo.school.SchoolPackage
import ru.telvolin.books.entity.pojo.school.SchoolPosition
import ru.telvolin.books.entity.pojo.school.SchoolSearchRequest
import ru.telvolin.books.entity.pojo.school.SchoolSubjectSearchResult
import ru.telvolin.books.entity.pojo.school.Sequence
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.entity.pojo.subscription.BillingType
import ru.telvolin.books.octopus.entity.request.school.SchoolSearchInputModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolAuthorModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolBillingTypeKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolBookCollectionModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolBookModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolBuyPackageItemModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolBuyPackageModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolCatalogModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolCatalogSubjectModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolClientPackageModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolEditorModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolGradeModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolMetadataModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPackageGradesModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPackageModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPackageWithGradeModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPublisherModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolSearchAuthorsOutputModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolSearchBooksOutputModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolSearchSubjectOutputModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolSequenceModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolSubjectModelKmm

fun SchoolAuthorModelKmm.toAppData() = Author(
    _id = this.id,
    _name = this.name,
    _count = this.count
)

fun SchoolSubjectModelKmm.toAppData() = Subject(
    id = this.id,
    name = this.name,
    booksCount = this.booksCount
)

fun SchoolSequenceModelKmm.toAppData() = Sequence(
    id = this.id,
    name = this.name
)

fun SchoolEditorModelKmm.toAppData() = Editor(
    id = this.id,
    name = this.name
)

/**
 * The gateway's name field lands in Publisher.title, so app code reading a publisher's name must
 * use title.
 */
fun SchoolPublisherModelKmm.toAppData() = Publisher(
    id = this.id,
    title = this.name
)

fun SchoolGradeModelKmm.toAppData() = Grade(
    id = this.id,
    name = this.name
)

/**
 * The nested grade is required here and mapped directly, unlike SchoolPackage and ClientPackage,
 * where a missing grade stays null.
 */
fun SchoolPackageWithGradeModelKmm.toAppData() = PackageWithGrade(
    grade = this.grade.toAppData(),
    id = this.id,
    name = this.name
)

/**
 * Arguments are positional, so they must follow the SchoolBuyPackageResponse constructor order; if
 * that order changes, two flags of the same type could be swapped without a compile error.
 */
fun SchoolBuyPackageModelKmm.toAppData() = SchoolBuyPackageResponse(
    this.isWalletRegistrationRequired,
    this.exception,
    this.isSuccess,
    this.message,
    this.buyPackage.toAppData()
)

fun SchoolBuyPackageItemModelKmm.toAppData() = SchoolBuyPackage(
    billingId = this.billingId,
    clientId = this.clientId,
    packageId = this.packageId
)

fun SchoolCatalogModelKmm.toAppData() = SchoolCatalog(
    totalBooksCount = totalBooksCount,
    subjects = subjects.map { it.toAppData() }
)

/**
 * The package list is passed as the single positional argument of PackageGrades, with each element
 * mapped to PackageWithGrade.
 */
fun SchoolPackageGradesModelKmm.toAppData() = PackageGrades(
    packages.map { it.toAppData() }
)


/**
 * grade?.toAppData() yields null when the package has no grade, while subjects are always mapped,
 * so an empty source list gives an empty list.
 */
fun SchoolPackageModelKmm.toAppData() = SchoolPackage(
    id = id,
    billingPeriodId = billingPeriodId,
    grade = grade?.toAppData(),
    name = name,
    price = price,
    subjects = subjects.map { it.toAppData() },
    totalBooksCount = totalBooksCount,
    trialDays = trialDays
)

/**
 * totalBooksCount is copied as given and is not derived from the size of books, so the two values
 * need not match.
 */
fun SchoolCatalogSubjectModelKmm.toAppData() = SchoolCatalogSubject(
    books = books.map { it.toAppData() },
    subject = subject.toAppData(),
    totalBooksCount = totalBooksCount

)

fun SchoolBookCollectionModelKmm.toAppData() = SchoolBookCollection(
    books = books.map { it.toAppData() },
    name = name
)

/**
 * canSell is set to true for every school book whatever the gateway sends, and the plural
 * publishers list is stored in the singular publisher field.
 */
fun SchoolBookModelKmm.toAppData() = SchoolBook(
    id = id,
    canSell = true,
    isBySubscription = isBySubscription,
    isByPurchase = isByPurchase,
    hasPreview = hasPreview,
    year = year,
    publishedYear = publishedYear,
    description = description,
    title = title,
    language = language,
    isbn = isbn,
    printPages = printPages,
    authors = authors.map { it.toAppData() },
    editors = editors.map { it.toAppData() },
    sequences = sequences.map { it.toAppData() },
    subjects = subjects.map { it.toAppData() },
    publisher = publishers.map { it.toAppData() },
    grades = grades.map { it.toAppData() }
)

/**
 * updatedTime is renamed to updatedDateTime; together with the mapper below, this forms a round
 * trip that keeps all three position fields.
 */
fun SchoolPosition.toKmm() = SchoolMetadataModelKmm(
    readProgress = readProgress,
    rootIndex = rootIndex,
    updatedDateTime = updatedTime

)

/**
 * Reverses SchoolPosition.toKmm, turning updatedDateTime back into updatedTime.
 */
fun SchoolMetadataModelKmm.toAppData() = SchoolPosition(
    readProgress = readProgress,
    rootIndex = rootIndex,
    updatedTime = updatedDateTime
)

/**
 * Because this when is an expression with no else branch, each SchoolBillingTypeKmm value needs
 * its own branch; adding a value without one here stops compilation.
 */
fun SchoolBillingTypeKmm.toAppData(): BillingType = when(this) {
    SchoolBillingTypeKmm.NONE -> BillingType.NONE
    SchoolBillingTypeKmm.ACCOUNT -> BillingType.ACCOUNT
    SchoolBillingTypeKmm.BONUS -> BillingType.BONUS
    SchoolBillingTypeKmm.IN_APP -> BillingType.IN_APP
    SchoolBillingTypeKmm.CARD -> BillingType.CARD
    SchoolBillingTypeKmm.FREE -> BillingType.FREE
}

/**
 * billingType goes through the mapping above and grade stays null when absent; dates, price and
 * trial fields are copied as they are.
 */
fun SchoolClientPackageModelKmm.toAppData() = ClientPackage(
    billingType = this.billingType.toAppData(),
    endDateTime = this.endDateTime,
    grade = this.grade?.toAppData(),
    name = this.name,
    startDateTime = this.startDateTime,
    price = this.price,
    isTrialActive = this.isTrialActive,
    trialDays = this.trialDays,
    id = this.id
)

/**
 * This one is named toSchoolAppData rather than toAppData, unlike the other two search-result
 * mappers, so callers must use this name.
 */
fun SchoolSearchBooksOutputModelKmm.toSchoolAppData() = SchoolBookSearchResult(books.map { it.toAppData() })

fun SchoolSearchAuthorsOutputModelKmm.toAppData() = SchoolAuthorSearchResult(authors.map { it.toAppData() })

fun SchoolSearchSubjectOutputModelKmm.toAppData() = SchoolSubjectSearchResult(subjects.map { it.toAppData() })

/**
 * The query, the filter id lists and the paging values page and count are passed through
 * unchanged, with no defaults or checks applied here.
 */
fun SchoolSearchRequest.toKmm() = SchoolSearchInputModelKmm(
    authorIds = authorIds,
    editorIds = editorIds,
    query = query,
    publisherIds = publisherIds,
    sequenceIds = sequenceIds,
    subjectIds = subjectIds,
    gradeIds = gradeIds,
    page = page,
    count = count
)
