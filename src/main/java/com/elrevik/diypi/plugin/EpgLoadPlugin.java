/*
 * Loads programme guides for channels on request, first from the local store and then from each
 * configured guide server, and attaches the parsed items to the channel. invoke handles a load
 * call and a can-execute query, and passes other methods to the parent. The query reports whether
 * fewer loads than the limit are running. A shared atomic counter tracks the running loads.
 * onAppInit must run first to create the store and set the limit from the configuration.
 */
package com.elrevik.diypi.plugin;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.elrevik.dev2.droid.Dev2App;
import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.cache.EpgLocalStore;
import com.elrevik.diypi.model.Channel;
import com.elrevik.diypi.model.EpgItem;
import com.elrevik.diypi.plugin.http.HttpUtils;
import com.elrevik.diypi.plugin.internal.BaseEnhancePlugin;
import com.elrevik.diypi.settings.Settings;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringTable;

public class EpgLoadPlugin extends BaseEnhancePlugin<Void> {
    public static final String CONF_MAX_REQUEST = "maxRequest";
    public static final String PLUGIN_NAME = "Shw.EPGLoadC";
    public static final String METHOD_LOAD_EPG = "request";
    public static final String METHOD_CAN_EXECUTE = "canExecute";
    /**
     * Twice the processor count minus one, with a minimum of two: four cores give 7, and one core
     * gives max(1, 2) = 2.
     */
    private static final int maxThreads = Math.max(Runtime.getRuntime().availableProcessors() * 2 - 1, 2);
    // 核心业务数据
    private final AtomicInteger activeRequests = new AtomicInteger(0);
    /**
     * Lowered in onAppInit from the configuration; it never goes above maxThreads.
     */
    private int concurrencyLimit = maxThreads;
    private EpgLocalStore localStore;
    /**
     * The server list is reloaded from settings whenever no load is running or no list was loaded
     * yet, so edits take effect between bursts of requests.
     */
    private List<String> epgUrls;

    /**
     * Returns null for empty input, a missing or empty list, malformed JSON or any element that is
     * not an object, so one bad element discards the whole list; missing fields become empty
     * strings through optString.
     */
    private List<EpgItem> parseEpgs(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        JSONObject root;
        try {
            root = new JSONObject(result);
            String field = StringTable.getEpgListKey();
            JSONArray array = root.optJSONArray(field);
            int len = array == null ? 0 : array.length();
            if (len == 0) {
                return null;
            }
            ArrayList<EpgItem> epgs = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    return null;
                }
                field = StringTable.getEndKey();
                String end = item.optString(field);
                field = StringTable.getStartKey();
                String start = item.optString(field);
                field = StringTable.getItemNameKey();
                String name = item.optString(field);
                epgs.add(new EpgItem(start, name, end));
            }
            return epgs;
        } catch (JSONException ignored) {
        }
        return null;
    }

    @Override
    public Object invoke(Object object, String method, Object... parameters) {
        final String LOAD_METHOD = StringTable.getLoadEpgMethod();
        if (LOAD_METHOD.equals(method)) {
            // Expects (Channel, String date, save-cache flag). Anything else returns NULL without
            // doing work.
            if (parameters == null || parameters.length < 3) {
                return EnhancePlugin.NULL;
            }
            Object p1 = parameters[0];
            Object p2 = parameters[1];
            // Only a Boolean true enables caching; null or any other value means false.
            boolean saveCache = Boolean.TRUE.equals(parameters[2]);
            if (!(p1 instanceof Channel) || !(p2 instanceof String)) {
                return EnhancePlugin.NULL;
            }
            Channel channel = (Channel) p1;
            String date = (String) p2;
            // The limit test uses the count read before incrementing, so a load is refused only
            // when more than concurrencyLimit are running: with a limit of 7, a caller that reads
            // 7 still proceeds, because 7 is not greater than 7.
            int cur = activeRequests.get();
            if (cur == 0 || epgUrls == null) {
                epgUrls = Settings.get().getEpgUrl();
            }
            if (epgUrls == null || epgUrls.isEmpty() || cur > concurrencyLimit) {
                return EnhancePlugin.NULL;
            }
            // Paired with the decrement in finally, so the count drops even if loading throws.
            activeRequests.incrementAndGet();
            try {
                String channelName = channel.getName();
                // The channel name is the cache key and the date is the cache directory.
                String result = localStore.get(channelName, date);
                boolean loggable = Dev2App.isLoggable();
                final String SEPARATOR = StringTable.getLogSeparator();
                final String TAG = StringTable.getLogTag();
                if (loggable) {
                    final String CACHE_PREFIX = StringTable.getCacheLogPrefix();
                    Log.i(TAG, CACHE_PREFIX + channelName + SEPARATOR + result);
                }
                // A cached copy that no longer parses is treated as a miss and fetched again.
                List<EpgItem> epgs = parseEpgs(result);
                if (epgs != null) {
                    channel.setEpgs(epgs);
                } else {
                    final String API_PATH = StringTable.getEpgApiPath();
                    final String REPLACE_TARGET = StringTable.getReplaceTarget();
                    final String REPLACEMENT = StringTable.getReplacement();
                    // URLEncoder.encode(String) uses the platform default charset, and every
                    // occurrence of the string-table target in the result is then replaced.
                    String name = URLEncoder.encode(channelName).replace(REPLACE_TARGET, REPLACEMENT);
                    final String QUERY_KEY = StringTable.getQueryKey();
                    // Each request URL is the base, the API path, the encoded name, the query key
                    // and the date, joined in that order.
                    String epgApi = API_PATH + name + QUERY_KEY + date;
                    // The loop does not stop after a success. Each later server that returns a
                    // parsable list sets the items again and, with saveCache, rewrites the cache,
                    // so the last good server wins.
                    for (String epgBaseUrl : epgUrls) {
                        if (TextUtils.isEmpty(epgBaseUrl)) {
                            continue;
                        }
                        epgBaseUrl += epgApi;
                        result = HttpUtils.get(epgBaseUrl);
                        if (TextUtils.isEmpty(result)) {
                            continue;
                        }
                        epgs = parseEpgs(result);
                        if (epgs == null) {
                            continue;
                        }
                        channel.setEpgs(epgs);
                        if (loggable) {
                            final String REMOTE_PREFIX = StringTable.getRemoteLogPrefix();
                            Log.i(TAG, REMOTE_PREFIX + channelName + SEPARATOR + result);
                        }
                        // Responses are cached only when saveCache is true.
                        if (saveCache) {
                            localStore.set(channelName, date, result);
                        }
                    }
                }
            } finally {
                activeRequests.decrementAndGet();
            }
            // Returns NULL whether or not any items were found; the outcome shows only through the
            // channel.
            return EnhancePlugin.NULL;
        }
        final String CAN_EXECUTE_METHOD = StringTable.getCanExecuteMethod();
        if (CAN_EXECUTE_METHOD.equals(method)) {
            return activeRequests.get() < concurrencyLimit;
        }
        return super.invoke(object, method, parameters);
    }

    @Override
    public void onAppInit(Application context) {
        super.onAppInit(context);
        // The store is created once, even if init runs again.
        if (localStore == null) {
            localStore = new EpgLocalStore(context);
        }
        final String MAX_REQUEST_KEY = StringTable.getMaxRequestConfigKey();
        Object o = getConfigs().get(MAX_REQUEST_KEY);
        if (o instanceof Integer) {
            // Only a positive Integer applies. For example, 20 with maxThreads at 7 gives 7, and 3
            // gives 3; a Long, a string or zero keeps the default.
            int lim = (int) o;
            if (lim > 0) {
                concurrencyLimit = Math.min(lim, maxThreads);
            }
        }
    }

    @Override
    public String pluginName() {
        return StringTable.getPluginName();
    }
}
