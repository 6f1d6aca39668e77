/*
 * Verifies that a RandomFloat1dSource fires change events repeatedly while running, fires none
 * after stopIt, and resumes after startIt.
 */
package quanevia.ui.cdv.model;

import static org.junit.Assert.*;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * RandomFloat1dSource notifies each period until stopIt, and again after startIt.
 */
public class RandomFloat1dSourceTest {

  @Test
  public void notifiesEachPeriodUntilStopped() throws Exception {
    RandomFloat1dSource src = new RandomFloat1dSource("random", 4, 20);
    Semaphore n = new Semaphore(0);
    src.addChangeListener(e -> n.release());
    // Waits for three events within five seconds.
    assertTrue(n.tryAcquire(3, 5, TimeUnit.SECONDS));

    src.stopIt();
    // The sleep and drain discard any event already in flight when stopIt ran, so only later
    // events count against the silence check.
    Thread.sleep(100);
    n.drainPermits();
    assertFalse(n.tryAcquire(300, TimeUnit.MILLISECONDS));

    src.startIt();
    assertTrue(n.tryAcquire(3, 5, TimeUnit.SECONDS));
    src.stopIt();
    src.cancelIt();
  }
}
