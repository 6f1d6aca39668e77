package quanevia.ui.cdv.view;

import javax.swing.Action;

/**
 * <p>
 * The interface for receiving view type menu events.
 */
public interface ViewTypeMenuListener {

    /**
     * Called with the Action of the view type menu item that fired.
     */
    public void viewTypeMenuEvent(Action action);



}
