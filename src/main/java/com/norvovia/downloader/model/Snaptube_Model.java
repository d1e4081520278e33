/*
 * Holds five string settings: a privacy policy URL, an ad-click value and two native text and link
 * pairs. Each is read and written through plain getters and setters with no checks or defaults, so
 * unset values stay null.
 */
package com.norvovia.downloader.model;

public class Snaptube_Model {

    /**
     * Package-private, unlike the other fields, so code outside the package reaches it only
     * through its accessors.
     */
    String privacypolicyurl;



    public String getPrivacypolicyurl() {
        return privacypolicyurl;
    }

    public void setPrivacypolicyurl(String privacypolicyurl) {
        this.privacypolicyurl = privacypolicyurl;
    }

    public String getAd_click() {
        return ad_click;
    }

    public void setAd_click(String ad_click) {
        this.ad_click = ad_click;
    }

    public String ad_click;



    /**
     * These four fields are public as well as having accessors, so callers may bypass the setters.
     */
    public String heli_native1;
    public String heli_native2;
    public String heli_native_link1;
    public String heli_native_link2;


    public String getHeli_native1() {
        return heli_native1;
    }

    public void setHeli_native1(String heli_native1) {
        this.heli_native1 = heli_native1;
    }

    public String getHeli_native2() {
        return heli_native2;
    }

    public void setHeli_native2(String heli_native2) {
        this.heli_native2 = heli_native2;
    }

    public String getHeli_native_link1() {
        return heli_native_link1;
    }

    public void setHeli_native_link1(String heli_native_link1) {
        this.heli_native_link1 = heli_native_link1;
    }

    public String getHeli_native_link2() {
        return heli_native_link2;
    }

    public void setHeli_native_link2(String heli_native_link2) {
        this.heli_native_link2 = heli_native_link2;
    }


}
