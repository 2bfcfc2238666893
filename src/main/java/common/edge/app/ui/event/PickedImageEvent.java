/*
 * Immutable pair of a flag and a uri string, set once in the constructor and read from the public
 * final fields.
 */
package common.edge.app.ui.event;

/** Posted when an image was picked, with its uri. */
public class PickedImageEvent {
    public final boolean picked;
    public final String uri;

    public PickedImageEvent(boolean picked, String uri) {
        this.picked = picked;
        this.uri = uri;
    }
}
