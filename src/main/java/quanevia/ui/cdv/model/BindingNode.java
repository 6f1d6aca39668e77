package quanevia.ui.cdv.model;

import org.omg.CosNaming.NameComponent;

/**
 * The user object of a node in the source locator's tree: one binding of the naming service,
 * with its full path from the root context.
 */
public class BindingNode {

  private NameComponent[] _nc;

  public BindingNode(NameComponent[] nc){
    _nc = nc;
  }

  public NameComponent[] getNameComponent(){ return _nc;}

  /**
   * The binding's own id, with its kind after a dot where it has one.
   */
  public String toString(){
    NameComponent last = _nc[_nc.length - 1];
    if(last.kind == null || last.kind.length() == 0)
      return last.id;
    return last.id + "." + last.kind;
  }
}
