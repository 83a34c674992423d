package com.lordenor.lib_core.Http;

/**
 * Creates the Retrofit services of the shared APIService.
 */
public class MResponseManager {

    public static <T> T obtainRetrofit(Class<T> service) {
        return APIService.getInstance().getRetrofit().create(service);
    }
}
