package com.dalrania.sumbar.silaharmobile.Utils;

public class AppConstant {
    public static final String SUCCESS                  = "00";
    /**
     * The trailing slash lets relative paths resolve beneath mobileapp/.
     */
    public static final String BaseUrl                  = "https://api.example/mobileapp/";
}
