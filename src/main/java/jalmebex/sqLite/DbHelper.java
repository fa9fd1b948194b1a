package jalmebex.sqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the ringtone database and creates its "songs" table. The column order matters: SongHelper
 * reads "SELECT * FROM songs" by position (0 id, 1 name, 2 category, 3 favourite, 4 showName).
 */
public class DbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "songs.db";
    public static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id autoincrements, so after the 120 seeded rows the next insert gets id 121.
        db.execSQL("CREATE TABLE songs (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "category TEXT, favourite TEXT, showName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and every favourite with it; onCreate rebuilds it
        // empty.
        db.execSQL("DROP TABLE IF EXISTS songs");
        onCreate(db);
    }
}
