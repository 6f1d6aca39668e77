package quanevia.ui.cdv.model;

import quanevia.correlator.obsRecord2.CorData_s;
import quanevia.correlator.obsRecord2.CorData_sHelper;
import quanevia.correlator.obsRecord2.Correlator_I;
import quanevia.correlator.obsRecord2.Correlator_IHelper;
import quanevia.util.CorbaUtils;
import quanevia.util.Debug;

import javax.swing.JOptionPane;

import org.omg.CORBA.Any;
import org.omg.CosEventChannelAdmin.EventChannel;
import org.omg.CosEventChannelAdmin.EventChannelHelper;
import org.omg.CosEventChannelAdmin.ProxyPushSupplier;
import org.omg.CosEventComm.PushConsumerHelper;
import org.omg.CosEventComm.PushConsumerOperations;
import org.omg.CosEventComm.PushConsumerPOATie;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;
import org.omg.PortableServer.POA;

/**
 * The CORBA source of one correlator: resolves nc (from root, or from CorbaUtils' root context
 * when root is null), narrows it to Correlator_I, resolves its channel by
 * getNotificationChannelName() and connects itself to it as a PushConsumer. Each pushed CorData_s
 * is kept as the latest record and the listeners are notified. stop() disconnects it.
 */
public class CorrelatorDataCorbaSource extends AbstractDataSource implements PushConsumerOperations {

  private CorData_s _corData;
  private ProxyPushSupplier _supplier;
  private POA _poa;
  private byte[] _oid;

  public CorrelatorDataCorbaSource(NamingContextExt root, NameComponent[] nc){
    super(nc[nc.length - 1].id);
    CorbaUtils cu = CorbaUtils.getCorbaUtils(new String[0], System.getProperties());
    if(root == null) root = cu.getRootContext();
    try{
      Correlator_I cor = Correlator_IHelper.narrow(root.resolve(nc));
      EventChannel ch = EventChannelHelper.narrow(root.resolve_str(cor.getNotificationChannelName()));
      _poa = cu.getRootPOA();
      _oid = _poa.activate_object(new PushConsumerPOATie(this));
      _supplier = ch.for_consumers().obtain_push_supplier();
      _supplier.connect_push_consumer(PushConsumerHelper.narrow(_poa.id_to_reference(_oid)));
    }
    catch(Exception e){
      // The source stays without data; its views stay empty.
      Debug.print(this, Debug.ERROR, "cannot connect to " + getName() + ": " + e);
      JOptionPane.showMessageDialog(null, "Unable to connect to data source " + getName(),
                                    "Quanevia Data Viewer", JOptionPane.ERROR_MESSAGE);
    }
  }

  /** The latest record pushed, or null before the first one. */
  public CorData_s getCorData(){ return _corData;}

  /**
   * Called by the channel for each record; one record at a time, so each listener reads the
   * record it was notified for.
   */
  public synchronized void push(Any data){
    _corData = CorData_sHelper.extract(data);
    notifyListeners();
  }

  public void disconnect_push_consumer(){
    Debug.print(this, Debug.STATUS, "disconnected by the channel: " + getName());
  }

  public void stop(){
    if(_supplier == null) return;
    try{
      _supplier.disconnect_push_supplier();
      _poa.deactivate_object(_oid);
      _supplier = null;
    }
    catch(Exception e){
      Debug.print(this, Debug.WARN, "stop: " + e);
    }
  }
}
