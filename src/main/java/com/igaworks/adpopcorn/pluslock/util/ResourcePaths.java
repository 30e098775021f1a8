/*
 * Names the image files bundled with the lock-screen code as class-path resource paths, each built
 * by prefixing one root folder to a file name. The strings have no leading slash, the form
 * ClassLoader.getResourceAsStream expects, which is how BitmapLoader.loadBitmap opens a path. The
 * fields are public, static and not final, so any code can repoint an image at runtime; a wrong
 * path shows up only as a null bitmap from the loader.
 */
package com.igaworks.adpopcorn.pluslock.util;

public class ResourcePaths {
	
	/**
	 * Changing this root moves every path below, since each is built from it once when the class
	 * initializes.
	 */
	private static final String ROOT_PATH = "com/igaworks/adpopcorn/pluslock/res/";
	
	public static String switchOnImage = ROOT_PATH+"btn_switch_on.png";
	public static String switchOffImage = ROOT_PATH+"btn_switch_off.png";
	public static String progressBarBgImage = ROOT_PATH+"bg_progressbar.png";
	public static String gaugeBarImage = ROOT_PATH+"gauge_bar.png";
	public static String pluslockIconImage = ROOT_PATH+"ic_pluslock.png";
	public static String lockRewardBgImage = ROOT_PATH+"lock_reward_bg.png";
	public static String pluslockRewardImage = ROOT_PATH+"img_pluslock_reward.png";
	public static String pluslockRewardGaugeImage = ROOT_PATH+"img_pluslock_reward_gauge.png";
	public static String lockscreenCloseIconImage = ROOT_PATH+"lockscreen_ic_close.png";
	public static String bg360x640Image = ROOT_PATH+"bg_360x640.png";
	/**
	 * The only JPEG here; BitmapLoader decodes either format the same way through BitmapFactory.
	 */
	public static String videoBgImage = ROOT_PATH+"plusLock_video_bg.jpg";
	/**
	 * The .9.png files follow Android's nine-patch naming, but as class-path files they are not
	 * compiled by the resource build, so any stretching depends on the code that draws them.
	 */
	public static String pointBoxIconImage = ROOT_PATH+"icon_pointBox.9.png";
	/**
	 * The xhdpi and xxhdpi variants are separate files; nothing here picks one by screen density,
	 * so the caller must choose.
	 */
	public static String pointBoxXxhdpiIconImage = ROOT_PATH+"icon_pointBox_xxhdpi.9.png";
	public static String cardDropshadowXhdpiImage = ROOT_PATH+"card-dropshadow_xhdpi.9.png";
	public static String cardDropshadowXxhdpiImage = ROOT_PATH+"card-dropshadow_xxhdpi.9.png";
	public static String gradationImage = ROOT_PATH+"img_gradation.png";
	public static String slideRightIconImage = ROOT_PATH+"icon_slideRight.png";
	public static String slideLeftIconImage = ROOT_PATH+"icon_slideLeft.png";
	public static String lockIconImage = ROOT_PATH+"icon_lock.png";
	public static String unlockLargeIconImage = ROOT_PATH+"icon_unlock_large.png";
	/**
	 * Action icons come in small and large pairs; the video action has only the large file.
	 */
	public static String actionInstallIconImage = ROOT_PATH+"icon_action_install.png";
	public static String actionInstallLargeIconImage = ROOT_PATH+"icon_action_install_large.png";
	public static String actionLinkIconImage = ROOT_PATH+"icon_action_link.png";
	public static String actionLinkLargeIconImage = ROOT_PATH+"icon_action_link_large.png";
	public static String actionMemberIconImage = ROOT_PATH+"icon_action_member.png";
	public static String actionMemberLargeIconImage = ROOT_PATH+"icon_action_member_large.png";
	public static String actionVideoLargeIconImage = ROOT_PATH+"icon_action_video_large.png";
	public static String slideUpIconImage = ROOT_PATH+"icon_slideUp.png";
	public static String arrowDownIconImage = ROOT_PATH+"icon_arrow_down.png";
	public static String searchEnterIconImage = ROOT_PATH+"icon_search_enter.png";
	public static String moreIconImage = ROOT_PATH+"icon_more.png";
	public static String backBtnImage = ROOT_PATH+"ic_back_btn.png";
	public static String refreshIconImage = ROOT_PATH+"icon_refresh.png";
	public static String reBtnImage = ROOT_PATH+"mov_re_btn.png";
	public static String downBtnImage = ROOT_PATH+"mov_down_btn.png";
	public static String linkBtnImage = ROOT_PATH+"mov_link_btn.png";
	public static String searchNaverIconImage = ROOT_PATH+"icon_search_naver.png";
	public static String searchDaumIconImage = ROOT_PATH+"icon_search_daum.png";
	public static String searchGoogleIconImage = ROOT_PATH+"icon_search_google.png";
	public static String shortcutCameraImage = ROOT_PATH+"shortcut_camera.png";
	public static String shortcutCallImage = ROOT_PATH+"shortcut_call.png";
	public static String shortcutBrowserImage = ROOT_PATH+"shortcut_browser.png";
	public static String shortcutDotImage = ROOT_PATH+"shortcut_dot.png";
	public static String shortcutAddImage = ROOT_PATH+"shortcut_add.png";
	public static String appIconRemoveIconImage = ROOT_PATH+"icon_appicon_remove.png";
	public static String appIconDownloadIconImage = ROOT_PATH+"icon_appicon_download.png";
	public static String muteIconImage = ROOT_PATH+"icon_mute.png";
	public static String closeIconImage = ROOT_PATH+"close_icon.png";
	public static String timeIconImage = ROOT_PATH+"time_icon.png";
	public static String downIconImage = ROOT_PATH+"down_icon.png";
	public static String linkIconImage = ROOT_PATH+"link_icon.png";

}
