/*
 * Two fixed instances, PLOT in slot 0 and VALUE in slot 1, record themselves in a shared array;
 * getTypes returns a copy.
 */
package quanevia.ui.cdv.model;

/**
 * Named view types, in the style of MetricType.
 */
public final class ViewType {

  /**
   * Must stay above PLOT and VALUE, since static fields initialise in order and the constructors
   * store into this array.
   */
  private static ViewType[] _types = new ViewType[2];

  private String _name;

  public static final ViewType PLOT = new ViewType(0, "Plot");
  public static final ViewType VALUE = new ViewType(1, "Value");

  private ViewType(int value, String name){
    _types[value] = this;
    _name = name;
  }

  public String getName(){ return _name;}

  public static ViewType[] getTypes(){ return (ViewType[])_types.clone();}
}
