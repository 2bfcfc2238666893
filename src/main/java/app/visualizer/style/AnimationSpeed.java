/*
 * One speed constant, SLOW, which BaseRenderer holds by default.
 */
package app.visualizer.style;

public enum AnimationSpeed {
    SLOW
}
