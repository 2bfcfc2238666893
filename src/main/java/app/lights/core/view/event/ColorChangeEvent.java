/*
 * Carries a single final flag, set once in the constructor.
 */
package app.lights.core.view.event;

/** Posted on the event bus when the previewed effect or its colours change. */
public class ColorChangeEvent {
    public final boolean changed;

    public ColorChangeEvent(boolean changed) {
        this.changed = changed;
    }
}
