/*
 * Binds a SurveyEntity into an insert-or-replace on survey, converting its SurveyType to stored
 * text inline. The SurveyDao given at construction is only dereferenced during each bind, never
 * called.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SurveyInsertionAdapter extends EntityInsertionAdapter {
    public final SurveyDao converter;

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        SurveyEntity surveyEntity = (SurveyEntity) value;
        statement.bindString(1, surveyEntity.userKey);
        statement.bindString(2, surveyEntity.id);
        SurveyDao surveyDao = this.converter;
        SurveyType surveyType = surveyEntity.questionType;
        // Throws NullPointerException if the converter is null.
        surveyDao.getClass();
        // Mapping rests on enum declaration order: ordinal 0 stores NPS, 1 stores FCR, 2 stores
        // MESSAGE, and any other throws. Example: an FCR question binds FCR at index 3. Reordering
        // SurveyType would change the stored values.
        int ordinal = surveyType.ordinal();
        String questionType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + surveyType);
                }
                questionType = "MESSAGE";
            } else {
                questionType = "FCR";
            }
        } else {
            questionType = "NPS";
        }
        statement.bindString(3, questionType);
        statement.bindString(4, surveyEntity.question);
        statement.bindString(5, surveyEntity.dateEnd);
        // Optional counts bind SQL NULL when absent instead of 0.
        Integer questionNumber = surveyEntity.questionNumber;
        if (questionNumber == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, questionNumber.intValue());
        }
        Integer questionQuantity = surveyEntity.questionQuantity;
        if (questionQuantity == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, questionQuantity.intValue());
        }
        statement.bindLong(8, surveyEntity.sendAt);
        // Booleans are stored as 1 or 0.
        statement.bindLong(9, surveyEntity.isNew ? 1L : 0L);
    }

    public SurveyInsertionAdapter(SurveyDao surveyDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.converter = surveyDao;
    }

    @Override
    public final String createQuery() {
        // The column order here fixes bind indices 1 to 9 above; both must change together.
        return "INSERT OR REPLACE INTO `survey` (`user_key`,`id`,`question_type`,`question`,`date_end`,`question_number`,`question_quantity`,`send_at`,`is_new`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
