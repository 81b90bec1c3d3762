package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public class BroadcastHub {

    public static class ListenerEntry {

        public HashSet<String> actions;
        public WeakReference<ActionListener> listenerRef;

        public ListenerEntry() {
            actions = new HashSet<>();
        }
    }

    public static interface ActionListener {

        public abstract void onAction(Intent intent);
    }

    public static class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            dispatch(intent);
        }
    }

    private static final boolean debugEnabled = false;
    private static Context appContext;
    public static WeakHashMap<ActionListener, ListenerEntry> listeners = new WeakHashMap();

    public static void unregisterAll() {
        appContext.unregisterReceiver(actionReceiver);
        appContext.unregisterReceiver(dataReceiver);
        appContext.unregisterReceiver(packageReceiver);
        if ((dynamicReceivers != null) && (!(dynamicReceivers.isEmpty()))) {
            for (ActionReceiver receiver1 : dynamicReceivers.values()) {
                if (receiver1 != null) {
                    appContext.unregisterReceiver(receiver1);
                }
            }
            dynamicReceivers.clear();
        }
    }

    public static void dispatch(Intent intent) {
        final String action = intent.getAction();
        if (debugEnabled) {
            AppLogger.info(StringDecoder.decode("") + action + StringDecoder.decode("") + intent);
        }
        boolean immediate = immediateActionSet.contains(action);
        synchronized (listeners) {
            WeakHashMap<ActionListener, ListenerEntry> actionMap = listenersByAction.get(action);
            if (actionMap != null) {
                for (final BroadcastHub.ActionListener listener : new ArrayList<ActionListener>(actionMap.keySet())) {
                    if (debugEnabled) {
                        AppLogger.info(StringDecoder.decode("") + action + StringDecoder.decode("") + listener);
                    }
                    if (immediate) {
                        listener.onAction(intent);
                    } else {
                        ThreadUtils2.postToWorker(new Runnable() {

                            @Override
                            public void run() {
                                listener.onAction(intent);
                            }
                        });
                    }
                }
            }
        }
    }

    public static void removeListener(BroadcastHub.ActionListener listener) {
        AppLogger.info(listener.toString());
        // Lock here also since we're modifying many objects:
        synchronized (listeners) {
            ListenerEntry entry = listeners.get(listener);
            if (entry == null) {
                // Not in the broadcast listener list.
            } else {
                listeners.remove(listener);
                if (debugEnabled) {
                    AppLogger.info(StringDecoder.decode("") + listener + StringDecoder.decode("") + listeners);
                }
                HashSet<String> actions = entry.actions;
                for (String action : actions) {
                    WeakHashMap<ActionListener, ListenerEntry> listenerMap = listenersByAction.get(action);
                    if ((listenerMap != null)) {
                        listenerMap.remove(listener);
                        if (debugEnabled) {
                            AppLogger.info(StringDecoder.decode("") + listener + StringDecoder.decode("") + listenerMap);
                        }
                    }
                }
            }
        }
    }

    public static boolean register(BroadcastHub.ActionListener listener,
                                   String action) {
        return registerWithCategory(listener , action , null);
    }

    public static boolean registerWithCategory(ActionListener listener, String action, String category) {
        return registerWithPermission( listener, action, category, null);
    }

    public static boolean registerWithPermission(ActionListener listener, String action, String category, String permission) {
        // Ignore invalid parameters:
        if ((listener == null) || (action == null) || (action.length() == 0)) {
            AppLogger.error(StringDecoder.decode(""));
            return false;
        } else {
            boolean staticAction = false;
            // Without category and permission, the action may already be covered
            // by one of the receivers registered in init().
            if ((category == null) && (permission == null)) {
                staticAction = containsAction(action, screenActions);
                if (!staticAction) {
                    staticAction = containsAction(action, dataSchemeActions);
                }
                if (!staticAction) {
                    staticAction = containsAction(action, packageActions);
                }
            }
            if (!staticAction) {
                // Other actions get their own receiver, cached by action,
                // category and permission.
                String key = StringDecoder.decode("") + action + StringDecoder.decode("") + category + StringDecoder.decode("") + permission + StringDecoder.decode("");
                ActionReceiver dynamicReceiver = dynamicReceivers.get(key);
                if (dynamicReceiver == null) {
                    dynamicReceiver = new ActionReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(action);
                    if (category != null) {
                        filter.addCategory(category);
                    }
                    if (permission == null) {
                        appContext.registerReceiver(dynamicReceiver, filter);
                    } else {
                        appContext.registerReceiver(dynamicReceiver, filter, permission,
                                null);
                    }
                    dynamicReceivers.put(key, dynamicReceiver);
                    AppLogger.info(StringDecoder.decode("") + dynamicReceivers.size() + StringDecoder.decode("") + key);
                }
            }
            synchronized (listeners) {
                // One entry per listener, holding the actions it registered for
                ListenerEntry entry = listeners.get(listener);
                if (entry == null) {
                    entry = new ListenerEntry();
                    listeners.put(listener, entry);
                }

                // Keep a weak reference to the listener
                entry.listenerRef = new WeakReference(listener);

                // Remember the action so removeListener() can clean it up
                HashSet<String> actions = entry.actions;
                if (!actions.contains(action)) {
                    actions.add(action);
                }

                // Listeners currently registered for this action
                WeakHashMap<ActionListener, ListenerEntry> listenerMap
                        = listenersByAction.get(action);
                if (listenerMap == null) {
                    // First listener registered for this action
                    listenerMap = new WeakHashMap();
                    listenersByAction.put(action, listenerMap);
                    if (debugEnabled) {
                        AppLogger.info(StringDecoder.decode("") + action + StringDecoder.decode("") + listenerMap);
                    }
                }

                // Add the listener to the action's map
                if (!listenerMap.containsKey(listener)) {
                    listenerMap.put(listener, entry);
                }

                if (debugEnabled) {
                    AppLogger.info(StringDecoder.decode("") + listener + StringDecoder.decode("") + entry);
                }
            }

            return true;
        }
    }

    private static boolean containsAction(String action, String[] actionArray) {
        if ((action != null) && (actionArray != null))
            for (String a : actionArray) {
                if (action.equals(a)) {
                    return true;
                }
            }
        return false;
    }

    public static boolean registerDefaults(BroadcastHub.ActionListener listener) {
        for (String action : dataSchemeActions) {
            register(listener, action);
        }

        return true;
    }

    public static void unregister(BroadcastHub.ActionListener listener) {
        removeListener(listener);
    }

    private static final BroadcastHub.ActionReceiver actionReceiver = new BroadcastHub.ActionReceiver();
    private static final BroadcastHub.ActionReceiver dataReceiver = new BroadcastHub.ActionReceiver();
    private static final BroadcastHub.ActionReceiver packageReceiver = new BroadcastHub.ActionReceiver();
    private static HashMap<String, BroadcastHub.ActionReceiver> dynamicReceivers = new HashMap<String, BroadcastHub.ActionReceiver>();

    private static final String[] screenActions = new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};

    private static final String[] dataSchemeActions = new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};

    private static final String[] packageActions = new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};

    private static final String[] immediateActions = new String[]{StringDecoder.decode(""),
            StringDecoder.decode("")};

    private static final HashMap<String, WeakHashMap<ActionListener, ListenerEntry>> listenersByAction = new HashMap<String, WeakHashMap<ActionListener, ListenerEntry>>();
    private static final HashSet<String> immediateActionSet = new HashSet<String>();

    /**
     * Registers the shared BroadcastReceivers and starts the network monitor.
     *
     * @param context       any context; its application context is kept
     * @param ignoreActions actions not to register with the shared receivers, may be null
     */
    public static void init(Context context, String[] ignoreActions) {

        appContext = context.getApplicationContext();

        // Actions whose listeners are called directly instead of being posted
        for (String str : immediateActions) immediateActionSet.add(str);

        // Create set of static actions to ignore
        HashSet<String> ignoreActionSet = new HashSet<String>();
        if (ignoreActions != null) {
            for (String str : ignoreActions) ignoreActionSet.add(str);
        }

        // Register BroadcastReceiver action intents:

        IntentFilter actionFilter = new IntentFilter();
        for (String action : screenActions) {
            if (!ignoreActionSet.contains(action)) actionFilter.addAction(action);
        }
        appContext.registerReceiver(actionReceiver, actionFilter);

        IntentFilter dataFilter = new IntentFilter();
        for (String action : dataSchemeActions) {
            if (!ignoreActionSet.contains(action)) dataFilter.addAction(action);
        }
        dataFilter.addDataScheme(StringDecoder.decode(""));
        appContext.registerReceiver(dataReceiver, dataFilter);

        IntentFilter packageFilter = new IntentFilter();
        for (String action : packageActions) {
            if (!ignoreActionSet.contains(action)) packageFilter.addAction(action);
        }
        packageFilter.addDataScheme(StringDecoder.decode(""));
        appContext.registerReceiver(packageReceiver, packageFilter);

        // Start the network monitor
        NetworkMonitor.register(appContext);
    }
}
