package com.lordenor.lib_core.webhost;

/**
 * 服务器地址。teahHost has no port and no trailing '/': callers append ":8778" or ":199".
 * The Java system properties studentend.teahHost and studentend.fileUpHost point the app at
 * another host (tests and the start command point them at this machine); the IM server is on
 * teahHost's host unless studentend.imHost names another, at port imPort. Students log in to it
 * with the password that studentend.imPassword gives.
 */
public class IPConfig {
    public static String teahHost = System.getProperty("studentend.teahHost", "http://www.teaching-host.example");
    public static String fileUpHost = System.getProperty("studentend.fileUpHost", teahHost + ":8778/");
    public static String imHost = System.getProperty("studentend.imHost", java.net.URI.create(teahHost).getHost());
    public static int imPort = 8888;
    public static String imPassword = System.getProperty("studentend.imPassword", "123456");
}
