/*
 * Shared settings kept in public static fields that one screen writes and another reads instead of
 * passing extras; the recording screen stores recordingPath and the in-call screen plays it.
 * Values start as shown and last only while the process lives.
 */
package com.elrobex.policefakecall;

public class AppConfig {
    public static String packageName = "tictop.fakecall";
    public static String shareText = "";
    public static String photoPath = "";
    public static String appDisplayName = "Fake Call";
    public static String callerName = "";
    public static String callerNumber = "";
    public static String timeOption = "";
    public static String companyName = "";
    public static String ringtonePath = "";
    public static String recordingPath = "";
    public static String ringtoneName = "";
    public static int ringtoneIndex = 0;
    public static int delayMillis = 0;
    public static String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String callScreen = "";

    public static String ringtoneTitle = "";

}
