/*
 * Sends periodic update notifications from a background thread that each constructor starts. While
 * running, the loop calls notifyListeners once per update period. stopIt pauses the loop, startIt
 * resumes it and cancelIt ends the thread. The flags are volatile so that changes made on other
 * threads reach the loop.
 */
package quanevia.ui.cdv.model;

import javax.swing.JOptionPane;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;

/**
 * This is a simple class that acts as a source of data (obs. records).
 * It starts a periodic thread and calls the notify method of 
 * AbstractDataSource each time a poll event is triggered.
 */

public class ObsRecordSource extends AbstractDataSource implements Runnable {

  private long _updateRate;
  private volatile boolean _stop;
  private volatile boolean _cancel;

  /***************************************************************************/

  public ObsRecordSource(String[] args, String name, long updateRate){
    super(name);
    // Only these three names are accepted. Any other name shows an error dialog and ends the JVM
    // with status 1 before the thread is started.
    if (name.equals("ObsRecord_Bima")) {
      System.err.println("source name= " + name);
    } else if (name.equals("OvroData")) {
      System.err.println("source name= " + name);
    } else if (name.equals("OvroTestData")) {
      System.err.println("source name= " + name);
    } else {
      JOptionPane.showMessageDialog(null, "Unknown ObsRecord Source", "", JOptionPane.ERROR_MESSAGE);
      System.exit(1);
    }

    _updateRate = updateRate;
    _stop = false;
    _cancel = false;

    new Thread(this).start();
  }

  public ObsRecordSource(NamingContextExt root, NameComponent[] nc, long updateRate){
    // The source is named by the id of the last name component, so an empty nc array throws
    // ArrayIndexOutOfBoundsException.
    super(nc[nc.length - 1].id);

    _updateRate = updateRate;
    _stop = false;
    _cancel = false;

    new Thread(this).start();
  }


  /***************************************************************************/

  public ObsRecordSource(String[] args, String name){
    // Uses a default update period of 2000 ms.
    this(args,name, 2000);
  }

  /***************************************************************************/

  public void stopIt(){
    _stop =true;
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
	long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
	System.err.println("\nTime to get ObsRecord structure(msec)= " + (t1 - t0));
        notifyListeners();
	// Exceptions from sleep, including interruptions, are swallowed, so only cancelIt ends the
	// thread.
	try{Thread.sleep(_updateRate);}
	catch(Exception e){}
      }
      // While the loop is paused, the outer loop checks the flags every 200 ms, which bounds how
      // soon startIt or cancelIt takes effect.
      try{Thread.sleep(200);}
      catch(Exception e){}
    }
  }

  /***************************************************************************/

}
