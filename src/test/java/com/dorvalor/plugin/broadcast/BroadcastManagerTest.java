package com.dorvalor.plugin.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.dorvalor.plugin.config.Config;
import com.dorvalor.plugin.config.ConfigManager;
import com.dorvalor.plugin.core.ConfigActionReceiver;
import com.dorvalor.plugin.core.PackageActionReceiver;
import com.dorvalor.plugin.core.util.EventStore;
import com.dorvalor.plugin.core.util.JsonConfigStore;
import com.dorvalor.plugin.core.util.StringCodec;
import com.dorvalor.plugin.core.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Exercises BroadcastManager under Robolectric: registering its package receiver, taking config
 * through applyConfig, setJsonConfig or ConfigManager, registering a ConfigActionReceiver for the
 * config's actions, recording events in EventStore, and its whitelist. Work runs on TaskExecutor
 * and posts back to the main looper, and the receivers it registered are read back from the shadow
 * application.
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application: these library parts do not need the app's own start-up.
@org.robolectric.annotation.Config(application = Application.class)
public class BroadcastManagerTest {

    private Application app;
    private BroadcastManager bm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The static JSON config outlives a test; clearing it keeps an earlier setJsonConfig out
        // of this one.
        JsonConfigStore.config = null;
        bm = BroadcastManager.getInstance();
        // The singleton keeps its flag across tests, so each test starts uninitialized.
        bm.initialized = false;
    }

    /** Waits for the background tasks queued so far, then runs what they posted to the main thread. */
    private static void drain() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        TaskExecutor.getInstance().execute(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        // Runs the main-thread posts the background tasks made; where those posts queue further
        // background work, tests call drain twice.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<IntentFilter> filters(Class<? extends BroadcastReceiver> type) {
        List<IntentFilter> out = new ArrayList<>();
        // Filters by receiver class because the application may hold other registered receivers.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (type.isInstance(w.broadcastReceiver)) out.add(w.intentFilter);
        }
        return out;
    }

    private static Config config(String... actions) throws Exception {
        return new Config(new JSONObject().put("actions", new org.json.JSONArray(Arrays.asList(actions))));
    }

    @Test
    public void registerReceiverUsesEncodedPackageActionOnce() {
        String pkg = app.getPackageName();
        bm.registerReceiver(app);
        // A second call must not register again: only one filter is expected.
        bm.registerReceiver(app);
        List<IntentFilter> f = filters(PackageActionReceiver.class);
        assertEquals(1, f.size());
        // The action is the codec's encoding of the package name written twice.
        assertEquals(StringCodec.encode(pkg + pkg), f.get(0).getAction(0));
        // Pins the codec's output for a fixed input, so a change in encoding fails here too.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", StringCodec.encode("abc"));
    }

    @Test
    public void restrictedContextRegistersNothing() {
        // A fresh instance keeps the singleton out of it; a restricted context must get no
        // receiver.
        new BroadcastManager().registerReceiver(new ContextWrapper(app) {
            @Override
            public boolean isRestricted() {
                return true;
            }
        });
        assertTrue(filters(PackageActionReceiver.class).isEmpty());
    }

    @Test
    public void applyConfigTakesFirstNonNullOnly() throws Exception {
        bm.registerReceiver(app);
        bm.applyConfig(null);
        // A null config is ignored and leaves the manager uninitialized.
        assertFalse(bm.initialized);
        bm.applyConfig(config("a.FIRST"));
        // Only the first non-null config is taken; the second leaves the stored actions as
        // a.FIRST.
        bm.applyConfig(config("a.SECOND"));
        assertEquals(Arrays.asList("a.FIRST"), ConfigManager.getInstance(app).getConfig().getActions());
        // The config is processed again two minutes later.
        ConfigManager.getInstance(app).setConfig(config("a.OTHER"));
        // The delayed pass writes back the config it took first, overwriting a.OTHER set in
        // between.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
        assertEquals(Arrays.asList("a.FIRST"), ConfigManager.getInstance(app).getConfig().getActions());
    }

    @Test
    public void fetchConfigRegistersConfigActionsAndReceiverHandlesThem() throws Exception {
        bm.registerReceiver(app);
        bm.fetchConfig(app);
        drain();
        // With no config yet, fetchConfig registers no ConfigActionReceiver.
        assertTrue(filters(ConfigActionReceiver.class).isEmpty());

        bm.setJsonConfig("{\"actions\":[\"x.A\",\"x.B\"]}");
        // The unparsable string does not displace the valid config, as the two registered actions
        // show.
        bm.setJsonConfig("not json");
        bm.fetchConfig(app);
        drain();
        List<IntentFilter> f = filters(ConfigActionReceiver.class);
        assertEquals(1, f.size());
        // Both actions share one receiver and one filter.
        assertEquals(2, f.get(0).countActions());
        assertTrue(f.get(0).hasAction("x.A") && f.get(0).hasAction("x.B"));
        assertFalse(ConfigManager.getInstance(app).needsUpdate());

        app.sendBroadcast(new Intent("x.B"));
        // Delivers the broadcast on the main thread; the drain after it lets the receiver's
        // background work record the action.
        shadowOf(Looper.getMainLooper()).idle();
        drain();
        assertTrue(EventStore.getEvents().contains("x.B"));
    }

    @Test
    public void handleEventClearsPendingSavesAndReloads() throws Exception {
        bm.registerReceiver(app);
        // A pending value in the "dorvalor" preferences that handleEvent must clear.
        app.getSharedPreferences("dorvalor", Context.MODE_PRIVATE).edit().putString("P_CE_PE", "old").commit();
        ConfigManager.getInstance(app).setConfig(config("s.STORED"));
        bm.handleEvent("ev1");
        drain();
        // Needed twice: the first drain's main-thread posts queue more background work.
        drain();
        // Cleared to an empty string, not removed, so the default null is not returned.
        assertEquals("", app.getSharedPreferences("dorvalor", Context.MODE_PRIVATE).getString("P_CE_PE", null));
        assertTrue(EventStore.getEvents().contains("ev1"));
        // The reload registers the receiver with the actions of the stored config.
        assertTrue(filters(ConfigActionReceiver.class).get(0).hasAction("s.STORED"));
    }

    @Test
    public void whitelist() {
        assertFalse(bm.isWhitelisted("a"));
        bm.setWhitelist(new String[]{"a", null});
        assertTrue(bm.isWhitelisted("a"));
        // A null entry in the list makes a null name whitelisted.
        assertTrue(bm.isWhitelisted(null));
        assertFalse(bm.isWhitelisted("b"));
        // Clears the list again, since the singleton is shared with later tests.
        bm.setWhitelist(null);
    }

    @Test
    public void nullConfigRegistersEmptyFilter() throws Exception {
        bm.registerReceiver(app);
        bm.handleEvent("ev0");
        drain();
        drain();
        // Even with no config stored, handling an event registers the receiver, with an empty
        // filter.
        assertEquals(0, filters(ConfigActionReceiver.class).get(0).countActions());
    }
}
