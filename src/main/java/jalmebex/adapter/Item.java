package jalmebex.adapter;

import java.util.List;

/**
 * One entry of a category list: the app's list adapter reads its view type, show name and audio
 * file name, and expands invisibleChildren in place.
 */
public class Item {

    public int type;
    public String showName;
    public String fileName;
    /**
     * Null until set; category items get one type-1 child repeating their show and file name.
     */
    public List<Item> invisibleChildren;

    public Item(int type, String showName, String fileName) {
        this.type = type;
        this.showName = showName;
        this.fileName = fileName;
    }
}
