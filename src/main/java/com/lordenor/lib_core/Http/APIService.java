/*
 * Lazily builds and caches three Retrofit clients: one for the configured main host, one for a
 * fixed local network address and one for the file upload host. All three convert JSON with Gson
 * and return RxJava 2 types. Each getter builds its client on first use and returns the cached one
 * afterwards, reached through the shared instance from getInstance. Every build first recreates
 * the OkHttp client with 30-second timeouts and body logging.
 */
package com.lordenor.lib_core.Http;

import com.lordenor.lib_core.webhost.IPConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIService {

    private static APIService service;

    private APIService() {

    }

    private OkHttpClient client;

    /**
     * Overwrites the client field on each call, so each Retrofit keeps the OkHttp client that was
     * current when it was built.
     */
    private void buildOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and full bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        client = builder.build();
    }

    private Retrofit retrofit;

    private void buildRetrofit() {
        if (retrofit == null) {
            buildOkHttp();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(client);
            // The main host serves on a different port than the others
            if (IPConfig.teahHost.startsWith("http://www.teaching-host.example")) {
                builder.baseUrl(IPConfig.teahHost + ":8778");
            } else {
                builder.baseUrl(IPConfig.teahHost + ":199");
            }
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofit = builder.build();
        }
    }

    /**
     * Replaces the cached main client; getRetrofit then returns it without building, and passing
     * null makes the next call build one again.
     */
    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            buildRetrofit();
        }
        return retrofit;
    }

    private Retrofit retrofit_local;

    private void buildLocalRetrofit() {
        if (retrofit_local == null) {
            buildOkHttp();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(client);
            builder.baseUrl("http://192.168.0.34:10010");
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofit_local = builder.build();
        }
    }

    public Retrofit getLocalRetrofit() {
        if (retrofit_local == null) {
            buildLocalRetrofit();
        }
        return retrofit_local;
    }

    private Retrofit retrofit_file;

    private void buildFileRetrofit() {
        if (retrofit_file == null) {
            buildOkHttp();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(client);
            // Unlike the main client, no port is appended here.
            builder.baseUrl(IPConfig.fileUpHost);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofit_file = builder.build();
        }
    }

    public Retrofit getFileRetrofit() {
        if (retrofit_file == null) {
            buildFileRetrofit();
        }
        return retrofit_file;
    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static APIService getInstance() {
        if (service == null) {
            service = new APIService();
        }
        return service;
    }
}
