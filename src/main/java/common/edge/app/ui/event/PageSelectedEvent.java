/*
 * Immutable carrier of the selected tab's position, which receivers read from the public final
 * field.
 */
package common.edge.app.ui.event;

/** Posted when a tab of the colour pager is selected. */
public class PageSelectedEvent {
    public final int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }
}
