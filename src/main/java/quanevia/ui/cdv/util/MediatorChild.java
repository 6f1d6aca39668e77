/*
 * Declares a no-argument change notification; AbstractMediator.changed takes objects of this type.
 */
package quanevia.ui.cdv.util;

public interface MediatorChild {
    void changed ();
}
