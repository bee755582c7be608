package com.dalrania.sumbar.silaharmobile.Utils;

public class AppConstant {
    public static final String SUCCESS                  = "00";
    /**
     * The trailing slash lets relative paths resolve beneath mobileapp/. The system property
     * silaharmobile.baseurl points the app at another server, such as the stand-in in stubs/.
     */
    public static final String BaseUrl                  = System.getProperty("silaharmobile.baseurl", "https://api.example/mobileapp/");
}
