package com.igaworks.adpopcorn.styler;

/**
 * The offerwall's theme: the stored top-bar style (instance fields) and the colours set by the app
 * (static fields, compared against their defaults).
 */
public class Colors {
    public int topBarBgColor, topBarBgImg, topBarTextColor, refreshBtnImg, closeBtnImg, csBtnImg;
    public String topBarText = "";

    public static final int defaultHeaderColor = 0xff7bb833, defaultPrimaryColor = 0xff3d7caf, defaultAccentColor = 0xfff65d01,
            defaultTextColor = 0xff333333, defaultMessageTextColor = 0xff666666;
    public static int headerColor = defaultHeaderColor, primaryColor = defaultPrimaryColor, accentColor = defaultAccentColor,
            textColor = defaultTextColor, messageTextColor = defaultMessageTextColor;
}
