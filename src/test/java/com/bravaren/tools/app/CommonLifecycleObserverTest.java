package com.bravaren.tools.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A plain Application: these library parts do not need the app's own start-up.
@Config(application = android.app.Application.class)
public class CommonLifecycleObserverTest {

    private LifecycleRegistry registry;
    // Held here: the registry keeps its owner only weakly, and a collected owner fails the test.
    private final LifecycleOwner owner = () -> registry;

    @Test
    public void foregroundFollowsStartAndStop() {
        registry = new LifecycleRegistry(owner);
        registry.addObserver(new CommonLifecycleObserver());
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(CommonLifecycleObserver.isForeground());
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(CommonLifecycleObserver.isForeground());
    }
}
