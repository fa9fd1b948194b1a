/*
 * Holds one songs row as plain strings, including the id. The four-argument constructor is what
 * the tests pass to insertData, and getAllSongs hands these back with name, category and favourite
 * filled.
 */
package jalmebex.sqLite;

/**
 * One row of the "songs" table: file name, category, favourite flag ("1" or "0") and show name.
 */
public class Songs {

    /**
     * Kept as text, and setID is the only way to set it.
     */
    private String id;
    private String name;
    private String category;
    private String favourite;
    private String showName;

    public Songs() {
    }

    public Songs(String name, String category, String favourite, String showName) {
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    /**
     * Only the four-argument constructor sets showName, so a Songs built empty and filled by
     * setters returns null here.
     */
    public String getshowName() {
        return showName;
    }
}
