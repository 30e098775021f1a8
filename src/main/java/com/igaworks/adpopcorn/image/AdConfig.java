/*
 * Holds every user-facing text of the offerwall as a public String field in one process-wide
 * instance that getInstance creates lazily. The constructor fills the fields through init(), and
 * both load methods call init() again, so any text a caller replaced at runtime goes back to its
 * built-in English value. init assigns plain literals, so no text depends on the Context or on
 * stored data.
 */
package com.igaworks.adpopcorn.image;

import android.content.Context;

/**
 * The offerwall's texts: titles, buttons and messages. One instance per process; load() and init()
 * set the texts.
 */
public class AdConfig {
	/**
	 * Null until the first getInstance call; after that, every call returns this object.
	 */
	private static AdConfig instance;
	/**
	 * Holds the Context of the first getInstance call; later calls with another Context keep this
	 * one. init and load do not read it.
	 */
	Context context;

	/**
	 * Each field is set by the constructor's init call, so none is null afterwards. A field a
	 * caller sets to null stays null until the next init or load.
	 */
	public String alreadyCompletedMessage, cancelButton, cancelButtonText, closeButton, connectionFailMessage, cpiActionButton, cpiCheckMessage, csEtcTitle, csListTitle, duplicateParticipateMessage, emailButtonText, emailHint, emailLabel, emailSubject, emptyHistoryMessage, emptyListMessage, emptyMessage, errorMessage, errorTitle, etcMessageHint, extraButton, faqLabel, footerText, helpDialogMessage, helpDialogTitle, helpMessage, helpNegativeText, helpPositiveText, helpTitle, historyHeaderNotice, historyHeaderText, historyLoadFailMessage, historyLoadingText, historyTabLabel, infoText, invalidEmailMessage, laterButton, launchFailMessage, loadingMessage, loadingText, lockLabel, mailBodyText, mailLabel, maxRewardPrefix, menuFirstItemLabel, menuLastItemLabel, menuPlusLockTitle, menuSecondItemLabel, menuTitle, messageHint, messageLabel, nameLabel, networkErrorMessage, networkErrorTitle, notParticipatedMessage, noticeTitle, offerLoadFailMessage, offerTabLabel, okButton, participateCheckFailMessage, participateErrorTitle, participateFailMessage, participateIncompleteMessage, participateButton, participateMessage, participatingText, permissionMessage, permissionMessageLegacy, permissionTitle, plusLockActiveMessage, plusLockCancelButton, plusLockConfirmButton, plusLockDisableFailedText, plusLockEnableFailedText, plusLockEnabledText, plusLockGaugeText, plusLockOffLabel, plusLockOffText, plusLockOnLabel, plusLockOnText, plusLockPermissionMessage, plusLockProgressMessage, plusLockRewardTitle, plusLockTotalTitle, premiumTabLabel, processingText, progressMessage, promotionNoticeMessage, promotionTabLabel, purchaseCheckFailMessage, requestFailMessage, retryButton, retryHintMessage, rewardCompleteMessage, rewardIneligibleMessage, rewardLimitMessage, rewardToastText, secondaryButton, sendButtonText, sendFailMessage, sendSuccessMessage, serverErrorMessage, settingsButton, shareButton, shareChooserTitle, shareErrorMessage, shoppingParticipatingText, snsFollowIncompleteMessage, snsFollowRewardMessage, snsIncompleteMessage, snsRewardMessage, snsShareIncompleteMessage, snsShareRewardMessage, title, userIdMissingMessage, waitMessage, waitingMessage;

	/**
	 * Package-private so that code outside the package goes through getInstance. It calls init so
	 * that the new instance has every text set before it is used.
	 */
	AdConfig(Context context) {
		this.context = context;
		init();
	}

	/**
	 * The argument matters only on the first call; for example, getInstance(a) followed by
	 * getInstance(b) returns the object built with a both times.
	 */
	public static AdConfig getInstance(Context context) {
		if (instance == null)
			instance = new AdConfig(context);
		return instance;
	}

	/**
	 * On the first call init runs twice, once in the constructor and once in load; later calls run
	 * it once and overwrite any texts changed since.
	 */
	public static AdConfig load(Context context) {
		AdConfig config = getInstance(context);
		config.load();
		return config;
	}

	/** Loads the texts: the built-in ones, as init() sets them. */
	public void load() {
		// Delegates to init, so load and init reset the texts in the same way.
		init();
	}

	/** Sets the texts. */
	public void init() {
		// Assigns the fields in the order they are declared, one literal each, with no condition.
		// Calling it again at any time restores all texts at once.
		alreadyCompletedMessage = "You have already completed this campaign.";
		cancelButton = "Cancel";
		// Holds the same "Cancel" as cancelButton but in a separate field, so changing one leaves
		// the other as it is.
		cancelButtonText = "Cancel";
		closeButton = "Close";
		connectionFailMessage = "Could not connect to the server. Please try again.";
		cpiActionButton = "Open app";
		cpiCheckMessage = "Open the installed app once to get your reward.";
		csEtcTitle = "Other questions";
		csListTitle = "Which campaign is your question about?";
		duplicateParticipateMessage = "You have already taken part in this campaign.";
		emailButtonText = "E-mail us";
		emailHint = "you@example.com";
		emailLabel = "Your e-mail address";
		emailSubject = "Question about an offer";
		emptyHistoryMessage = "You have not completed any campaigns yet.";
		emptyListMessage = "There is no campaign now.";
		emptyMessage = "Please write your message.";
		errorMessage = "The reward could not be given. Please try again later.";
		errorTitle = "Error";
		etcMessageHint = "Write your question here.";
		extraButton = "Ask";
		faqLabel = "FAQ";
		footerText = "We will answer you at this e-mail address.";
		helpDialogMessage = "If you finished the campaign but got no reward, e-mail us and we will look into it.";
		helpDialogTitle = "No reward?";
		helpMessage = "Choose an offer, do what it asks, and you get its reward. If a reward does not arrive, e-mail us.";
		// helpNegativeText repeats closeButton's "Close", and helpPositiveText repeats
		// emailButtonText's "E-mail us"; each is a separate field.
		helpNegativeText = "Close";
		helpPositiveText = "E-mail us";
		helpTitle = "How it works";
		historyHeaderNotice = "Rewards can take a few minutes to arrive.";
		historyHeaderText = "Campaigns you completed";
		// Names the OK button by its text, so it matches only while okButton stays "OK".
		historyLoadFailMessage = "Your history could not be loaded. Press OK to try again.";
		historyLoadingText = "Loading your history...";
		historyTabLabel = "History";
		infoText = "Finish an offer to get its reward.";
		invalidEmailMessage = "Please enter a valid e-mail address.";
		laterButton = "Later";
		launchFailMessage = "The campaign could not be opened.";
		loadingMessage = "Loading the campaign...";
		loadingText = "Loading...";
		lockLabel = "Lock screen";
		mailBodyText = "Please write your question here.";
		mailLabel = "Contact us";
		// Ends with a space, so a value joined after it stays separated: "Up to " + "500" gives
		// "Up to 500".
		maxRewardPrefix = "Up to ";
		menuFirstItemLabel = "Help";
		menuLastItemLabel = "Privacy policy";
		menuPlusLockTitle = "Lock screen rewards";
		menuSecondItemLabel = "Customer service";
		menuTitle = "Menu";
		messageHint = "Tell us what went wrong.";
		messageLabel = "Your question is about";
		nameLabel = "Your message";
		networkErrorMessage = "Please check the network connection.";
		networkErrorTitle = "Network error";
		notParticipatedMessage = "You have not taken part in this campaign yet.";
		noticeTitle = "Notice";
		offerLoadFailMessage = "The offers could not be loaded.";
		offerTabLabel = "Offers";
		okButton = "OK";
		// Names the Retry button by its text, which retryButton and secondaryButton both hold.
		participateCheckFailMessage = "Your participation could not be checked. Press Retry to try again.";
		participateErrorTitle = "Could not take part";
		participateFailMessage = "This campaign is not available right now. Please try again later.";
		participateIncompleteMessage = "You have not finished this campaign yet. Press OK to try again.";
		participateButton = "Participate";
		participateMessage = "Updating the offers...";
		participatingText = "Participating";
		// Asks the user to allow access in Settings; permissionMessageLegacy below has no such
		// instruction.
		permissionMessage = "The offers need access to your accounts and storage. Please allow it in Settings.";
		permissionMessageLegacy = "The offers need access to your accounts and storage, and this app does not have it.";
		permissionTitle = "Permission needed";
		plusLockActiveMessage = "The lock screen is on. Do you want to turn it off?";
		plusLockCancelButton = "Keep on";
		plusLockConfirmButton = "Turn off";
		plusLockDisableFailedText = "The lock screen could not be turned off.";
		plusLockEnableFailedText = "The lock screen could not be turned on.";
		plusLockEnabledText = "The lock screen is on.";
		plusLockGaugeText = "Unlock your screen to fill the gauge.";
		// plusLockOffLabel and plusLockOffText both hold "Off", and the On pair both hold "On";
		// each pair is two separate fields.
		plusLockOffLabel = "Off";
		plusLockOffText = "Off";
		plusLockOnLabel = "On";
		plusLockOnText = "On";
		plusLockPermissionMessage = "The lock screen needs access to your accounts and storage. Please allow it in Settings.";
		plusLockProgressMessage = "Turning on the lock screen...";
		plusLockRewardTitle = "Points saved";
		plusLockTotalTitle = "Total points";
		premiumTabLabel = "Premium";
		processingText = "Please wait...";
		progressMessage = "Sending your inquiry...";
		promotionNoticeMessage = "The promotions could not be loaded. Press OK to try again.";
		promotionTabLabel = "Promotion";
		purchaseCheckFailMessage = "Your purchase could not be confirmed yet. Press OK to try again.";
		requestFailMessage = "The request could not be completed. Please try again.";
		retryButton = "Retry";
		retryHintMessage = "Press Retry to try again.";
		rewardCompleteMessage = "Your reward was given.";
		rewardIneligibleMessage = "This campaign gives you no reward.";
		rewardLimitMessage = "This campaign has given all of its rewards.";
		rewardToastText = "The reward was given.";
		// Repeats retryButton's "Retry" in a field of its own.
		secondaryButton = "Retry";
		sendButtonText = "Send";
		sendFailMessage = "Your inquiry could not be sent. Please try again later.";
		sendSuccessMessage = "Your inquiry was sent.";
		serverErrorMessage = "The server could not answer. Please try again later.";
		settingsButton = "Settings";
		shareButton = "Share";
		shareChooserTitle = "Share with another app";
		shareErrorMessage = "The text could not be shared.";
		shoppingParticipatingText = "Purchase pending";
		snsFollowIncompleteMessage = "You have not followed the account yet. Press OK to try again.";
		snsFollowRewardMessage = "Thanks for following. Your reward was given.";
		snsIncompleteMessage = "You have not finished the social campaign yet. Press OK to try again.";
		snsRewardMessage = "Thanks for taking part. Your reward was given.";
		snsShareIncompleteMessage = "You have not shared the post yet. Press OK to try again.";
		snsShareRewardMessage = "Thanks for sharing. Your reward was given.";
		// title holds "Customer service", the same text as menuSecondItemLabel.
		title = "Customer service";
		userIdMissingMessage = "Your account could not be identified, so the inquiry cannot be sent.";
		// processingText, waitMessage and waitingMessage all hold "Please wait...", so changing
		// one leaves the other two unchanged.
		waitMessage = "Please wait...";
		waitingMessage = "Please wait...";
	}
}
