package com.elrobex.policefakecall;

public class AppConfig {
    public static String packageName = "tictop.fakecall";
    public static String shareText = "";
    public static String photoPath = "";
    public static String appDisplayName = "Fake Call";
    public static String callerName = "";
    public static String callerNumber = "";
    public static String callerTitle = "";
    public static String companyName = "";
    public static String avatarUrl = "";
    public static String ringtonePath = "";
    public static String ringtoneName = "";
    public static int ringtoneIndex = 0;
    public static int ringtoneCount = 0;
    /**
     * A full store link is this prefix plus a package name, e.g. storeUrlPrefix + packageName.
     */
    public static String storeUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public static String audioUri = "";

    public static String sharePackage = "";

}
