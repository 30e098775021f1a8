/*
 * Keeps offerwall style values in static fields and fills any that are still unset from the
 * "apStyler" preference file; saveStyle writes seven of them back.
 */
package com.igaworks.adpopcorn.styler;

import android.content.Context;
import android.content.SharedPreferences;

public class StylerPreferences {
    /**
     * Shared by all callers; its type is the nested Colors subclass declared below.
     */
    public static Colors styleValues = new Colors();
    public static StylerDefaults defaultStyle = new StylerDefaults();

    public static class Colors extends com.igaworks.adpopcorn.styler.Colors {
    }

    /** Padding of the offerwall in pixels. */
    public static class Padding {
        public static int paddingLeft, paddingTop, paddingRight, paddingBottom;
    }

    /**
     * Only loads; stored values fill just the fields that are still 0 or empty.
     */
    public static void apply(Context context) {
        loadStyle(context);
    }

    public static void saveStyle(Context context){
        // Loads first so fields unset in memory take their stored values before the file is wiped
        // and rewritten.
        loadStyle(context);

        SharedPreferences.Editor editor = context.getSharedPreferences("apStyler", Context.MODE_PRIVATE).edit();
        // The clear is committed before the puts, so afterwards the file holds only the seven keys
        // written below.
        editor.clear();
        editor.commit();

        editor.putInt("styler_ow_topbarBgColor", styleValues.topBarBgColor);
        editor.putInt("styler_ow_topBarBgImg", styleValues.topBarBgImg);
        editor.putString("styler_ow_topBarText", styleValues.topBarText);
        editor.putInt("styler_ow_topBarTextColor", styleValues.topBarTextColor);
        // The key "styler_ow_reflesh_btn_img" must be spelled identically here and in loadStyle,
        // or the stored value is never read back.
        editor.putInt("styler_ow_reflesh_btn_img", styleValues.refreshBtnImg);
        editor.putInt("styler_ow_close_btn_img", styleValues.closeBtnImg);
        editor.putInt("styler_ow_cs_btn_img", styleValues.csBtnImg);

        editor.commit();
    }

    public static void loadStyle(Context context){
        SharedPreferences pref = context.getSharedPreferences("apStyler", Context.MODE_PRIVATE);

        // A field counts as unset when it is 0, or an empty string for the text, so a value set in
        // code before loading wins, and a stored 0 cannot be told apart from unset.
        if(styleValues.topBarBgColor == 0)
            styleValues.topBarBgColor = pref.getInt("styler_ow_topbarBgColor", 0);
        if(styleValues.topBarBgImg == 0)
            styleValues.topBarBgImg = pref.getInt("styler_ow_topBarBgImg", 0);
        if(styleValues.topBarTextColor == 0)
            styleValues.topBarTextColor = pref.getInt("styler_ow_topBarTextColor", 0);
        if(styleValues.topBarText.equals(""))
            styleValues.topBarText = pref.getString("styler_ow_topBarText", "");
        if(styleValues.refreshBtnImg == 0)
            styleValues.refreshBtnImg = pref.getInt("styler_ow_reflesh_btn_img", 0);
        if(styleValues.closeBtnImg == 0)
            styleValues.closeBtnImg = pref.getInt("styler_ow_close_btn_img", 0);
        if(styleValues.csBtnImg == 0)
            styleValues.csBtnImg = pref.getInt("styler_ow_cs_btn_img", 0);
    }
}
