/*
 * An eagerly created singleton, so every caller of getClient shares one OkHttpClient and its
 * connection pool.
 */
package com.pridevio.radioific.dao.service;

import okhttp3.OkHttpClient;

/**
 * Process-wide holder of one OkHttpClient.
 */
public class ServiceInit {

    private static ServiceInit ourInstance = new ServiceInit();
    private OkHttpClient client = new OkHttpClient();

    public static ServiceInit getInstance() {
        return ourInstance;
    }

    private ServiceInit() {
    }

    public OkHttpClient getClient() {
        return client;
    }
}
