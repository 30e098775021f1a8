/*
 * Default ARGB colors as mutable public ints; the 0xff top byte makes each one fully opaque, and
 * several values repeat, such as topBarBgColor and refreshBtnColor.
 */
package com.igaworks.adpopcorn.styler;

public class StylerDefaults {
    public int topBarBgColor = 0xff7bb833;
    public int topBarLineColor = 0xfff65d01;
    public int topBarTextColor = 0xff007aff;
    public int topBarShadowColor = 0xff355b07;
    public int refreshBtnColor = 0xff7bb833;
    public int closeBtnColor = 0xfff65d01;
    public int csBtnColor = 0xff007aff;
    public int btnShadowColor = 0xff355b07;


    public int progressColor = 0xff9d261c;
    public int accentColor = 0xff3d7caf;
    public int highlightColor = 0xffffba03;
}
