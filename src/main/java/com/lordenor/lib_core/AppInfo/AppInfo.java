package com.lordenor.lib_core.AppInfo;

/**
 * 应用状态：hasNet is kept current by the application from the connectivity service.
 */
public class AppInfo {
    public static boolean hasNet;
}
