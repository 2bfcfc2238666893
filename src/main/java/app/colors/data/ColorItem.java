/*
 * Holds one color preset: an id, three color strings and an int type, and only the type can be
 * changed after construction.
 */
package app.colors.data;

public class ColorItem {
    private String color1;

    private String color2;

    private String color3;

    private long id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The list adapter shows a remove icon when this is 3 and an add icon otherwise, and the
     * default presets are all created with 1.
     */
    private int type;

    public ColorItem(long id, String color1, String color2, String color3, int type) {
        this.id = id;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.type = type;
    }

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }

    public String getColor3() {
        return color3;
    }

    public long getId() {
        return id;
    }
}
