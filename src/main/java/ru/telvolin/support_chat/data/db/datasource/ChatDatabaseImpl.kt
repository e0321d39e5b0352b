/*
 * Room database definition: the annotation lists the entity classes stored as tables, and Room
 * generates the concrete subclass of this abstract class, which is also typed as
 * ChatDatabaseContract.
 */
package ru.telvolin.support_chat.data.db.datasource

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.telvolin.support_chat.AppealEntity
import ru.telvolin.support_chat.ButtonEntity
import ru.telvolin.support_chat.ButtonRecord
import ru.telvolin.support_chat.ChatDatabaseContract
import ru.telvolin.support_chat.ClientFileMessageEntity
import ru.telvolin.support_chat.ClientImageMessageEntity
import ru.telvolin.support_chat.BotTextMessageEntity
import ru.telvolin.support_chat.CommandMessage
import ru.telvolin.support_chat.DialogEntity
import ru.telvolin.support_chat.GreetingEntity
import ru.telvolin.support_chat.GroupFeaturesTypeHolder
import ru.telvolin.support_chat.OperatorFileMessageEntity
import ru.telvolin.support_chat.OperatorImageMessageEntity
import ru.telvolin.support_chat.OperatorTextMessageEntity
import ru.telvolin.support_chat.ServiceEntity
import ru.telvolin.support_chat.SurveyAnswer
import ru.telvolin.support_chat.SurveyEntity
import ru.telvolin.support_chat.UnsupportedEntity

/**
 * Changing any listed entity's schema requires raising version, since Room throws on open when the
 * schema changes while the version stays the same; exportSchema false writes no schema file.
 */
@Database(
    entities = [
        DialogEntity::class,
        ButtonRecord::class,
        GreetingEntity::class,
        CommandMessage::class,
        OperatorTextMessageEntity::class,
        ClientImageMessageEntity::class,
        ClientFileMessageEntity::class,
        OperatorImageMessageEntity::class,
        OperatorFileMessageEntity::class,
        SurveyEntity::class,
        SurveyAnswer::class,
        BotTextMessageEntity::class,
        ButtonEntity::class,
        UnsupportedEntity::class,
        AppealEntity::class,
        ServiceEntity::class
    ],
    version = 29,
    exportSchema = false
)
/**
 * Converters registered on the database apply to every entity and DAO in it.
 */
@TypeConverters(GroupFeaturesTypeHolder::class)
internal abstract class ChatDatabaseImpl: RoomDatabase(), ChatDatabaseContract
