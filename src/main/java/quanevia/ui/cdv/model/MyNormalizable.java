/*
 * Declares a single no-argument, no-result normalize operation for implementers.
 */
package quanevia.ui.cdv.model;

public interface MyNormalizable {

  public void normalize();

}
