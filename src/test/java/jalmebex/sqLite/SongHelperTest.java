/*
 * Checks SongHelper on a Robolectric application context. Each test seeds the songs table with
 * insertSongs and then reads it back by category, show name, file name or favourite flag. The
 * fixed counts (19, 25, 59 and 17 for categories 1 to 4, 120 in all) and sample rows pin the seed
 * data, so changing that list means changing these numbers.
 */
package jalmebex.sqLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import jalmebex.adapter.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongHelperTest {

    private SongHelper helper;

    @Before
    public void setUp() {
        // A new helper is built before each test, and every test calls insertSongs itself before
        // reading.
        helper = new SongHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void insertSongsSeedsEveryCategoryWithNoFavourites() {
        helper.insertSongs();

        assertEquals(19, helper.getNameByCat("1").size());
        assertEquals(25, helper.getNameByCat("2").size());
        assertEquals(59, helper.getNameByCat("3").size());
        assertEquals(17, helper.getNameByCat("4").size());
        assertEquals(120, helper.getNameByFavourites("0").size());
        assertTrue(helper.getNameByFavourites("1").isEmpty());
        // insertData returns the new row id, and after the 120 seeded rows the next AUTOINCREMENT
        // id is 121.
        assertEquals(121, helper.insertData(new Songs("extra", "4", "0", "Extra")));
    }

    @Test
    public void categoryListsKeepOneOrder() {
        helper.insertSongs();

        List<String> names = helper.getNameByCat("4");
        List<String> showNames = helper.getShowNameByCat("4");
        // Index i in all three lists must refer to the same song, so the queries have to return
        // rows in one order.
        List<Item> items = helper.getItemByCat("4");
        assertEquals(names.size(), showNames.size());
        assertEquals(names.size(), items.size());
        assertEquals("apex", names.get(0));
        assertEquals("Ajnabi 104", showNames.get(0));
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), helper.getNameByShowName(showNames.get(i)));
            Item item = items.get(i);
            assertEquals(0, item.type);
            assertEquals(showNames.get(i), item.showName);
            // Item file names add the .mp3 extension that the name column lacks, so apex becomes
            // apex.mp3.
            assertEquals(names.get(i) + ".mp3", item.fileName);
            // Each item has exactly one hidden child of type 1 that repeats its show name and file
            // name.
            assertEquals(1, item.invisibleChildren.size());
            Item child = item.invisibleChildren.get(0);
            assertEquals(1, child.type);
            assertEquals(item.showName, child.showName);
            assertEquals(item.fileName, child.fileName);
        }
    }

    @Test
    public void favouriteIsAddedAndRemovedByShowName() {
        helper.insertSongs();

        // Ajnabi 21 maps to the file shape, so the flag reads "1" by either key.
        helper.addFavourites("Ajnabi 21");
        assertEquals("1", helper.getFavByShowName("Ajnabi 21"));
        assertEquals("1", helper.getFavByName("shape"));
        assertEquals(List.of("shape"), helper.getNameByFavourites("1"));
        assertEquals(List.of("Ajnabi 21"), helper.getShowNameByFavourites("1"));

        // Removing sets the flag back to "0" and keeps the row.
        helper.removeFavourites("Ajnabi 21");
        assertEquals("0", helper.getFavByShowName("Ajnabi 21"));
        assertTrue(helper.getShowNameByFavourites("1").isEmpty());
    }

    @Test
    public void showNameResolvesToFile() {
        helper.insertSongs();

        assertEquals("oldcarhorn", helper.getNameByShowName("Ajnabi 120"));
    }

    @Test
    public void getAllSongsListsEveryRow() {
        helper.insertSongs();

        List<Songs> all = helper.getAllSongs();
        assertEquals(120, all.size());
        Songs first = all.get(0);
        assertEquals("opening", first.getName());
        assertEquals("1", first.getCategory());
        assertEquals("0", first.getFavourite());
        // Rows come back in seed order, from opening in category 1 to oldcarhorn in category 4.
        assertEquals("oldcarhorn", all.get(119).getName());
        assertEquals("4", all.get(119).getCategory());
    }

    @Test
    public void deleteAllSongsEmptiesTableAndReseedingRestoresIt() {
        helper.insertSongs();
        helper.addFavourites("Ajnabi 1");

        // The delete returns the count of removed rows, which is all 120.
        assertEquals(Integer.valueOf(120), helper.deleteAllSongs());
        assertTrue(helper.getAllSongs().isEmpty());

        // Reseeding starts every row at "0", so the earlier favourite on Ajnabi 1 is gone.
        helper.insertSongs();
        assertEquals(120, helper.getNameByFavourites("0").size());
        assertEquals("0", helper.getFavByShowName("Ajnabi 1"));
    }

    @Test
    public void unknownCategoryNameOrShowNameFindsNothing() {
        helper.insertSongs();

        // Category 5 is not seeded, so list queries give empty lists and single-value lookups give
        // null.
        assertTrue(helper.getNameByCat("5").isEmpty());
        assertTrue(helper.getShowNameByCat("5").isEmpty());
        assertTrue(helper.getItemByCat("5").isEmpty());
        assertNull(helper.getNameByShowName("Ajnabi 121"));
        assertNull(helper.getFavByShowName("Ajnabi 121"));
        assertNull(helper.getFavByName("nosuchfile"));

        // An unknown show name changes no row and throws nothing.
        helper.addFavourites("Ajnabi 121");
        assertTrue(helper.getNameByFavourites("1").isEmpty());
    }
}
