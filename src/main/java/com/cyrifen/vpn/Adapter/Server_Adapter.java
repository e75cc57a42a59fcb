/*
 * Shows each server in a list as a row with flag, country, city and premium dot, and turns a tap
 * into a server choice for the rest of the app. onCreateViewHolder inflates a ServerCityBinding
 * per row, and onBindViewHolder fills it and attaches a click listener. pick records the choice in
 * CacheManager, raises the RUN flag, sends a local "receiver_connection" broadcast and closes the
 * activity.
 */
package com.cyrifen.vpn.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.cyrifen.vpn.databinding.ServerCityBinding;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.model.apimodel;
import com.cyrifen.vpn.utils.Constant;

import java.util.ArrayList;

/**
 * Rows of the server list. Picking a server the user may use makes it the best server and asks the
 * dashboard to connect; a premium server (type "1") picked without a subscription asks it to offer
 * Premium instead.
 */
public final class Server_Adapter extends RecyclerView.Adapter<Server_Adapter.Row> {
    private final Activity activity;
    /**
     * The list is kept by reference, so a caller that changes it must notify the adapter itself.
     */
    private final ArrayList<apimodel> servers;
    private final CacheManager session;

    public Server_Adapter(Activity activity, ArrayList<apimodel> servers, CacheManager session) {
        this.activity = activity;
        this.servers = servers;
        this.session = session;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(ServerCityBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        apimodel server = servers.get(position);
        // Only the exact string "1" counts as premium, and null or any other value is free.
        // Calling equals on the literal keeps a null type from throwing.
        boolean premium = "1".equals(server.getOpenC_server_type());
        row.binding.countryImage.setImageResource(World.getFlagOf(server.getOpenC_country_name()));
        row.binding.countryName.setText(server.getOpenC_country_name());
        row.binding.cityName.setText(server.getOpenC_city());
        row.binding.dotValuePremium.setVisibility(premium ? View.VISIBLE : View.GONE);
        row.binding.getRoot().setOnClickListener(view -> pick(server, premium));
    }

    private void pick(apimodel server, boolean premium) {
        // Free servers are always allowed, and premium ones only when premium_status is true. For
        // example, type "1" with no subscription gives allowed = false, and best_server keeps its
        // previous value.
        boolean allowed = !premium || session.getpremiumstatus("premium_status");
        if (allowed) {
            session.storeValueToPreference("best_server", server);
        }
        Constant.Companion.setRUN(true);
        // The broadcast is sent whether or not the pick was allowed, and premium_ornot carries the
        // outcome to the receiver.
        LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent("receiver_connection").putExtra("premium_ornot", allowed));
        activity.finish();
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final ServerCityBinding binding;

        Row(ServerCityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
