/*
 * Checks that the shared FlashCallBackHolder keeps a callback until notifyCallBack runs it once,
 * and afterwards runs a newly added one at once.
 */
package com.bravaren.tools.flash;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class FlashCallBackHolderTest {

    @Test
    public void queuesWhileShownAndRunsWhenHidden() {
        FlashCallBackHolder holder = FlashCallBackHolder.getInstance();
        AtomicInteger runs = new AtomicInteger();
        // Resets the singleton, whose state outlives other tests.
        holder.clear();
        holder.addCallBack(runs::incrementAndGet);
        assertEquals(0, runs.get());
        holder.notifyCallBack();
        assertEquals(1, runs.get());
        holder.notifyCallBack();
        assertEquals(1, runs.get());
        holder.addCallBack(runs::incrementAndGet);
        assertEquals(2, runs.get());
    }
}
