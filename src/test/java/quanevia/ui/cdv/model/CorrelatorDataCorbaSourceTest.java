/*
 * Checks that two CorrelatorDataCorbaSource instances on the same correlator naming path each
 * receive a pushed record, and that stop on one leaves the other connected. Change listeners
 * release a semaphore per source, so the test waits for delivery with a timeout instead of
 * sleeping.
 */
package quanevia.ui.cdv.model;

import static org.junit.Assert.*;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.omg.CosNaming.NameComponent;

import quanevia.util.CorbaTestServices;

/**
 * The CORBA source on the real channel: stop() disconnects only the source it is called on.
 */
public class CorrelatorDataCorbaSourceTest {

  @Test
  public void stopDisconnectsOnlyThatSource() throws Exception {
    CorbaTestServices.start();
    NameComponent[] nc = { new NameComponent("cdcsTest", "dir"), new NameComponent("Cor", "") };
    CorbaTestServices.TestCorrelator cor = new CorbaTestServices.TestCorrelator(nc, "cdcsTestChannel");
    CorrelatorDataCorbaSource stopped = new CorrelatorDataCorbaSource(null, nc);
    CorrelatorDataCorbaSource other = new CorrelatorDataCorbaSource(null, nc);
    // One semaphore per source, so a missing or extra event can be pinned on the right source.
    Semaphore s = new Semaphore(0), o = new Semaphore(0);
    stopped.addChangeListener(e -> s.release());
    other.addChangeListener(e -> o.release());

    // The two records differ, so getCorData shows which one each source last received.
    byte[] first = new CorbaTestServices.RecordWriter(1, "a", 100, 1, 0).bytes();
    cor.push(first);
    assertTrue(s.tryAcquire(10, TimeUnit.SECONDS));
    assertTrue(o.tryAcquire(10, TimeUnit.SECONDS));
    assertArrayEquals(first, stopped.getCorData().correlatorData);

    // After stop only the other source may see the second record.
    stopped.stop();
    byte[] second = new CorbaTestServices.RecordWriter(2, "b", 100, 1, 0).bytes();
    cor.push(second);
    assertTrue(o.tryAcquire(10, TimeUnit.SECONDS));
    assertArrayEquals(second, other.getCorData().correlatorData);
    // A stopped source gets no event within 500 ms and still holds the first record.
    assertFalse(s.tryAcquire(500, TimeUnit.MILLISECONDS));
    assertArrayEquals(first, stopped.getCorData().correlatorData);
    other.stop();
  }
}
