/*
 * Holds one pack's name, which is Glide's load model and the text matched against the stored pack,
 * plus a mutable selected flag that drives the cell's check icon.
 */
package com.solvirio.lightingcolor.ui.edgepack.model;

public class EdgePackItem {
    private String name;
    private boolean selected;

    public EdgePackItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
