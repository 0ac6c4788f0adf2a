/*
 * Holds one list entry (title, description, rating, phone number, type and image color), exposing
 * each field only through a getter, with toString printing all six fields for logging.
 */
package app.ads;

public class ABListItem {

    private String title;
    private String description;
    private int rating;
    private String  phoneNumber;
    private int type;
    private int imageColor;


    public int getRating() {
        return rating;
    }

    public int getImageColor() {
        return imageColor;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are printed bare, so a null title
        // prints as title='null'.
        return "ABListItem{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", rating=" + rating +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", type=" + type +
                ", imageColor=" + imageColor +
                '}';
    }
}
