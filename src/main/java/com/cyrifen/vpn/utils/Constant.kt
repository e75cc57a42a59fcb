/*
 * Holds app-wide helpers in a companion object: starting OneSignal, signalling Splash by local
 * broadcast about the server fetch, checking the network and JSON text, asking OpenVpnService
 * whether it is connected, and reading the cached server list back through Gson. send_fetch_result
 * sets the shared RUN flag before each broadcast.
 */
package com.cyrifen.vpn.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyrifen.vpn.helpers.CacheManager
import com.cyrifen.vpn.model.apimodel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.onesignal.OneSignal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Constant {
    companion object {
        /** Lets the next "receiver" or "receiver_connection" broadcast be acted on once. */
        var RUN = false

        fun InitOneSignal(context: Context) {
            OneSignal.initWithContext(context)
        }

        /** Tells Splash that the server list was fetched and stored. */
        fun save_event(context: Context) {
            send_fetch_result(context, true)
        }

        /** Tells Splash that the fetched data could not be used. */
        fun fail_event(context: Context) {
            send_fetch_result(context, false)
        }

        /**
         * Both outcomes go out under the same local "receiver" action and are told apart only by
         * the boolean data_fetched extra. Because it is a LocalBroadcastManager broadcast, it
         * stays inside this app's process.
         */
        private fun send_fetch_result(context: Context, fetched: Boolean) {
            RUN = true
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("receiver").putExtra("data_fetched", fetched))
        }

        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // This is null when there is no default network, which counts as offline.
            val info = manager.activeNetworkInfo
            return info != null && info.isConnected
        }

        fun isJSONValid(json: String): Boolean {
            // An object is tried first, then an array. Text that parses as either counts as valid,
            // so a top-level array such as [] also passes.
            try {
                JSONObject(json)
            } catch (notObject: JSONException) {
                try {
                    JSONArray(json)
                } catch (notArray: JSONException) {
                    return false
                }
            }
            return true
        }

        fun vpn_connection(): Boolean = com.cyrifen.vpn.openconnect.core.OpenVpnService.isConnected()

        /** The servers fetch_data stored, or an empty list when none are stored. */
        fun fetchServers(session: CacheManager): ArrayList<apimodel> {
            val json = session.getuser_vpndata("servers")
            if (json.isEmpty()) {
                return ArrayList()
            }
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // apimodel entries rather than untyped maps.
            return Gson().fromJson(json, object : TypeToken<ArrayList<apimodel>>() {}.type)
        }

        fun getWebsite(): String = "https://policy.example"

        fun getContact(): String = "contact@mail.example"
    }
}
