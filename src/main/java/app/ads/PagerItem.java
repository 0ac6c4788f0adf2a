package app.ads;

/**
 * One item of a pager page (e.g. a reminder): title, date, colour and id.
 */
public class PagerItem {

    private final String title;
    private final long date;
    private final int color;
    private final int id;
    private final boolean isNew;

    /**
     * All fields are final, so an item can't change after it is made.
     */
    public PagerItem(String title, long date, int color, int id, boolean isNew) {
        this.title = title;
        this.date = date;
        this.color = color;
        this.id = id;
        this.isNew = isNew;
    }

    public String getTitle() {
        return title;
    }

    public long getDate() {
        return date;
    }

    public int getColor() {
        return color;
    }

    public int getId() {
        return id;
    }
}
