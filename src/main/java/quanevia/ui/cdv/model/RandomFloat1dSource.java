package quanevia.ui.cdv.model;

/**
 * This is a simple class that acts as a source of data (array of float).
 * It starts a periodic thread and calls the notify method of 
 * AbstractDataSource each time a poll event is triggered.
 * The intended applicaion is as an example class.
 */

public class RandomFloat1dSource extends AbstractDataSource implements Runnable {


  private float[]  _data;
  private long _period;
  private volatile boolean _stop;
  private volatile boolean _cancel;

  /***************************************************************************/

  public RandomFloat1dSource(String name, int size, long period){
    super(name);
    // The size is fixed here; a negative size throws.
    _data = new float[size];
    _period = period;

    _stop = false;
    _cancel = false;

    // Computing starts at once and the thread lives until cancelled, even while stopped.
    new Thread(this).start();
  }

  /***************************************************************************/

  public void stopIt(){
    _stop = true;
  }

  /***************************************************************************/

  public void startIt(){
    _stop = false;
  }

  /***************************************************************************/

  public void cancelIt(){
    _cancel = true;
  }

  /***************************************************************************/

  public void run(){
    // cancelIt ends the thread whether or not stopIt was called first.
    while(!_cancel){
      while(!_stop && !_cancel){
        compute();
	try{Thread.sleep(_period);}
	catch(Exception e){}
      }
      try{Thread.sleep(200);}
      catch(Exception e){}
    }
  }

  /***************************************************************************/
  
  public float[] getData(){ return _data;}

  /***************************************************************************/

  private void compute(){
    // Values lie in [0, 30). The array from getData is refilled in place each period.
    for(int i=0; i < _data.length; i++) _data[i] = 30.0f* (float)Math.random();
    // Listeners are notified only after the whole array is filled.
    notifyListeners();
  }

}
