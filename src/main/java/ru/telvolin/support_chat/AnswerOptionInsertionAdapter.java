/*
 * Binds one SurveyAnswer to an insert into answer_option, where a row with a clashing key is
 * replaced instead of failing. Room compiles the query from createQuery, then calls bind for each
 * entity.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnswerOptionInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        SurveyAnswer surveyAnswer = (SurveyAnswer) value;
        Long id = surveyAnswer.getParentId();
        // A missing parent id is stored as SQL NULL rather than as a number.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
        // The four string columns are bound without null checks, so these getters must return
        // values.
        statement.bindString(2, surveyAnswer.getSurveyId());
        statement.bindString(3, surveyAnswer.getUserKey());
        statement.bindString(4, surveyAnswer.getAnswerNumber());
        statement.bindString(5, surveyAnswer.getDescription());
    }

    public AnswerOptionInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `answer_option` (`id`,`survey_id`,`user_key`,`answer_number`,`description`) VALUES (?,?,?,?,?)";
    }
}
