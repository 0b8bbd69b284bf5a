package com.dorvalor.plugin.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorvalor.plugin.config.Config;
import com.dorvalor.plugin.config.ConfigManager;
import com.dorvalor.plugin.core.ConfigActionReceiver;
import com.dorvalor.plugin.core.PackageActionReceiver;
import com.dorvalor.plugin.core.callback.ConfigCallback;
import com.dorvalor.plugin.core.util.ConfigProcessor;
import com.dorvalor.plugin.core.util.ContextChecker;
import com.dorvalor.plugin.core.util.EventStore;
import com.dorvalor.plugin.core.util.JsonConfigStore;
import com.dorvalor.plugin.core.util.SpUtil;
import com.dorvalor.plugin.core.util.StringCodec;
import com.dorvalor.plugin.core.util.thread.TaskExecutor;

import java.util.List;

import org.json.JSONObject;

public class BroadcastManager {
    private static volatile BroadcastManager instance;
    private Context context;
    private BroadcastReceiver receiver;
    private BroadcastReceiver actionReceiver;
    private Handler mainHandler;
    private String[] whitelist;
    boolean initialized = false;

    /**
     * The handler is bound to the main looper, so posts run on the main thread whatever thread
     * built this.
     */
    public BroadcastManager() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static BroadcastManager getInstance() {
        if (instance == null) {
            synchronized (BroadcastManager.class) {
                if (instance == null) instance = new BroadcastManager();
            }
        }
        return instance;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Keeps the application context rather than the given one. A restricted context stops
     * registration. Any earlier action receiver is unregistered first, so repeated calls leave at
     * most one registered. All failures are swallowed.
     */
    public final void registerReceiver(Context context) {
        if (context == null) {
            return;
        }

        try {
            this.context = context.getApplicationContext();

            if (ContextChecker.isRestricted(context)) {
                return;
            }

            try {
                if (this.actionReceiver != null) {
                    ReceiverRegistry.getInstance(this.context).unregisterReceiver(this.actionReceiver);
                    this.actionReceiver = null;
                }
            } catch (Throwable e) {
            }

            this.actionReceiver = new PackageActionReceiver();

            IntentFilter filter = new IntentFilter();
            String packageName = this.context.getPackageName();
            // The action is the package name repeated, then encoded. For "a.b" this is
            // encode("a.ba.b").
            filter.addAction(StringCodec.encode(packageName + packageName));

            ReceiverRegistry.getInstance(this.context).registerReceiver(this.actionReceiver, filter);
        } catch (final Throwable e) {
        }
    }

    /**
     * Registers with the stored config right away, then fetches a newer one in the background.
     */
    private void reloadConfig(Context context) {
        registerConfigReceiver(ConfigManager.getInstance(context).getConfig());
        fetchConfig(context);
    }

    /**
     * Only the first non-null config is applied. A null config leaves the flag unset, so a later
     * call can still apply one. The config is processed now and again after 120000 ms (two
     * minutes) on the main thread.
     */
    public final synchronized void applyConfig(final Config config) {
        if (this.initialized) {
            return;
        }
        if (config != null) {
            this.initialized = true;
            ConfigProcessor.getInstance().process(config);
            getInstance().postDelayed(new Runnable() {
                public final void run() {
                    ConfigProcessor.getInstance().process(config);
                }
            }, 120000L);
            return;
        }
    }

    /**
     * A request is made only when needsUpdate() is true. The loaded config replaces the config
     * receiver.
     */
    public final void fetchConfig(final Context context) {
        TaskExecutor.getInstance().execute(new Runnable() {
            public final void run() {
            if (ConfigManager.getInstance(context).needsUpdate()) {
                ConfigManager.getInstance(context).requestConfig(new ConfigCallback(){
                    public final void onConfigLoaded(Config config) {
                        registerConfigReceiver(config);
                    }
                });
            }
            }
            });
    }

    /**
     * Skipped until registerReceiver() has set a context. A null config or empty action list still
     * registers, with an empty filter.
     */
    private void registerConfigReceiver(final Config config) {
        runOnMain(new Runnable() {
            public final void run() {
                try {
                  if(context == null) return;
                    try {
                        if (receiver != null) {
                            ReceiverRegistry.getInstance(context).unregisterReceiver(receiver);
                            receiver = null;
                        }
                    } catch (Throwable e) {
                    }
                    receiver = new ConfigActionReceiver();

                    IntentFilter filter = new IntentFilter();
                    List<String> actions = (config != null) ? config.getActions() : null;
                    if (actions != null) {
                        int size = actions.size();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                filter.addAction(actions.get(i));
                            }
                        }
                    }
                    ReceiverRegistry.getInstance(context).registerReceiver(receiver, filter);
                } catch (Throwable e) {
                }
            }
        });
    }

    public final void setWhitelist(String[] whitelist) {
        this.whitelist = whitelist;
    }

    /**
     * A null whitelist matches nothing. TextUtils.equals lets a null entry match a null name.
     */
    public final boolean isWhitelisted(String pkgName) {
        String[] whitelist = this.whitelist;
        if (whitelist == null) {
            return false;
        }
        for (String entry : whitelist) {
            if (TextUtils.equals(entry, pkgName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored value is reset to empty before the event is saved and the config reloaded.
     */
    public final void handleEvent(final String event) {
        TaskExecutor.getInstance().execute(new Runnable() {
           public final void run() {
               SpUtil.putString(context, "dorvalor", "P_CE_PE", "");
               EventStore.save(event);
               reloadConfig(context);
           }
       });
    }

    /**
     * Invalid JSON leaves the previous config in place.
     */
    public final void setJsonConfig(final String json) {
       TaskExecutor.getInstance().execute(new Runnable() {
         public final void run() {
             try {
                 JsonConfigStore.config = new JSONObject(json);
             } catch (Throwable e) {
                 e.printStackTrace();
             }
          }
     });
    }

    /**
     * Runs inline on the main thread, so main-thread callers see the effect before returning.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            this.mainHandler.post(runnable);
        }
    }

    public static void runOnBackground(Runnable runnable) {
        TaskExecutor.getInstance().execute(runnable);
    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        this.mainHandler.postDelayed(runnable, delayMillis);
    }

    private void removeCallback(Runnable runnable) {
        this.mainHandler.removeCallbacks(runnable);
    }

    private static void runOnBackgroundDelayed(Runnable runnable, long delayMillis) {
        TaskExecutor.getInstance().execute(runnable, delayMillis);
    }

    private static void noOp() {
    }
}
