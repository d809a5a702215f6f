/*
 * Keeps a local list of favorites in a SQLite table, one row per save, with an autoincrement id
 * and slug, title, type and poster as text. SQLiteOpenHelper opens favorite.db lazily at schema
 * version 1, and the three public methods look up, add and remove rows by slug.
 */
package solvarel.fabina.app.extras;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbManager extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "favorite";
    public static final String _ID = "id";
    public static final String COLUMN_SLUG = "slug";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_POSTER = "poster";
    private static final String SQL_CREATE_BOOKMARKS =
            "CREATE TABLE " + TABLE_NAME + " ( " +
                    _ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COLUMN_SLUG + " TEXT," +
                    COLUMN_TITLE + " TEXT," +
                    COLUMN_TYPE + " TEXT," +
                    COLUMN_POSTER + " TEXT" +
                    ")";
    private static final String SQL_DELETE_BOOKMARKS =
            "DROP TABLE IF EXISTS " + TABLE_NAME;
    public DbManager(Context context) {
        super(context, "favorite.db", null,1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_BOOKMARKS);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DELETE_BOOKMARKS);
        onCreate(db);
    }
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
    public boolean isSaved(String slug){
        SQLiteDatabase database = this.getReadableDatabase();
        // String.valueOf turns a null slug into the text "null", which is then matched literally.
        Cursor cursor = database.rawQuery("select * from "+TABLE_NAME+" where slug = ?",new String[]{String.valueOf(slug)});
        try  {
            if (cursor != null) cursor.moveToFirst();
            // Returns true when at least one row has the slug; any exception is swallowed and
            // reads as false.
            if (cursor.isAfterLast() || cursor.getCount() <= 0) {
                cursor.close();
                return false;
            }
            else {
                cursor.close();
                return true;
            }
        } catch (Exception ignored){
        }
        return  false;
    }
    /**
     * Nothing checks for an existing row, so saving the same slug twice leaves two rows.
     */
    public boolean SaveIt(String slug,String title,String poster,String type){
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_SLUG,slug);
        contentValues.put(COLUMN_TITLE,title);
        contentValues.put(COLUMN_TYPE,type);
        contentValues.put(COLUMN_POSTER,poster);
        // insert returns -1 on failure, which is reported as false.
        return  database.insert(TABLE_NAME,null,contentValues) != -1;
    }
    public boolean UnSave(String slug){
        SQLiteDatabase database = this.getWritableDatabase();
        // Deletes every row with the slug, and is true only when at least one row was removed.
        return  database.delete(TABLE_NAME,COLUMN_SLUG+" = ?",new String[]{String.valueOf(slug)}) > 0;
    }
}
