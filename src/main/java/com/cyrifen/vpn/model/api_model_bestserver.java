package com.cyrifen.vpn.model;

/** The server the dashboard connects to, stored as JSON under "best_server": the fields of a list entry. */
public final class api_model_bestserver extends apimodel {
}
