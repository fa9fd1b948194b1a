/*
 * Keeps the song catalogue in the SQLite table "songs", whose rows hold id, name, category,
 * favourite and showName. insertSongs fills the table with a fixed set of rows by calling
 * insertData once per row. The read methods filter by category, favourite flag, name or show name,
 * and turn each row into a String, an Item or a Songs object. addFavourites and removeFavourites
 * set the favourite flag to "1" or "0" by show name. The query methods share the projection array,
 * and its column order fixes the indexes that the cursor helpers read.
 */
package jalmebex.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jalmebex.adapter.Item;

/**
 * Data access for the "songs" table. Every method opens its own database handle from DbHelper and
 * closes it before returning, except deleteAllSongs, which leaves it open.
 */
public class SongHelper {

    /**
     * The column order here sets the cursor indexes used below: 0 id, 1 name, 2 category, 3
     * favourite, 4 showName. Reordering it would silently change what cursorToName,
     * cursorToShowName, getFavByName and getItemByCat return.
     */
    String[] projection = {
            "id",
            "name",
            "category",
            "favourite",
            "showName",
    };

    Context context;
    /**
     * One DbHelper is created per SongHelper, and each method asks it for a fresh database handle
     * instead of keeping one open between calls.
     */
    DbHelper mDbHelper;

    public SongHelper(Context context) {
        this.context = context;
        mDbHelper = new DbHelper(this.context);
    }

    /**
     * Makes 120 separate insertData calls, with labels "Ajnabi 1" to "Ajnabi 120" and category
     * strings "1" to "4". Each call opens and closes its own handle, and nothing wraps them in a
     * transaction. If one insert fails, the earlier rows stay, and calling the method again adds
     * another full set unless table constraints reject it.
     */
    public void insertSongs() {
        insertData(new Songs("opening", "1", "0", "Ajnabi 1"));
        insertData(new Songs("xylophone", "1", "0", "Ajnabi 2"));
        insertData(new Songs("applering", "1", "0", "Ajnabi 3"));
        insertData(new Songs("perfect", "1", "0", "Ajnabi 4"));
        insertData(new Songs("portland", "1", "0", "Ajnabi 5"));
        insertData(new Songs("noflavor", "1", "0", "Ajnabi 6"));
        insertData(new Songs("mrex", "1", "0", "Ajnabi 7"));
        insertData(new Songs("opening2", "1", "0", "Ajnabi 8"));
        insertData(new Songs("ormix", "1", "0", "Ajnabi 9"));
        insertData(new Songs("im", "1", "0", "Ajnabi 10"));
        insertData(new Songs("il", "1", "0", "Ajnabi 11"));
        insertData(new Songs("opening1", "1", "0", "Ajnabi 12"));
        insertData(new Songs("openingmix", "1", "0", "Ajnabi 13"));
        insertData(new Songs("atone", "1", "0", "Ajnabi 14"));
        insertData(new Songs("despacito", "1", "0", "Ajnabi 15"));
        insertData(new Songs("gooff", "1", "0", "Ajnabi 16"));
        insertData(new Songs("xo", "1", "0", "Ajnabi 17"));
        insertData(new Songs("humble", "1", "0", "Ajnabi 18"));
        insertData(new Songs("iletme", "1", "0", "Ajnabi 19"));
        insertData(new Songs("djdespacito", "2", "0", "Ajnabi 20"));
        insertData(new Songs("shape", "2", "0", "Ajnabi 21"));
        insertData(new Songs("wouldjump", "2", "0", "Ajnabi 22"));
        insertData(new Songs("getflow", "2", "0", "Ajnabi 23"));
        insertData(new Songs("fast", "2", "0", "Ajnabi 24"));

        insertData(new Songs("oldphone", "2", "0", "Ajnabi 25"));
        insertData(new Songs("amazed", "2", "0", "Ajnabi 26"));
        insertData(new Songs("banana", "2", "0", "Ajnabi 27"));
        insertData(new Songs("let", "2", "0", "Ajnabi 28"));
        insertData(new Songs("xy", "2", "0", "Ajnabi 29"));
        insertData(new Songs("tommorrow", "2", "0", "Ajnabi 30"));
        insertData(new Songs("behappy", "2", "0", "Ajnabi 31"));
        insertData(new Songs("bestmusical", "2", "0", "Ajnabi 32"));
        insertData(new Songs("jaiho", "2", "0", "Ajnabi 33"));
        insertData(new Songs("bytheseaside", "2", "0", "Ajnabi 34"));
        insertData(new Songs("circuit", "2", "0", "Ajnabi 35"));
        insertData(new Songs("darthvader", "2", "0", "Ajnabi 36"));
        insertData(new Songs("galaxy", "2", "0", "Ajnabi 37"));
        insertData(new Songs("jumppingdance", "2", "0", "Ajnabi 38"));
        insertData(new Songs("mili", "2", "0", "Ajnabi 39"));
        insertData(new Songs("nokia", "2", "0", "Ajnabi 40"));
        insertData(new Songs("oldsimple", "2", "0", "Ajnabi 41"));
        insertData(new Songs("police", "2", "0", "Ajnabi 42"));
        insertData(new Songs("zigzag", "2", "0", "Ajnabi 43"));
        insertData(new Songs("twinkle", "2", "0", "Ajnabi 44"));
        insertData(new Songs("drump", "3", "0", "Ajnabi 45"));
        insertData(new Songs("uplift", "3", "0", "Ajnabi 46"));
        insertData(new Songs("playtime", "3", "0", "Ajnabi 47"));
        insertData(new Songs("morning", "3", "0", "Ajnabi 48"));
        insertData(new Songs("tschaikowsky", "3", "0", "Ajnabi 49"));
        insertData(new Songs("silk", "3", "0", "Ajnabi 50"));
        insertData(new Songs("sencha", "3", "0", "Ajnabi 51"));
        insertData(new Songs("redbone", "3", "0", "Ajnabi 52"));
        insertData(new Songs("ascending", "3", "0", "Ajnabi 53"));
        insertData(new Songs("silentmusic", "3", "0", "Ajnabi 54"));
        insertData(new Songs("summer", "3", "0", "Ajnabi 55"));
        insertData(new Songs("oweme", "3", "0", "Ajnabi 56"));
        insertData(new Songs("brazil", "3", "0", "Ajnabi 57"));
        insertData(new Songs("ambiental", "3", "0", "Ajnabi 58"));
        insertData(new Songs("crystals", "3", "0", "Ajnabi 59"));
        insertData(new Songs("coldpyano", "3", "0", "Ajnabi 60"));
        insertData(new Songs("ingto", "3", "0", "Ajnabi 61"));
        insertData(new Songs("elegent", "3", "0", "Ajnabi 62"));
        insertData(new Songs("strum", "3", "0", "Ajnabi 63"));
        insertData(new Songs("cool", "3", "0", "Ajnabi 64"));
        insertData(new Songs("kishna", "3", "0", "Ajnabi 65"));
        insertData(new Songs("stone", "3", "0", "Ajnabi 66"));
        insertData(new Songs("sflute", "3", "0", "Ajnabi 67"));
        insertData(new Songs("li", "3", "0", "Ajnabi 68"));
        insertData(new Songs("ringtone", "3", "0", "Ajnabi 69"));
        insertData(new Songs("opazic", "3", "0", "Ajnabi 70"));
        insertData(new Songs("belltower", "3", "0", "Ajnabi 71"));
        insertData(new Songs("blues", "3", "0", "Ajnabi 72"));
        insertData(new Songs("bulletin", "3", "0", "Ajnabi 73"));
        insertData(new Songs("coldlife", "3", "0", "Ajnabi 74"));
        insertData(new Songs("constellation", "3", "0", "Ajnabi 75"));
        insertData(new Songs("cosmic", "3", "0", "Ajnabi 76"));
        insertData(new Songs("digitaltone", "3", "0", "Ajnabi 77"));
        insertData(new Songs("fabtingtong", "3", "0", "Ajnabi 78"));
        insertData(new Songs("frozen", "3", "0", "Ajnabi 79"));
        insertData(new Songs("galliard", "3", "0", "Ajnabi 80"));
        insertData(new Songs("harp", "3", "0", "Ajnabi 81"));
        insertData(new Songs("illusion", "3", "0", "Ajnabi 82"));
        insertData(new Songs("infinity", "3", "0", "Ajnabi 83"));
        insertData(new Songs("loclz", "3", "0", "Ajnabi 84"));
        insertData(new Songs("mixup", "3", "0", "Ajnabi 85"));
        insertData(new Songs("nice", "3", "0", "Ajnabi 86"));
        insertData(new Songs("nightowl", "3", "0", "Ajnabi 87"));
        insertData(new Songs("old", "3", "0", "Ajnabi 88"));
        insertData(new Songs("ring", "3", "0", "Ajnabi 89"));
        insertData(new Songs("pianoriff", "3", "0", "Ajnabi 90"));
        insertData(new Songs("popstar", "3", "0", "Ajnabi 91"));
        insertData(new Songs("radiate", "3", "0", "Ajnabi 92"));
        insertData(new Songs("robot", "3", "0", "Ajnabi 93"));
        insertData(new Songs("scifi", "3", "0", "Ajnabi 94"));
        insertData(new Songs("silkremix", "3", "0", "Ajnabi 95"));
        insertData(new Songs("tictoc", "3", "0", "Ajnabi 96"));
        insertData(new Songs("slowrise", "3", "0", "Ajnabi 97"));
        insertData(new Songs("summit", "3", "0", "Ajnabi 98"));
        insertData(new Songs("timba", "3", "0", "Ajnabi 99"));
        insertData(new Songs("timepassing", "3", "0", "Ajnabi 100"));
        insertData(new Songs("tiptip", "3", "0", "Ajnabi 101"));
        insertData(new Songs("trill", "3", "0", "Ajnabi 102"));
        insertData(new Songs("waves", "3", "0", "Ajnabi 103"));
        insertData(new Songs("apex", "4", "0", "Ajnabi 104"));
        insertData(new Songs("beacon", "4", "0", "Ajnabi 105"));
        insertData(new Songs("hillside", "4", "0", "Ajnabi 106"));
        insertData(new Songs("illuminate", "4", "0", "Ajnabi 107"));
        insertData(new Songs("presto", "4", "0", "Ajnabi 108"));
        insertData(new Songs("abstracts", "4", "0", "Ajnabi 109"));
        insertData(new Songs("radar", "4", "0", "Ajnabi 110"));
        insertData(new Songs("pinball", "4", "0", "Ajnabi 111"));
        insertData(new Songs("ripples", "4", "0", "Ajnabi 112"));
        insertData(new Songs("signal", "4", "0", "Ajnabi 113"));
        insertData(new Songs("sonar", "4", "0", "Ajnabi 114"));
        insertData(new Songs("stargaze", "4", "0", "Ajnabi 115"));
        insertData(new Songs("alarm", "4", "0", "Ajnabi 116"));
        insertData(new Songs("bark", "4", "0", "Ajnabi 117"));
        insertData(new Songs("duck", "4", "0", "Ajnabi 118"));
        insertData(new Songs("motorcycle", "4", "0", "Ajnabi 119"));
        insertData(new Songs("oldcarhorn", "4", "0", "Ajnabi 120"));
    }

    //inserting song Names to database
    public long insertData(Songs song) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; that value is
        // passed straight back to the caller.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Create a ContentValues object where column names are the keys,
        // and song attributes are the values.
        ContentValues values = new ContentValues();
        // All four columns are filled from the song's getters; id is not set here, so its value is
        // whatever the table assigns on insert.
        values.put("name", song.getName());
        values.put("category", song.getCategory());
        values.put("favourite", song.getFavourite());
        values.put("showName", song.getshowName());

        // Insert the new row, returning the row ID of the new row.
        long newRowId = db.insert("songs", null, values);

        // close database connection
        db.close();
        return newRowId;
    }

    /**
     * Returns the name column of every row whose category equals cat exactly, as bound text. There
     * is no ORDER BY, so the list comes back in whatever order SQLite yields the rows.
     */
    public ArrayList<String> getNameByCat(String cat) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category= ?";
        String[] catInQuery = {cat};
        Cursor cursor = db.query("songs", projection, selection, catInQuery,
                null, null,
                null);
        ArrayList<String> names = new ArrayList<>();
        // moveToFirst returns false on an empty result, so an unknown category gives an empty list
        // rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                names.add(cursorToName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        //close database connection
        db.close();
        return names;
    }

    /**
     * Same query shape as getNameByCat, but filtered on the favourite column. Passing "1" lists
     * the rows marked by addFavourites, and passing "0" lists the rest.
     */
    public ArrayList<String> getNameByFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "favourite= ?";
        String[] favInQuery = {fav};
        Cursor cursor = db.query("songs", projection, selection, favInQuery,
                null, null,
                null);
        ArrayList<String> names = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                names.add(cursorToName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        //close database connection
        db.close();
        return names;
    }

    /**
     * Uses the same favourite filter as getNameByFavourites but collects column 4, the show name,
     * so the two lists differ only in which column they read.
     */
    public ArrayList<String> getShowNameByFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "favourite= ?";
        String[] favInQuery = {fav};
        Cursor cursor = db.query("songs", projection, selection, favInQuery,
                null, null,
                null);
        ArrayList<String> names = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                names.add(cursorToShowName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        //close database connection
        db.close();
        return names;
    }

    /**
     * Looks up a single favourite flag by name. If several rows share the name, only the first
     * row's value is returned; if none match, the result is null.
     */
    public String getFavByName(String name) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "name= ?";
        String[] nameInQuery = {name};
        Cursor cursor = db.query("songs", projection, selection, nameInQuery,
                null, null,
                null);
        String fav = null;
        // Checking getCount first means moveToFirst and getString run only when a row exists;
        // otherwise fav stays null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            fav = cursor.getString(3);
        }
        cursor.close();
        //close database connection
        db.close();
        return fav;
    }

    /**
     * Maps a show name back to the name column, the same value that getItemByCat turns into a file
     * name. It returns null for an unknown show name, and the first match when there are
     * duplicates.
     */
    public String getNameByShowName(String showName) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "showName= ?";
        String[] nameInQuery = {showName};
        Cursor cursor = db.query("songs", projection, selection, nameInQuery,
                null, null,
                null);
        String songname = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            songname = cursor.getString(1);
        }
        cursor.close();
        //close database connection
        db.close();
        return songname;
    }

    /**
     * Mirrors getNameByCat but reads column 4, so it lists display labels instead of names for the
     * same category filter.
     */
    public ArrayList<String> getShowNameByCat(String cat) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category= ?";
        String[] catInQuery = {cat};
        Cursor cursor = db.query("songs", projection, selection, catInQuery,
                null, null,
                null);
        ArrayList<String> names = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                names.add(cursorToShowName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        //close database connection
        db.close();
        return names;
    }

    // Each item gets a hidden child item (view type 1) with the same show name and file name
    public ArrayList<Item> getItemByCat(String cat) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "category= ?";
        String[] catInQuery = {cat};
        Cursor cursor = db.query("songs", projection, selection, catInQuery,
                null, null,
                null);
        ArrayList<Item> items = new ArrayList<>();
        // viewType is never changed inside the loop, so every top-level item built here has view
        // type 0, while each child gets view type 1.
        int viewType = 0;
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String showName = cursor.getString(4);
                // The file name is the name column plus ".mp3"; for example, a name of "abc" gives
                // "abc.mp3". The show name itself never becomes part of the file name.
                String fileName = cursor.getString(1) + ".mp3";

                Item item = new Item(viewType, showName, fileName);
                // A new list is created for each item so that parents never share a children list;
                // each holds exactly one child.
                item.invisibleChildren = new ArrayList<Item>();
                item.invisibleChildren.add(new Item(1, showName, fileName));
                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        //close database connection
        db.close();
        return items;
    }

    /**
     * Sets favourite to "1" on every row whose show name equals the argument. An unknown name
     * updates zero rows silently.
     */
    public void addFavourites(String showName) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The flag is stored as the string "1", which is the value to pass to getNameByFavourites
        // or getShowNameByFavourites to list these rows.
        values.put("favourite", "1");

        // Which row to update, based on the show name
        String selection = "showName = ?";
        String[] selectionArgs = {showName};

        db.update(
                "songs",
                values,
                selection,
                selectionArgs);

        //close database connection
        db.close();

    }

    /**
     * Returns the stored favourite flag for a show name, or null when no row matches. Because it
     * keys on showName, like addFavourites and removeFavourites, its result shows which of those
     * two would change the row.
     */
    public String getFavByShowName(String showName) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "showName= ?";
        String[] nameInQuery = {showName};
        Cursor cursor = db.query("songs", projection, selection, nameInQuery,
                null, null,
                null);
        String songFavByShowName = null;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            songFavByShowName = cursor.getString(3);
        }
        cursor.close();
        //close database connection
        db.close();
        return songFavByShowName;
    }

    /**
     * The inverse of addFavourites: it writes "0" to every row with this show name. An unknown
     * name updates nothing and raises no error.
     */
    public void removeFavourites(String showName) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("favourite", "0");

        // Which row to update, based on the show name
        String selection = "showName = ?";
        String[] selectionArgs = {showName};

        db.update(
                "songs",
                values,
                selection,
                selectionArgs);

        //close database connection
        db.close();
    }

    //  Getting all songs
    public List<Songs> getAllSongs() {
        List<Songs> songsList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM songs";

        // This handle is opened writable, unlike the other readers.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Unlike the other readers, this uses rawQuery with SELECT * instead of the shared
        // projection. Its column order therefore comes from the table definition, and cursorToSong
        // depends on that order.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                songsList.add(cursorToSong(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return song list
        return songsList;
    }

    /**
     * Reads columns 0 to 3 by position and copies them into id, name, category and favourite; the
     * show name is not read into the Songs object. The cursor must already be positioned on a row.
     */
    Songs cursorToSong(Cursor c) {
        Songs song = new Songs();
        song.setID(c.getString(0));
        song.setName(c.getString(1));
        song.setCategory(c.getString(2));
        song.setFavourite(c.getString(3));

        return song;
    }

    /**
     * Index 1 is name in the projection order, so this helper is only correct for cursors built
     * from projection.
     */
    String cursorToName(Cursor c) {
        return c.getString(1);
    }

    /**
     * Index 4 is showName in the projection order; a cursor with fewer columns would make
     * getString throw.
     */
    String cursorToShowName(Cursor c) {
        return c.getString(4);
    }

    /**
     * A null where clause removes every row in the table. The int that delete returns is autoboxed
     * into the Integer result.
     */
    public Integer deleteAllSongs() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        return db.delete("songs", null, null);
    }
}
