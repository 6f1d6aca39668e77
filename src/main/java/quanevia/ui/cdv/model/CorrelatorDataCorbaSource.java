package quanevia.ui.cdv.model;

import quanevia.correlator.obsRecord2.CorData_s;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;

/**
 * SKELETON: to be written.
 * The CORBA source of one correlator: resolves nc (from root, or from CorbaUtils' root context
 * when root is null), narrows it to Correlator_I, resolves its channel by
 * getNotificationChannelName() and connects a PushConsumer to it. Each pushed CorData_s is kept
 * as the latest record and the listeners are notified. stop() disconnects it.
 */
public class CorrelatorDataCorbaSource extends AbstractDataSource {
  public CorrelatorDataCorbaSource(NamingContextExt root, NameComponent[] nc){ super(nc[nc.length - 1].id); }
  /** The latest record pushed, or null before the first one. */
  public CorData_s getCorData(){ return null;}
  public void stop(){}
}
