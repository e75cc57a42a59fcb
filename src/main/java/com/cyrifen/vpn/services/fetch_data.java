/*
 * Downloads a VPN server list and ad settings, then caches them for the rest of the app through
 * CacheManager. onStartCommand prepares the preferences and an empty list, then requests the
 * primary endpoint, falling back to a backup endpoint if that request fails. A successful response
 * body is Base64-decoded and parsed as JSON. The ad IDs and server entries are stored, and one
 * usable server is chosen at random as the "optimal" server. Each failure along the way ends in
 * Constant.Companion.fail_event, and a completed save ends in save_event.
 */
package com.cyrifen.vpn.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.cyrifen.vpn.R;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.model.api_model_bestserver;
import com.cyrifen.vpn.model.apimodel;
import com.cyrifen.vpn.utils.Constant;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class fetch_data extends JobIntentService {
    /**
     * Created on first getSession() call with this service as context, then reused for every read
     * and write of cached data.
     */
    private final Lazy<CacheManager> sessionDelegate;
    private apimodel ovpnModel;
    /**
     * Index into the filtered candidate list that ping_ovpn last picked; it is kept only for the
     * accessors below.
     */
    private int random_selection;
    private api_model_bestserver api__model_bestserver_ovpn, Api_response_model_ovpn;
    /**
     * Servers parsed from the latest response; it is null until init_array_list runs and is
     * cleared at the start of every parse.
     */
    private ArrayList<apimodel> ovpn_array;
    /**
     * Also acts as a gate: get_settings stores nothing and never reaches ping_ovpn while this is
     * null.
     */
    private SharedPreferences home_Activity_SP;

    public fetch_data() {
        sessionDelegate = LazyKt.lazy(() -> new CacheManager(fetch_data.this));
    }

    /**
     * Entry point for the raw response body; any exception here, including Base64 errors and
     * anything thrown while parsing or saving, is logged and reported as a failure.
     */
    public final void getPreStaticData(String str) {
        try {
            byte[] data = Base64.decode(str, Base64.DEFAULT);
            parse_data(new String(data, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            Constant.Companion.fail_event(this);
        }
    }

    /**
     * Must run before any response is parsed, because parse_data clears ovpn_array without a null
     * check; startWork keeps that order.
     */
    private void init_array_list() {
        home_Activity_SP = getSharedPreferences("DATA", Context.MODE_PRIVATE);
        ovpn_array = new ArrayList<>();
    }

    /**
     * Both "Servers" and "Settings" are required; if either is missing, the JSONException becomes
     * a fail_event.
     */
    private void parse_data(String jsonString) {
        ovpn_array.clear();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray_Servers = jsonObject.getJSONArray("Servers");
            JSONObject jsonSettings = jsonObject.getJSONObject("Settings");
            get_settings(jsonArray_Servers, jsonSettings);
        } catch (JSONException e) {
            Constant.Companion.fail_event(this);
            e.printStackTrace();
        }

    }

    private void get_settings(JSONArray jsonArray_openVpn_array, JSONObject jsonSettings) throws JSONException {
        // Both ad settings objects are read before anything is written, so a missing one stops the
        // update before any key is removed.
        JSONObject jsonObject_admob_setting = jsonSettings.getJSONObject("admob_settings");
        JSONObject jsonObject_facebook_setting = jsonSettings.getJSONObject("fbAd_settings");
        if (home_Activity_SP != null) {
            // Stored ad keys are only cleared when a banner ID is already cached, and then all
            // seven keys are removed together before the new values are written.
            if (getSession().isexist_savedCredentials("admob_banner_id")) {
                getSession().remove_data("admob_native_id");
                getSession().remove_data("admob_interstital_id");
                getSession().remove_data("admob_banner_id");
                getSession().remove_data("is_enabled");
                getSession().remove_data("fbAd_native_id");
                getSession().remove_data("fbAd_banner_id");
                getSession().remove_data("fbAd_interstital_id");
            }
            // A JSON null comes back from getString as the text "null", which this branch stores
            // as an empty string instead.
            if (!jsonObject_admob_setting.getString("admob_native_id").equals("null") && jsonObject_admob_setting.getString("admob_native_id") != null) {
                getSession().saveuser_vpndata("admob_native_id", jsonObject_admob_setting.getString("admob_native_id"));
            } else {
                getSession().saveuser_vpndata("admob_native_id", "");
            }
            if (!jsonObject_admob_setting.getString("admob_banner_id").equals("null") && jsonObject_admob_setting.getString("admob_banner_id") != null) {
                getSession().saveuser_vpndata("admob_banner_id", jsonObject_admob_setting.getString("admob_banner_id"));
            } else {
                getSession().saveuser_vpndata("admob_banner_id", "");
            }

            if (!jsonObject_admob_setting.getString("admob_interstital_id").equals("null") && jsonObject_admob_setting.getString("admob_interstital_id") != null) {
                getSession().saveuser_vpndata("admob_interstital_id", jsonObject_admob_setting.getString("admob_interstital_id"));
            } else {
                getSession().saveuser_vpndata("admob_interstital_id", "");
            }
            // The enabled ad network is always written as "admob", whatever the response contains.
            getSession().saveuser_vpndata("is_enabled", "admob");

            // Unlike the AdMob IDs, these are stored exactly as returned, so a JSON null is saved
            // as the text "null".
            getSession().saveuser_vpndata("fbAd_native_id", jsonObject_facebook_setting.getString("fbAd_native_id"));
            getSession().saveuser_vpndata("fbAd_banner_id", jsonObject_facebook_setting.getString("fbAd_banner_id"));
            getSession().saveuser_vpndata("fbAd_interstital_id", jsonObject_facebook_setting.getString("fbAd_interstital_id"));

            if (jsonArray_openVpn_array.length() > 0) {

                for (int i = 0; i < jsonArray_openVpn_array.length(); i++) {
                    // This lookup sits outside the inner try, so a non-object entry aborts the
                    // whole parse and leads to fail_event.
                    JSONObject object = jsonArray_openVpn_array.getJSONObject(i);
                    // A server missing any of these fields is skipped, while the entries around it
                    // are still added.
                    try {
                        ovpnModel = new apimodel();
                        ovpnModel.setOpenC_server_name(object.getString("openC_server_name"));
                        ovpnModel.setOpenC_flag_name(object.getString("openC_flag_name"));
                        ovpnModel.setOpenC_country_name(object.getString("openC_country_name"));
                        ovpnModel.setOpenC_city(object.getString("openC_city"));
                        ovpnModel.setOpenC_ip(object.getString("openC_ip"));
                        ovpnModel.setOpenC_username(object.getString("openC_username"));
                        ovpnModel.setOpenC_password(object.getString("openC_password"));
                        ovpnModel.setOpenC_server_type(object.getString("openC_server_type"));
                        ovpn_array.add(ovpnModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs even when the server array is empty; ping_ovpn then reports the failure.
            ping_ovpn();
        }
    }

    private void getdatafromapi() {
        // Without a connection, no request is made and the failure is reported at once.
        if (Constant.Companion.isNetworkAvailable(fetch_data.this)) {
            hit_api();
        } else {
            Constant.Companion.fail_event(this);
        }
    }

    private void hit_api() {
        RequestQueue requestQueue = Volley.newRequestQueue(fetch_data.this);
        // The URL can be overridden through a system property; any error response falls through to
        // the backup endpoint instead of failing.
        Request<String> stringRequest = new StringRequest(Request.Method.GET, System.getProperty("cyrifen.api.url", "http://203.0.113.10/app/public/index.php/api/server"), this::getPreStaticData,
                error -> get_backup()
        );
        // 5000 ms initial timeout, up to 3 retries, and a backoff multiplier of 2, so each retry
        // triples the timeout: 5000, then 15000, then 45000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 2));
        requestQueue.add(stringRequest);
    }

    private void get_backup() {
        RequestQueue requestQueue = Volley.newRequestQueue(fetch_data.this);
        // Last attempt: an error here goes straight to fail_event, with no further fallback.
        Request<String> stringRequest = new StringRequest(Request.Method.GET, System.getProperty("cyrifen.api.backup.url", "http://203.0.113.20/app/public/index.php/api/server"), this::getPreStaticData,
                error -> Constant.Companion.fail_event(this)
        );
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 2));
        requestQueue.add(stringRequest);
    }

    /**
     * Work is started from onStartCommand rather than through the JobIntentService queue.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts the fetch on each start command, then lets the base class decide the restart
        // behaviour.
        startWork();
        return super.onStartCommand(intent, flags, startId);
    }

    private void startWork() {
        init_array_list();
        getdatafromapi();
    }

    /**
     * Picks the optimal server from a copy of the parsed list, so the full list, including type
     * "1" servers, is still what gets saved under "servers".
     */
    public final void ping_ovpn() {
        if (ovpn_array != null && !ovpn_array.isEmpty()) {
            ArrayList<apimodel> vList = new ArrayList<>(ovpn_array);
            ArrayList<api_model_bestserver> api_modelServerModels = new ArrayList<>();

            // servers of type "1" are not candidates for the optimal server
            vList.removeIf(server -> {
                String serverType = server.getOpenC_server_type();
                return serverType.equals("1");
            });

            // The index is drawn uniformly from 0 to size minus one; for example, 5 servers with 2
            // of type "1" leave 3 candidates and an index from 0 to 2.
            random_selection = new Random().nextInt(vList.size());

            api__model_bestserver_ovpn = new api_model_bestserver();
            // The display name comes from a localized resource, while every other field is copied
            // from the chosen server.
            api__model_bestserver_ovpn.setOpenC_server_name(getString(R.string.optimal_server));
            api__model_bestserver_ovpn.setOpenC_flag_name(vList.get(random_selection).getOpenC_flag_name());
            api__model_bestserver_ovpn.setOpenC_country_name(vList.get(random_selection).getOpenC_country_name());
            api__model_bestserver_ovpn.setOpenC_city(vList.get(random_selection).getOpenC_city());
            api__model_bestserver_ovpn.setOpenC_ip(vList.get(random_selection).getOpenC_ip());
            api__model_bestserver_ovpn.setOpenC_username(vList.get(random_selection).getOpenC_username());
            api__model_bestserver_ovpn.setOpenC_password(vList.get(random_selection).getOpenC_password());
            api__model_bestserver_ovpn.setOpenC_server_type(vList.get(random_selection).getOpenC_server_type());

            api_modelServerModels.add(api__model_bestserver_ovpn);

            Gson gson = new Gson();
            String json = gson.toJson(ovpn_array);
            // If serialization yields empty or invalid JSON, nothing is saved and neither
            // save_event nor fail_event is sent.
            if (!json.isEmpty() && Constant.Companion.isJSONValid(json)) {
                if (getSession().isexist_savedCredentials("servers")) {
                    getSession().remove_data("servers");
                }

                getSession().saveuser_vpndata("servers", json);

                if (!api_modelServerModels.isEmpty()) {
                    // The list holds exactly one entry, so this loop leaves the optimal server in
                    // Api_response_model_ovpn.
                    for (api_model_bestserver api_modelServerModel : api_modelServerModels) {
                        Api_response_model_ovpn = api_modelServerModel;

                    }
                    // The optimal server is stored under "best_server" for other screens, and
                    // save_event then signals that servers and settings are ready.
                    getSession().storeValueToPreference("best_server", Api_response_model_ovpn);
                    String name = getSession().getBestServer_vray().getOpenC_server_name();
                    String ip = getSession().getBestServer_vray().getOpenC_ip();

                    Constant.Companion.save_event(this);
                }
            }
        } else {
            // A list with no servers gives nothing to connect to.
            Constant.Companion.fail_event(this);
        }
    }

    /**
     * Resolves the lazy delegate, building the CacheManager the first time it is needed.
     */
    private CacheManager getSession() {
        return sessionDelegate.getValue();
    }

    /**
     * Plain accessors for the service's working state; none of them trigger a fetch or a save.
     */
    public final api_model_bestserver getApi__model_bestserver_ovpn() {
        return this.api__model_bestserver_ovpn;
    }

    public final api_model_bestserver getApi_response_model_ovpn() {
        return this.Api_response_model_ovpn;
    }

    public final SharedPreferences getHome_Activity_SP() {
        return this.home_Activity_SP;
    }

    public final apimodel getOvpnModel() {
        return this.ovpnModel;
    }

    public final ArrayList<apimodel> getOvpn_array() {
        return this.ovpn_array;
    }

    public final int getRandom_selection() {
        return this.random_selection;
    }

    /**
     * Replacing these values does not touch the cache; only ping_ovpn writes the best server into
     * it.
     */
    public final void setApi__model_bestserver_ovpn(api_model_bestserver api__model_bestserver_ovpn) {
        this.api__model_bestserver_ovpn = api__model_bestserver_ovpn;
    }

    public final void setApi_response_model_ovpn(api_model_bestserver api_response_model_ovpn) {
        this.Api_response_model_ovpn = api_response_model_ovpn;
    }

    public final void setHome_Activity_SP(SharedPreferences sharedPreferences) {
        this.home_Activity_SP = sharedPreferences;
    }

    public final void setOvpnModel(apimodel apimodel) {
        this.ovpnModel = apimodel;
    }

    /**
     * A list set here is the one parse_data clears and refills on the next response.
     */
    public final void setOvpn_array(ArrayList<apimodel> arrayList) {
        this.ovpn_array = arrayList;
    }

    public final void setRandom_selection(int i) {
        this.random_selection = i;
    }
}
