/*
 * Collects string keys for intent extras, bundles and shared preferences, a few integer codes, and
 * a helper that renders today's date. The nested interfaces group preference names and per-user
 * keys; as interface fields they are implicitly public, static and final.
 */
package com.brivetec.bhojpurivideos.constants;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public abstract class Constants {

    public static final int REGISTER_BY_EMAIL = 1000;
    /**
     * Declared without modifiers, these are package-private instance fields, not static constants,
     * so they can be read only through an instance of a subclass.
     */
    int RQ_CODE_OPEN_CAMERA_FOR_IMAGES = 1;
    int RQ_CODE_OPEN_GALLERY_FOR_IMAGES = 2;

    int PARSE_COMPLETE_STRING = -1;

    public static final String DETAILS = "details";
    public static final String ESTABID = "estabId";

    public static final String SERVERID = "serverId";
    public static final String SERVERTAGLINE = "sevTagLine";

    public static final String IMAGE = "image";
    public static final String IMAGELIST = "imageList";

    public static final String POSITION = "position";
    public static final String _API_REQUEST = "search";
    public static final String _CODE = "code";
    public static final String _RECIEVER = "Reciever";

    /**
     * The suppression covers building SimpleDateFormat without an explicit Locale, so the device's
     * default locale applies.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate() {
        SimpleDateFormat sdf;
        Calendar prsntDate = Calendar.getInstance();
        String dtFormate = "dd-MM-yyyy";
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // between callers.
        sdf = new SimpleDateFormat(dtFormate);
        // Formats the current moment in the default time zone as a two-digit day, a two-digit
        // month and a four-digit year joined by dashes, so the fifth day of the third month starts
        // 05-03-.
        return sdf.format(prsntDate.getTime());
    }

    /**
     * Data is saved under these string values, not the field names, so editing a value loses
     * access to data stored under the old string.
     */
    public interface SharedPrefs {
        String USERINFO = "user_info";
        String LANGUAGE = "language";
        String LATITUDE = "latitude";
        String LONGTITUDE = "longtitude";
    }

    public interface UserInfo {
        String USER_ID = "userId";
        String LOCALE = "locale";
        String SHOP_ID = "shopId";
        String SCAN_USER_API = "scanUserApi";
        String SCAN_USER_NAME = "scaUserName";
        String SHOP_NAME = "shopName";
        String OUTLET_ID = "outletId";
        String TERMINAL_ID = "terminalId";
        String STATUS = "status";
        String API_GET_COUPON_CODE = "apiCouponCode";
        String SCAN_COUPON_CODE = "scanCouponCode";
        String SCAN_COUPON_ID = "scanCouponId";
        String SCAN_CHECK_CODE = "scanCheckCode";
        String SCAN_CHECK_ID = "scanCheckId";
        String SCAN_REDEEM_COUPON_ID = "scanRedeemCouponId";
        String FREEMONICOUNT = "freemonicount";
        String REWARD_SYS = "rwardSys";
        String APIKEY = "apikey";
        String CATEGORYLASTOPENED = "catSelected";
        String RADIUSOPENED = "radiusSelected";
        String TABOPENED = "tabopened";
        String SCANUSERAPIKEY = "scanUserApikey";
        String SEARCHTEXT = "searchText";
        String NOTIFICATIONSTATUS = "notificationStatus";
        String PARAM_PERMISSION = "permission";
        String PAGETITLE = "pageTitle";
        String FIRSTNAME = "firstName";
        String LASTNAME = "lastName";
        String EMAILID = "emailId";
        String LASTPAGEID = "lastPageId";
        String COUNTRYID = "countryId";
        String ACTIVESTATUS = "activeStatus";
        String VERIFYSTATUS = "verifyStatus";
        String DELETESTATUS = "deleteStatus";
    }
}
