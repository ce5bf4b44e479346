/*
 * Checks that LazyProvider builds nothing when it is created, builds its value once even when
 * eight threads ask at the same time, and gives every caller the same object.
 */
package lazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;

public class LazyProviderTest {

    @Test
    public void buildsOnceOnFirstGetAndSharesValueAcrossThreads() throws Exception {
        AtomicInteger built = new AtomicInteger();
        LazyProvider lazy = new LazyProvider(() -> {
            built.incrementAndGet();
            // The 50 ms pause keeps the first build running while the other threads call get, so a
            // second build would show up in the count.
            LockSupport.parkNanos(50_000_000);
            return new Object();
        });
        // Zero here proves the constructor does not build.
        assertEquals(0, built.get());
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<Object>> results = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            results.add(pool.submit((Callable<Object>) lazy::get));
        }
        Object first = results.get(0).get();
        for (Future<Object> result : results) {
            assertSame(first, result.get());
        }
        pool.shutdown();
        assertSame(first, lazy.get());
        // One build across nine gets.
        assertEquals(1, built.get());
    }
}
