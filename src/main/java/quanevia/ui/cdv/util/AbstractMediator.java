package quanevia.ui.cdv.util;

/**
 *  The mediator pattern will be used to decouple the plot and parameter
 *  panel widgets. Or as close to a decoupling as we can get. For instance
 *  drawing the axes definition (e.g. choosing freq vs visibility
 *  amplitude) needs both the xAxisPanel and yAxisPanel, and
 *  can therefore be considered a mediator function where the functionality
 *  is shared between the two.
 */

public interface AbstractMediator {
    void showIt ();
    void hideIt ();
    void create ();
    /**
     * Receives the child that changed, so the mediator can update the other widgets that depend on
     * it.
     */
    void changed (MediatorChild mc);
}
