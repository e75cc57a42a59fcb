/*
 * Stores app settings and a cached best-server record in a SharedPreferences file named after the
 * app_name string. The preferences and a single shared Editor are both created lazily on first
 * use, so constructing a CacheManager does not touch storage. String and boolean values go through
 * the shared Editor, while objects are serialised to JSON with Gson. Reading any JSON value back
 * always yields an api_model_bestserver or null.
 */
package com.cyrifen.vpn.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrifen.vpn.R;
import com.cyrifen.vpn.model.api_model_bestserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheManager {
    /**
     * One Editor is reused by every write made through getEditor(). Changes queued on it without
     * apply() are committed by the next apply() called on it.
     */
    private final Lazy editorLazy;
    private final Context context;
    private final Lazy sharedPreferencesLazy;

    public CacheManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context= context;
        // Neither lazy runs here; the first preference read or write opens the file, and the
        // editor lazy in turn triggers the preferences lazy.
        this.sharedPreferencesLazy = LazyKt.lazy(new SharedPreferencesProvider());
        this.editorLazy = LazyKt.lazy(new EditorProvider());
    }

    public final api_model_bestserver getBestServer_vray() {
        // The cast holds because getPreference returns only an api_model_bestserver or null.
        api_model_bestserver bestServer = (api_model_bestserver)this.getPreference("best_server");


        // No cached server, or one whose OpenConnect server name is null, is reported as null.
        return bestServer == null || bestServer.getOpenC_server_name()== null?null: bestServer;
    }

    /**
     * Whatever the key, the stored JSON is always parsed as api_model_bestserver. An absent key, an
     * empty string or a parse failure gives null.
     */
    public final Object getPreference(final String Key) {
        Gson gson = new Gson();
        // A missing key reads as the empty default, which the length test below turns into null.
        String json = this.getSharedPreferences().getString(Key, "");
        Intrinsics.checkNotNull(json);
        if(json.length() > 0)

             try {
             return gson.fromJson(json, api_model_bestserver.class);
         } catch (JsonSyntaxException syntaxException) {
             syntaxException.printStackTrace();
             return null;
         } catch (IllegalStateException stateException) {
             // Unlike the syntax case, this branch does not return here but falls through to the
             // same null below.
             stateException.printStackTrace();
         }

        return null;
    }

    public final boolean getpremiumstatus(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An absent key gives false without reading. A key that is present but holds a non-boolean
        // value makes getBoolean throw ClassCastException.
        return this.isexist_savedCredentials(key) ?this.getSharedPreferences().getBoolean(key, false): false;
    }

    public final String getuser_vpndata(String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        if (isexist_savedCredentials(key)) {
            String string = getSharedPreferences().getString(key, "");
           Intrinsics.checkNotNull(string);
            Intrinsics.checkNotNullExpressionValue(string, "{\n                shared…(key, \"\")!!\n            }");
            return string;
        }

        return "";

    }

    public final boolean isexist_savedCredentials(final String Key) {
        Intrinsics.checkNotNullParameter(Key, "key");
        return this.getSharedPreferences().contains(Key);
    }

    public final void remove_data(final String Key) {
        Intrinsics.checkNotNullParameter(Key, "key");
        this.getEditor().remove(Key).apply();
    }

    public final void saveis_premium_subs(final String Key, final boolean b) {
        Intrinsics.checkNotNullParameter(Key, "key");

        if (isexist_savedCredentials(Key)) {
            // The remove is only queued on the shared editor. The apply after putBoolean commits
            // it together with the put, so the new value replaces the old one.
            getEditor().remove(Key);


        }

        getEditor().putBoolean(Key, b).apply();



    }

    public final void saveuser_vpndata(final String key, final String value) {

        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        if (isexist_savedCredentials(key)) {
            // Queued on the shared editor and committed with the put below, as in
            // saveis_premium_subs.
            getEditor().remove(key);


        }
        getEditor().putString(key, value).apply();



    }








    public final void storeValueToPreference(final String Key, final Object Value) {
        // A fresh Editor is used here rather than the shared one, so edits still queued on the
        // shared editor are not applied by this call.
        final SharedPreferences.Editor editor = this.getSharedPreferences().edit();
        // For example, a null Value becomes the string null, which getPreference parses back to
        // null.
        String json = new Gson().toJson(Value);
        if (this.getSharedPreferences().contains(Key)) {
            editor.remove(Key).apply();
        }

        editor.putString(Key, json).apply();
    }

    private final SharedPreferences.Editor getEditor() {
        return (SharedPreferences.Editor)this.editorLazy.getValue();
    }

    public final Context getContext() {
        return this.context;
    }

    private final SharedPreferences getSharedPreferences() {
        return (SharedPreferences)this.sharedPreferencesLazy.getValue();
    }

    final class EditorProvider extends Lambda implements Function0 {
        @Override
        public final SharedPreferences.Editor invoke() {
            return CacheManager.this.getSharedPreferences().edit();
        }
        EditorProvider() {
            super(0);
        }
    }
    final class SharedPreferencesProvider extends Lambda implements Function0 {
        @Override
        public final SharedPreferences invoke() {
            // Mode 0 is MODE_PRIVATE. The file name comes from the app_name string resource, so
            // changing that string points to a different file that starts empty.
            return CacheManager.this.getContext().getSharedPreferences(CacheManager.this.getContext().getString(R.string.app_name), 0);
        }

        SharedPreferencesProvider() {
            super(0);
        }
    }
}
