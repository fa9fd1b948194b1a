package jalmebex.sqLite;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example, not a test: does the app's part against SongHelper and prints what the database gives.
 * Run with: mvn -q test -Dtest=SongHelperExample
 */
@RunWith(RobolectricTestRunner.class)
public class SongHelperExample {

    @Test
    public void run() {
        SongHelper songs = new SongHelper(RuntimeEnvironment.getApplication());
        // Seeds all 120 rows; without it the lists below are empty.
        songs.insertSongs();

        List<String> showNames = songs.getShowNameByCat("4");
        List<String> files = songs.getNameByCat("4");
        System.out.println("Category 4:");
        // Show names and file names come from separate queries and are paired by index, so both
        // must return rows in one order.
        for (int i = 0; i < showNames.size(); i++) {
            System.out.println("  " + showNames.get(i) + " -> " + files.get(i) + ".mp3");
        }

        // Favourites are set by show name, not by file name.
        songs.addFavourites("Ajnabi 108");
        System.out.println("Favourites: " + songs.getShowNameByFavourites("1"));
        System.out.println("Ajnabi 108 plays " + songs.getNameByShowName("Ajnabi 108") + ".mp3");
    }
}
