package quanevia.ui.cdv.model;

import java.util.TreeSet;

/**
 * The input numbers ticked in the antenna selector. One instance is shared by every view, so
 * changes show in all of them at the next record.
 */
public class AntennaSelection {

  private TreeSet _numbers;

  public AntennaSelection(){
    _numbers = new TreeSet();
  }

  public synchronized void addAntennaNumber(int num){
    _numbers.add(Integer.valueOf(num));
  }

  public synchronized void removeAntennaNumber(int num){
    _numbers.remove(Integer.valueOf(num));
  }

  public synchronized boolean isSelected(int num){
    return _numbers.contains(Integer.valueOf(num));
  }
}
