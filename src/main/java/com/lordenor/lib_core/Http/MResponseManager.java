package com.lordenor.lib_core.Http;

/**
 * Creates the Retrofit services of the shared APIService.
 */
public class MResponseManager {

    public static <T> T obtainRetrofit(Class<T> service) {
        return APIService.getInstance().getRetrofit().create(service);
    }

    /** Services on the file-upload host (IPConfig.fileUpHost). */
    public static <T> T obtainFileRetrofit(Class<T> service) {
        return APIService.getInstance().getFileRetrofit().create(service);
    }
}
