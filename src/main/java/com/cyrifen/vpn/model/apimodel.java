/*
 * Holds one server entry as eight strings with plain getters and setters. api_model_bestserver
 * reuses these fields for the cached best server, from which OpenVpnService takes its login
 * credentials.
 */
package com.cyrifen.vpn.model;

/** One server of the list that fetch_data stores as JSON under "servers". */
public class apimodel {
    /**
     * Every field starts null, so a getter returns null until its setter runs, and setters store
     * values as given with no checks.
     */
    private String openC_server_name;
    private String openC_flag_name;
    private String openC_country_name;
    private String openC_city;
    private String openC_ip;
    private String openC_username;
    private String openC_password;
    private String openC_server_type;

    public String getOpenC_server_name() {
        return openC_server_name;
    }

    public void setOpenC_server_name(String openC_server_name) {
        this.openC_server_name = openC_server_name;
    }

    public String getOpenC_flag_name() {
        return openC_flag_name;
    }

    public void setOpenC_flag_name(String openC_flag_name) {
        this.openC_flag_name = openC_flag_name;
    }

    public String getOpenC_country_name() {
        return openC_country_name;
    }

    public void setOpenC_country_name(String openC_country_name) {
        this.openC_country_name = openC_country_name;
    }

    public String getOpenC_city() {
        return openC_city;
    }

    public void setOpenC_city(String openC_city) {
        this.openC_city = openC_city;
    }

    public String getOpenC_ip() {
        return openC_ip;
    }

    /**
     * The tunnel is opened to the profile's serverAddress, not to this value.
     */
    public void setOpenC_ip(String openC_ip) {
        this.openC_ip = openC_ip;
    }

    /**
     * OpenVpnService.onStartCommand reads this and the password from the cached best server and
     * passes both to the tunnel login.
     */
    public String getOpenC_username() {
        return openC_username;
    }

    public void setOpenC_username(String openC_username) {
        this.openC_username = openC_username;
    }

    public String getOpenC_password() {
        return openC_password;
    }

    public void setOpenC_password(String openC_password) {
        this.openC_password = openC_password;
    }

    /**
     * Stored as free text, and nothing here restricts it to known types.
     */
    public String getOpenC_server_type() {
        return openC_server_type;
    }

    public void setOpenC_server_type(String openC_server_type) {
        this.openC_server_type = openC_server_type;
    }
}
