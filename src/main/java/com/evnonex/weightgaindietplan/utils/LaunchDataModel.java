/*
 * Bean for one launch-data entry: an app name, a package name, an icon URL and a category count,
 * with a getter and a setter for each and no other logic.
 */
package com.evnonex.weightgaindietplan.utils;

public class LaunchDataModel {
    private String app_name;
    private String app_pakage;
    /**
     * Until set, the count stays 0 and the strings stay null.
     */
    private int categoryCount;
    private String icon_url;

    public String getApp_name() {
        return app_name;
    }

    public String getApp_pakage() {
        return app_pakage;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_pakage(String app_pakage) {
        this.app_pakage = app_pakage;
    }

    public void setCategoryCount(int categoryCount) {
        this.categoryCount = categoryCount;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
