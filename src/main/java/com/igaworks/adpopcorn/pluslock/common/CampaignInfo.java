/*
 * Holds every user-facing PlusLock text in public fields of one lazily created instance.
 * getInstance only creates the object, so every field stays null until load() or init() runs;
 * LockerScreen calls load() before reading any text. Each call to init() writes the same fixed
 * English texts again.
 */
package com.igaworks.adpopcorn.pluslock.common;

import android.content.Context;

/**
 * PlusLock's texts: the help, the lock screen, its menu, the customer-service form and the video
 * campaign. One instance per process; load() and init() set the texts.
 */
public class CampaignInfo {
	private static CampaignInfo instance;

	/**
	 * subTitle and subtitle are separate fields that differ only in case and hold different texts,
	 * so the right one must be picked by exact spelling.
	 */
	public String appDescription, appListTitle, autoPlayLabel, autoPlayOffMessage, buttonText, cancelText, closeLabel, confirmText, csDescription, csEmailHint, csEmailLabel, csEmptyMessage, csInvalidEmail, csLabel, csMessageHint, csMessageLabel, csNotice, csSendComplete, csTitle, defaultMessage, dialogTitle, downloadLabel, downloadOption0Hint, downloadOption0Label, downloadOption1Label, downloadOption2DisabledHint, downloadOption2Label, errorMessage, failureBody, failureFirstLabel, failureSecondLabel, fallbackMessage, guideHtml, guideText1, guideText2, guideText3, headline, installLabel, landingLabel, loadFailMessage, menuTitle, networkMessage, progressUnit, replayLabel, retryBody, retryFirstLabel, retrySecondLabel, searchEmptyMessage, searchHint, sendText, serverMessage, slideHint, subTitle, subTitleDescription, subtitle, unavailableMessage, unsupportedMessage, videoCompleteMessage;

	/**
	 * The first call creates the instance; every later call returns that same one, whatever
	 * context is passed.
	 */
	public static CampaignInfo getInstance(Context context) {
		if (instance == null)
			instance = new CampaignInfo();
		return instance;
	}

	/** Loads the texts: the built-in ones, as init() sets them. */
	public void load() {
		// load() only delegates, so load() and init() leave the fields in the same state.
		init();
	}

	/** Sets the texts. */
	public void init() {
		// The newline splits the description into two lines wherever it is shown.
		appDescription = "Rewards come with your lock screen.\nSlide to unlock, or slide left to see the ad.";
		appListTitle = "Add an app";
		autoPlayLabel = "Play videos by themselves";
		autoPlayOffMessage = "Stop playing videos by themselves?";
		buttonText = "Start";
		cancelText = "Cancel";
		closeLabel = "Close";
		confirmText = "OK";
		csDescription = "Tell us what went wrong and we will answer by email.";
		csEmailHint = "you@example.com";
		csEmailLabel = "Email";
		csEmptyMessage = "Please write your message.";
		csInvalidEmail = "Please enter a valid email address.";
		csLabel = "Help desk";
		csMessageHint = "Your message";
		csMessageLabel = "Message";
		csNotice = "Your email is used only to answer you.";
		csSendComplete = "Your message has been sent.";
		csTitle = "Customer service";
		defaultMessage = "The video cannot be played.";
		dialogTitle = "Notice";
		downloadLabel = "Download";
		downloadOption0Hint = "(recommended)";
		downloadOption0Label = "Stream videos";
		downloadOption1Label = "Always download videos";
		downloadOption2DisabledHint = "(not allowed)";
		downloadOption2Label = "Download videos on Wi-Fi only";
		errorMessage = "A problem occurred. Please try again.";
		failureBody = "Leave now and the reward is lost.";
		failureFirstLabel = "Keep watching";
		failureSecondLabel = "Leave";
		fallbackMessage = "This reward is no longer available.";
		// This text carries HTML bold tags, so it needs an HTML-aware setter; a plain setText
		// would show the tags literally.
		guideHtml = "Watch the <b>whole video</b> to get the reward.";
		guideText1 = "Watch the video to the end.";
		guideText2 = "The reward comes when the video ends.";
		guideText3 = "One reward per campaign.";
		headline = "Turn ON PlusLock";
		installLabel = "Learn more";
		landingLabel = "Learn more";
		loadFailMessage = "The lock screen could not be loaded. Tap to retry.";
		menuTitle = "PlusLock";
		networkMessage = "Check your network connection.";
		// A unit string, kept apart from any number.
		progressUnit = "%";
		replayLabel = "Replay";
		retryBody = "The reward could not be confirmed.";
		retryFirstLabel = "Retry";
		retrySecondLabel = "Close";
		searchEmptyMessage = "Please enter a search word.";
		searchHint = "Search";
		sendText = "Send";
		serverMessage = "The video server is not answering.";
		// The directions match LockerScreen's slide, where a release past a third of the width to
		// the right unlocks and one to the left opens the campaign's page.
		slideHint = "Slide right to unlock, left for the ad";
		subTitle = "PlusLock";
		subTitleDescription = "Rewards on your lock screen";
		// LockerScreen passes this lower-case subtitle, not subTitle, to the menu dialog.
		subtitle = "Rewards on your lock screen, ON whenever you like";
		unavailableMessage = "Please watch the video to the end first.";
		unsupportedMessage = "This video format is not supported.";
		videoCompleteMessage = "Video complete";
	}
}
