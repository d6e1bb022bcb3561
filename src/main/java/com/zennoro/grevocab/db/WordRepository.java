/*
 * Reads and updates vocabulary words and question sets in the database behind DatabaseHelper, and
 * keeps page positions in a SharedPreferences file. Each query method creates its own
 * DatabaseHelper, opens it, builds SQL by string concatenation, maps cursor rows by column index
 * into Word, ModelTestItem or DetailedWordItem objects, and closes the helper before returning.
 * Before search text goes into a LIKE prefix pattern or a comparison, its single quotes are
 * doubled. Word lists leave out rows whose word is empty text.
 */
package com.zennoro.grevocab.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.zennoro.grevocab.data.DatabaseHelper;
import com.zennoro.grevocab.modeltests.DetailedWordItem;
import com.zennoro.grevocab.modeltests.ModelTestItem;

import java.util.ArrayList;
import java.util.List;

public class WordRepository {
    private Context context;

    public WordRepository(Context context) {
        this.context = context;
    }

    /**
     * Builds the per-item preference key; for example, id "7" gives "WORD_PAGE7".
     */
    public String prefKey(String id) {
        return "WORD_PAGE" + id;
    }

    /**
     * Sets isfavor to 1; an id that matches no row changes nothing and raises no error.
     */
    public void markFavorite(int wordId) {
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.openDatabase();
        String sql = "UPDATE words_new SET isfavor=1 WHERE _id=" + wordId;
        helper.execSql(sql);
        helper.close();
    }

    public void savePage(String id, int page) {
        SharedPreferences prefs = context.getSharedPreferences("WORD_PAGE", Context.MODE_PRIVATE);
        String key = prefKey(id);
        SharedPreferences.Editor editor = prefs.edit();
        // The value is stored under the key from prefKey, the same key getPage reads, and commit
        // writes it synchronously.
        editor.putInt(key, page);
        editor.commit();
    }

    /**
     * Returns null when no row has the given _id; otherwise all seven selected columns are copied
     * into a new Word.
     */
    public Word getWordById(int wordId) {
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.openDatabase();
        String sql = "SELECT _id,word,definition,sentence,isfavor,antonyms,type FROM words_new WHERE _id=" + wordId;
        Cursor cursor = helper.rawQuery(sql);
        // On an empty result moveToFirst leaves the cursor after the last row, so isAfterLast
        // serves as the no-match test.
        cursor.moveToFirst();
        Word word = null;
        if (!cursor.isAfterLast()) {
            word = new Word();
            word.id = cursor.getInt(0);
            word.word = cursor.getString(1);
            word.definition = cursor.getString(2);
            word.sentence = cursor.getString(3);
            word.isFavor = cursor.getInt(4);
            word.antonyms = cursor.getString(5);
            word.type = cursor.getString(6);
        }
        helper.close();
        return word;
    }

    /**
     * Prefix search ordered by word: "ab" becomes LIKE 'ab%', and "o'clock" becomes 'o''clock%'.
     * String.valueOf turns a null argument into the text "null", so null searches for words
     * starting with those letters.
     */
    public List searchWords(String s) {
        ArrayList arrayList = new ArrayList();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        String sql = "SELECT _id,word,definition,isfavor FROM words_new WHERE word LIKE '" + String.valueOf(s).replace("'", "''") + "%' order by word";
        Cursor cursor = databaseHelper.rawQuery(sql);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Word word = new Word();
            word.id = cursor.getInt(0);
            word.word = cursor.getString(1);
            word.definition = cursor.getString(2);
            word.isFavor = cursor.getInt(3);
            // Rows with an empty word are skipped, so the list can be shorter than the result set.
            if (!word.word.equals("")) {
                arrayList.add(word);
            }
            cursor.moveToNext();
        }
        databaseHelper.close();
        return arrayList;
    }

    public List searchFavorites(String s) {
        ArrayList arrayList = new ArrayList();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        Cursor cursor = null;
        // For null or empty text every favourite is listed; the filtered query built just below is
        // then never run because the cursor is already set.
        if(TextUtils.isEmpty(s)){
            String sql = "SELECT _id,word,definition,isfavor FROM words_new WHERE isfavor=1 order by word";
            cursor = databaseHelper.rawQuery(sql);
            cursor.moveToFirst();
        }
        // isEmpty has already handled null, so the String.valueOf wrapper here only matters when
        // the text is non-empty, where it has no effect.
        String sql = "SELECT _id,word,definition,isfavor FROM words_new WHERE word LIKE '" + String.valueOf(s).replace("'", "''") + "%' AND isfavor=1 order by word";
        if (cursor == null) {
            cursor = databaseHelper.rawQuery(sql);
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Word word = new Word();
            word.id = cursor.getInt(0);
            word.word = cursor.getString(1);
            word.definition = cursor.getString(2);
            word.isFavor = cursor.getInt(3);
            if (!word.word.equals("")) {
                arrayList.add(word);
            }
            cursor.moveToNext();
        }
        databaseHelper.close();
        return arrayList;
    }

    public void markNotFavorite(int wordId) {
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.openDatabase();
        // Unmarking writes 2 rather than 0, so rows that are not favourites can hold either value,
        // and only 1 means favourite.
        String sql = "UPDATE words_new SET isfavor=2 WHERE _id=" + wordId;
        helper.execSql(sql);
        helper.close();
    }

    /**
     * Returns column 1 of the last matching row, or an empty string when no row has that idText.
     */
    public String getRcText(int idText) {
        String s = "";
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        String sql = "SELECT * FROM RC_Text where idText =" + idText;
        Cursor cursor = databaseHelper.rawQuery(sql);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            s = cursor.getString(1);
            cursor.moveToNext();
        }
        databaseHelper.close();
        return s;
    }

    public List getHighFrequentWords(String s) {
        ArrayList arrayList = new ArrayList();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        Cursor cursor = null;
        String sql;
        // Null or empty text lists every row with highfrequent=1; otherwise the prefix filter is
        // added. Because isEmpty has already caught null, s.replace here cannot see a null.
        if(TextUtils.isEmpty(s)){
            sql = "SELECT _id,word,definition,isfavor FROM words_new WHERE highfrequent=1 order by word";
            cursor = databaseHelper.rawQuery(sql);
            cursor.moveToFirst();
        } else {
            sql = "SELECT _id,word,definition,isfavor FROM words_new WHERE word LIKE '" + s.replace("'", "''") + "%' AND highfrequent=1 order by word";
            cursor = databaseHelper.rawQuery(sql);
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Word word = new Word();
            word.id = cursor.getInt(0);
            word.word = cursor.getString(1);
            word.definition = cursor.getString(2);
            word.isFavor = cursor.getInt(3);
            if (!word.word.equals("")) {
                arrayList.add(word);
            }
            cursor.moveToNext();
        }
        databaseHelper.close();
        return arrayList;
    }

    public int getPage(String id){
        SharedPreferences prefs = context.getSharedPreferences("WORD_PAGE", Context.MODE_PRIVATE);
        // Returns 0 when nothing has been saved for this id.
        return prefs.contains(prefKey(id)) ? prefs.getInt(prefKey(id), 0):0;
    }

    /**
     * Returns the first word that sorts strictly after the given one, or null at the end of the
     * table; with rows "abate" and "abhor", for example, "abate" gives "abhor".
     */
    public Word getNextWord(String word) {
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        String sql = "SELECT _id,word,definition,sentence,isfavor,antonyms,type FROM words_new WHERE word>'" + String.valueOf(word).replace("'", "''") + "'" + " ORDER BY word ASC limit 1";
        Cursor cursor = databaseHelper.rawQuery(sql);
        cursor.moveToFirst();
        Word nextWord = null;
        if (!cursor.isAfterLast()) {
            nextWord = new Word();
            nextWord.id = cursor.getInt(0);
            nextWord.word = cursor.getString(1);
            nextWord.definition = cursor.getString(2);
            nextWord.sentence = cursor.getString(3);
            nextWord.isFavor = cursor.getInt(4);
            nextWord.antonyms = cursor.getString(5);
            nextWord.type = cursor.getString(6);
        }
        databaseHelper.close();
        return nextWord;
    }

    public Word getPreviousWord(String word) {
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        // This mirrors getNextWord: it takes the greatest word strictly below the given one, and
        // returns null at the start of the table.
        String sql = "SELECT _id,word,definition,sentence,isfavor,antonyms,type FROM words_new WHERE word<'" + String.valueOf(word).replace("'", "''") + "'" + " ORDER BY word DESC limit 1";
        Cursor cursor = databaseHelper.rawQuery(sql);
        cursor.moveToFirst();
        Word previousWord = null;
        if (!cursor.isAfterLast()) {
            previousWord = new Word();
            previousWord.id = cursor.getInt(0);
            previousWord.word = cursor.getString(1);
            previousWord.definition = cursor.getString(2);
            previousWord.sentence = cursor.getString(3);
            previousWord.isFavor = cursor.getInt(4);
            previousWord.antonyms = cursor.getString(5);
            previousWord.type = cursor.getString(6);
        }
        databaseHelper.close();
        return previousWord;
    }

    public List searchWordsIfNotEmpty(String s) {
        ArrayList arrayList = new ArrayList();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        Cursor cursor = null;
        // Unlike searchWords, null or empty text runs no query and returns an empty list; the null
        // check in the loop condition covers that case.
        if(!TextUtils.isEmpty(s)) {
            String sql = "SELECT _id,word,definition,isfavor FROM words_new WHERE word LIKE '" + s.replace("'", "''") + "%' order by word";
            cursor = databaseHelper.rawQuery(sql);
            cursor.moveToFirst();
        }
        while (cursor != null && !cursor.isAfterLast()) {
            Word word = new Word();
            word.id = cursor.getInt(0);
            word.word = cursor.getString(1);
            word.definition = cursor.getString(2);
            word.isFavor = cursor.getInt(3);
            if (!word.word.equals("")) {
                arrayList.add(word);
            }
            cursor.moveToNext();
        }
        databaseHelper.close();
        return arrayList;
    }

    public List loadWordItems(String table) {
        ArrayList arrayList = new ArrayList();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        // The table name is inserted unquoted, so it must be a plain table name. The columns are
        // read by position, so the table's column order must match the indexes below.
        String sql = "SELECT * FROM " + table;
        Cursor cursor = databaseHelper.rawQuery(sql);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ModelTestItem modelTestItem = new ModelTestItem();
            modelTestItem.id = cursor.getInt(0);
            modelTestItem.header = cursor.getString(1);
            // Column 3 is skipped; columns 4 to 8 hold the five options, 9 the answer and 10 the
            // explanation.
            modelTestItem.question = cursor.getString(2);
            modelTestItem.option1 = cursor.getString(4);
            modelTestItem.option2 = cursor.getString(5);
            modelTestItem.option3 = cursor.getString(6);
            modelTestItem.option4 = cursor.getString(7);
            modelTestItem.option5 = cursor.getString(8);
            modelTestItem.answer = cursor.getString(9);
            modelTestItem.explanation = cursor.getString(10);
            arrayList.add(modelTestItem);
            cursor.moveToNext();
        }
        databaseHelper.close();
        return arrayList;
    }

    public List loadExampleItems(String table) {
        ArrayList arrayList = new ArrayList();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        String sql = "SELECT * FROM " + table;
        Cursor cursor = databaseHelper.rawQuery(sql);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ModelTestItem modelTestItem = new ModelTestItem();
            modelTestItem.id = cursor.getInt(0);
            // This layout has no header: column 1 is the question, columns 2 to 7 hold six
            // options, 8 the answer and 9 the explanation.
            modelTestItem.question = cursor.getString(1);
            modelTestItem.option1 = cursor.getString(2);
            modelTestItem.option2 = cursor.getString(3);
            modelTestItem.option3 = cursor.getString(4);
            modelTestItem.option4 = cursor.getString(5);
            modelTestItem.option5 = cursor.getString(6);
            modelTestItem.option6 = cursor.getString(7);
            modelTestItem.answer = cursor.getString(8);
            modelTestItem.explanation = cursor.getString(9);
            arrayList.add(modelTestItem);
            cursor.moveToNext();
        }
        databaseHelper.close();
        return arrayList;
    }

    public List loadTaggedItems(String table) {
        ArrayList arrayList = new ArrayList();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        String sql = "SELECT * FROM " + table;
        Cursor cursor = databaseHelper.rawQuery(sql);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ModelTestItem modelTestItem = new ModelTestItem();
            modelTestItem.id = cursor.getInt(0);
            modelTestItem.question = cursor.getString(1);
            // Column 2 holds the question detail and column 10 the passage id, read as an int.
            modelTestItem.questionDetail = cursor.getString(2);
            modelTestItem.option1 = cursor.getString(3);
            modelTestItem.option2 = cursor.getString(4);
            modelTestItem.option3 = cursor.getString(5);
            modelTestItem.option4 = cursor.getString(6);
            modelTestItem.option5 = cursor.getString(7);
            modelTestItem.answer = cursor.getString(8);
            modelTestItem.explanation = cursor.getString(9);
            modelTestItem.passageId = cursor.getInt(10);
            arrayList.add(modelTestItem);
            cursor.moveToNext();
        }
        databaseHelper.close();
        return arrayList;
    }

    public List loadSplitItems(String table) {
        ArrayList arrayList = new ArrayList();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        String sql = "SELECT * FROM " + table;
        Cursor cursor = databaseHelper.rawQuery(sql);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ModelTestItem modelTestItem = new ModelTestItem();
            modelTestItem.id = cursor.getInt(0);
            modelTestItem.question = cursor.getString(1);
            String sentence = cursor.getString(2);
            // Column 2 holds the options joined by '#', and each piece loses its first 8
            // characters; for example "12345678alpha#12345678beta#..." gives "alpha", "beta" and
            // so on. There must be at least five pieces of at least 8 characters each, or an index
            // exception is thrown; any pieces after the fifth are ignored.
            String[] split = sentence.split("#");
            modelTestItem.option1 = split[0].substring(8);
            modelTestItem.option2 = split[1].substring(8);
            modelTestItem.option3 = split[2].substring(8);
            modelTestItem.option4 = split[3].substring(8);
            modelTestItem.option5 = split[4].substring(8);
            modelTestItem.answer = cursor.getString(3);
            modelTestItem.explanation = cursor.getString(4);
            arrayList.add(modelTestItem);
            cursor.moveToNext();
        }
        databaseHelper.close();
        return arrayList;
    }

    public List loadDetailedItems(String table) {
        ArrayList arrayList = new ArrayList();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        databaseHelper.openDatabase();
        String sql = "SELECT * FROM " + table;
        Cursor cursor = databaseHelper.rawQuery(sql);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DetailedWordItem detailedWordItem = new DetailedWordItem();
            detailedWordItem.id = cursor.getInt(0);
            detailedWordItem.question = cursor.getString(1);
            String sentence = cursor.getString(2);
            // Columns 2 and 3 each hold five '#'-separated choices with the same 8-character
            // prefix removed, filling the choice1x and choice2x fields in that order.
            String[] split = sentence.split("#");
            detailedWordItem.choice11 = split[0].substring(8);
            detailedWordItem.choice12 = split[1].substring(8);
            detailedWordItem.choice13 = split[2].substring(8);
            detailedWordItem.choice14 = split[3].substring(8);
            detailedWordItem.choice15 = split[4].substring(8);
            String expression = cursor.getString(3);
            String[] splitE = expression.split("#");
            detailedWordItem.choice21 = splitE[0].substring(8);
            detailedWordItem.choice22 = splitE[1].substring(8);
            detailedWordItem.choice23 = splitE[2].substring(8);
            detailedWordItem.choice24 = splitE[3].substring(8);
            detailedWordItem.choice25 = splitE[4].substring(8);
            // Because two columns hold choices, the answer and explanation move to columns 4 and
            // 5.
            detailedWordItem.answer = cursor.getString(4);
            detailedWordItem.explanation = cursor.getString(5);
            arrayList.add(detailedWordItem);
            cursor.moveToNext();
        }
        databaseHelper.close();
        return arrayList;
    }
}
