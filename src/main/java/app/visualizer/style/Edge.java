/*
 * The four screen edges. BaseRenderer defaults its position to BOTTOM.
 */
package app.visualizer.style;

public enum Edge {
    TOP, BOTTOM, LEFT, RIGHT;
}
