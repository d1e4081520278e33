/*
 * Holds a set of ad configuration strings: several groups of ID fields plus a group of check_ad_*
 * values named by screen or feature. Every field is public and also has a plain getter and setter,
 * so reading the field and calling its accessor give the same result. Nothing validates, converts
 * or defaults a value, and every field is null until something sets it. XX_Video_MyApp keeps a
 * static list of these objects, vidmate_data, shared across the process.
 */
package com.norvovia.downloader.My_guide;

/**
 * A plain mutable holder with no constructor logic, equals or hashCode. Two instances with the
 * same values are still distinct objects, and a copy must be made field by field.
 */
public class XX_Video_Snaptube_Model {
    /**
     * Like every field here, app_id is not final, so any holder of a reference can change it after
     * other code has read it.
     */
    public String app_id;
    public String splash_id;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setSplash_id(String splash_id) {
        this.splash_id = splash_id;
    }

    public String getSplash_id() {
        return splash_id;
    }

    /**
     * These accessors appear above their field declarations. Java allows this because fields are
     * resolved per class, not by their position in the file.
     */
    public String getMain_inter_id() {
        return main_inter_id;
    }

    public void setMain_inter_id(String main_inter_id) {
        this.main_inter_id = main_inter_id;
    }

    public String getNative_id() {
        return native_id;
    }

    public void setNative_id(String native_id) {
        this.native_id = native_id;
    }

    /**
     * The check_ad_* values are stored as String rather than boolean, so callers must compare the
     * text themselves. A null result means the value was never set.
     */
    public String getCheck_ad_banner() {
        return check_ad_banner;
    }

    public void setCheck_ad_banner(String check_ad_banner) {
        this.check_ad_banner = check_ad_banner;
    }

    public String getCheck_ad_native() {
        return check_ad_native;
    }

    public void setCheck_ad_native(String check_ad_native) {
        this.check_ad_native = check_ad_native;
    }

    /**
     * Moving these declarations elsewhere in the class would not change any behavior.
     */
    public String main_inter_id;
    public String native_id;

    /**
     * Thirteen check_ad_* strings follow, each with a getter and setter. Adding another means
     * writing the field and both accessors by hand.
     */
    public String check_ad_banner;
    public String check_ad_native;
    public String check_ad_splash;
    public String check_ad_getstarted;
    public String check_ad_tapto_start;
    public String check_ad_adwv_ext;
    public String check_ad_main_act;
    public String check_ad_insta;
    public String check_ad_whatsapp;
    public String check_ad_tiktok;
    public String check_ad_fb;
    public String check_ad_twitter;
    public String check_ad_gallery;

    /**
     * Three apnxt_* IDs, one each for inter, native and banner. Their accessors start right after
     * the fb_native1 field.
     */
    public String apnxt_inter_id;
    public String apnxt_native_id;
    public String apnxt_banner_id;

    /**
     * Eleven numbered strings, fb_inter1 to fb_inter11, with no array or index-based accessor.
     * Code that picks one by number has to name the field or getter directly.
     */
    public String fb_inter1;
    public String fb_inter2;
    public String fb_inter3;
    public String fb_inter4;
    public String fb_inter5;
    public String fb_inter6;
    public String fb_inter7;
    public String fb_inter8;
    public String fb_inter9;
    public String fb_inter10;
    public String fb_inter11;

    /**
     * Nine numbered native_banner strings, following the same pattern and limits as fb_inter.
     */
    public String native_banner1;
    public String native_banner2;
    public String native_banner3;
    public String native_banner4;
    public String native_banner5;
    public String native_banner6;
    public String native_banner7;
    public String native_banner8;
    public String native_banner9;
    /**
     * fb_native1 is the only field of its numbered kind in this class.
     */
    public String fb_native1;

    /**
     * From here to the end the class has only getter and setter pairs, none with side effects.
     */
    public String getApnxt_inter_id() {
        return apnxt_inter_id;
    }

    public void setApnxt_inter_id(String apnxt_inter_id) {
        this.apnxt_inter_id = apnxt_inter_id;
    }

    public String getApnxt_native_id() {
        return apnxt_native_id;
    }

    public void setApnxt_native_id(String apnxt_native_id) {
        this.apnxt_native_id = apnxt_native_id;
    }

    public String getApnxt_banner_id() {
        return apnxt_banner_id;
    }

    public void setApnxt_banner_id(String apnxt_banner_id) {
        this.apnxt_banner_id = apnxt_banner_id;
    }

    /**
     * The check_ad_banner and check_ad_native accessors appear earlier, so this run starts at
     * check_ad_splash and goes on to check_ad_gallery.
     */
    public String getCheck_ad_splash() {
        return check_ad_splash;
    }

    public void setCheck_ad_splash(String check_ad_splash) {
        this.check_ad_splash = check_ad_splash;
    }

    public String getCheck_ad_getstarted() {
        return check_ad_getstarted;
    }

    public void setCheck_ad_getstarted(String check_ad_getstarted) {
        this.check_ad_getstarted = check_ad_getstarted;
    }

    public String getCheck_ad_tapto_start() {
        return check_ad_tapto_start;
    }

    public void setCheck_ad_tapto_start(String check_ad_tapto_start) {
        this.check_ad_tapto_start = check_ad_tapto_start;
    }

    public String getCheck_ad_adwv_ext() {
        return check_ad_adwv_ext;
    }

    public void setCheck_ad_adwv_ext(String check_ad_adwv_ext) {
        this.check_ad_adwv_ext = check_ad_adwv_ext;
    }

    public String getCheck_ad_main_act() {
        return check_ad_main_act;
    }

    public void setCheck_ad_main_act(String check_ad_main_act) {
        this.check_ad_main_act = check_ad_main_act;
    }

    public String getCheck_ad_insta() {
        return check_ad_insta;
    }

    public void setCheck_ad_insta(String check_ad_insta) {
        this.check_ad_insta = check_ad_insta;
    }

    public String getCheck_ad_whatsapp() {
        return check_ad_whatsapp;
    }

    public void setCheck_ad_whatsapp(String check_ad_whatsapp) {
        this.check_ad_whatsapp = check_ad_whatsapp;
    }

    public String getCheck_ad_tiktok() {
        return check_ad_tiktok;
    }

    public void setCheck_ad_tiktok(String check_ad_tiktok) {
        this.check_ad_tiktok = check_ad_tiktok;
    }

    public String getCheck_ad_fb() {
        return check_ad_fb;
    }

    public void setCheck_ad_fb(String check_ad_fb) {
        this.check_ad_fb = check_ad_fb;
    }

    public String getCheck_ad_twitter() {
        return check_ad_twitter;
    }

    public void setCheck_ad_twitter(String check_ad_twitter) {
        this.check_ad_twitter = check_ad_twitter;
    }

    public String getCheck_ad_gallery() {
        return check_ad_gallery;
    }

    public void setCheck_ad_gallery(String check_ad_gallery) {
        this.check_ad_gallery = check_ad_gallery;
    }

    /**
     * Setters store the argument as given, including null or an empty string; nothing is trimmed
     * or checked.
     */
    public String getFb_inter1() {
        return fb_inter1;
    }

    public void setFb_inter1(String fb_inter1) {
        this.fb_inter1 = fb_inter1;
    }

    public String getFb_inter2() {
        return fb_inter2;
    }

    public void setFb_inter2(String fb_inter2) {
        this.fb_inter2 = fb_inter2;
    }

    public String getFb_inter3() {
        return fb_inter3;
    }

    public void setFb_inter3(String fb_inter3) {
        this.fb_inter3 = fb_inter3;
    }

    public String getFb_inter4() {
        return fb_inter4;
    }

    public void setFb_inter4(String fb_inter4) {
        this.fb_inter4 = fb_inter4;
    }

    public String getFb_inter5() {
        return fb_inter5;
    }

    public void setFb_inter5(String fb_inter5) {
        this.fb_inter5 = fb_inter5;
    }

    public String getFb_inter6() {
        return fb_inter6;
    }

    public void setFb_inter6(String fb_inter6) {
        this.fb_inter6 = fb_inter6;
    }

    public String getFb_inter7() {
        return fb_inter7;
    }

    public void setFb_inter7(String fb_inter7) {
        this.fb_inter7 = fb_inter7;
    }

    public String getFb_inter8() {
        return fb_inter8;
    }

    public void setFb_inter8(String fb_inter8) {
        this.fb_inter8 = fb_inter8;
    }

    public String getFb_inter9() {
        return fb_inter9;
    }

    public void setFb_inter9(String fb_inter9) {
        this.fb_inter9 = fb_inter9;
    }

    public String getFb_inter10() {
        return fb_inter10;
    }

    public void setFb_inter10(String fb_inter10) {
        this.fb_inter10 = fb_inter10;
    }

    /**
     * fb_inter11 is the last of the numbered inter fields. There is no fb_inter12 field or
     * accessor, so a caller indexing past 11 has nothing to reach.
     */
    public String getFb_inter11() {
        return fb_inter11;
    }

    public void setFb_inter11(String fb_inter11) {
        this.fb_inter11 = fb_inter11;
    }

    /**
     * The native_banner accessors cover numbers 1 to 9 only, matching the declared fields.
     */
    public String getNative_banner1() {
        return native_banner1;
    }

    public void setNative_banner1(String native_banner1) {
        this.native_banner1 = native_banner1;
    }

    public String getNative_banner2() {
        return native_banner2;
    }

    public void setNative_banner2(String native_banner2) {
        this.native_banner2 = native_banner2;
    }

    public String getNative_banner3() {
        return native_banner3;
    }

    public void setNative_banner3(String native_banner3) {
        this.native_banner3 = native_banner3;
    }

    public String getNative_banner4() {
        return native_banner4;
    }

    public void setNative_banner4(String native_banner4) {
        this.native_banner4 = native_banner4;
    }

    public String getNative_banner5() {
        return native_banner5;
    }

    public void setNative_banner5(String native_banner5) {
        this.native_banner5 = native_banner5;
    }

    public String getNative_banner6() {
        return native_banner6;
    }

    public void setNative_banner6(String native_banner6) {
        this.native_banner6 = native_banner6;
    }

    public String getNative_banner7() {
        return native_banner7;
    }

    public void setNative_banner7(String native_banner7) {
        this.native_banner7 = native_banner7;
    }

    public String getNative_banner8() {
        return native_banner8;
    }

    public void setNative_banner8(String native_banner8) {
        this.native_banner8 = native_banner8;
    }

    public String getNative_banner9() {
        return native_banner9;
    }

    public void setNative_banner9(String native_banner9) {
        this.native_banner9 = native_banner9;
    }

    /**
     * This is the last accessor pair; the class declares no other methods.
     */
    public String getFb_native1() {
        return fb_native1;
    }

    public void setFb_native1(String fb_native1) {
        this.fb_native1 = fb_native1;
    }
}
