/*
 * Two paint styles, outline or fill, with no behaviour attached.
 */
package app.visualizer.style;

public enum PaintStyle {
    OUTLINE, FILL
}
