package com.igaworks.adpopcorn.image;

import android.content.Context;

/**
 * The offerwall's texts: titles, buttons and messages. One instance per process; load() and init()
 * set the texts.
 */
public class AdConfig {
	private static AdConfig instance;
	Context context;

	public String alreadyCompletedMessage, cancelButton, cancelButtonText, closeButton, connectionFailMessage, cpiActionButton, cpiCheckMessage, csEtcTitle, csListTitle, duplicateParticipateMessage, emailButtonText, emailHint, emailLabel, emailSubject, emptyHistoryMessage, emptyListMessage, emptyMessage, errorMessage, errorTitle, etcMessageHint, extraButton, faqLabel, footerText, helpDialogMessage, helpDialogTitle, helpMessage, helpNegativeText, helpPositiveText, helpTitle, historyHeaderNotice, historyHeaderText, historyLoadFailMessage, historyLoadingText, historyTabLabel, infoText, invalidEmailMessage, laterButton, launchFailMessage, loadingMessage, loadingText, lockLabel, mailBodyText, mailLabel, maxRewardPrefix, menuFirstItemLabel, menuLastItemLabel, menuPlusLockTitle, menuSecondItemLabel, menuTitle, messageHint, messageLabel, nameLabel, networkErrorMessage, networkErrorTitle, notParticipatedMessage, noticeTitle, offerLoadFailMessage, offerTabLabel, okButton, participateCheckFailMessage, participateErrorTitle, participateFailMessage, participateIncompleteMessage, participateButton, participateMessage, participatingText, permissionMessage, permissionMessageLegacy, permissionTitle, plusLockActiveMessage, plusLockCancelButton, plusLockConfirmButton, plusLockDisableFailedText, plusLockEnableFailedText, plusLockEnabledText, plusLockGaugeText, plusLockOffLabel, plusLockOffText, plusLockOnLabel, plusLockOnText, plusLockPermissionMessage, plusLockProgressMessage, plusLockRewardTitle, plusLockTotalTitle, premiumTabLabel, processingText, progressMessage, promotionNoticeMessage, promotionTabLabel, purchaseCheckFailMessage, requestFailMessage, retryButton, retryHintMessage, rewardCompleteMessage, rewardIneligibleMessage, rewardLimitMessage, rewardToastText, secondaryButton, sendButtonText, sendFailMessage, sendSuccessMessage, serverErrorMessage, settingsButton, shareButton, shareChooserTitle, shareErrorMessage, shoppingParticipatingText, snsFollowIncompleteMessage, snsFollowRewardMessage, snsIncompleteMessage, snsRewardMessage, snsShareIncompleteMessage, snsShareRewardMessage, title, userIdMissingMessage, waitMessage, waitingMessage;

	AdConfig(Context context) {
		this.context = context;
		init();
	}

	public static AdConfig getInstance(Context context) {
		if (instance == null)
			instance = new AdConfig(context);
		return instance;
	}

	public static AdConfig load(Context context) {
		AdConfig config = getInstance(context);
		config.load();
		return config;
	}

	/** Loads the texts: the built-in ones, as init() sets them. */
	public void load() {
		init();
	}

	/** Sets the texts. */
	public void init() {
		alreadyCompletedMessage = "Already completed message.";
		cancelButton = "Cancel";
		cancelButtonText = "Cancel";
		closeButton = "Close";
		connectionFailMessage = "Connection fail message.";
		cpiActionButton = "Cpi action";
		cpiCheckMessage = "Cpi check message.";
		csEtcTitle = "Cs etc title";
		csListTitle = "Cs list title";
		duplicateParticipateMessage = "Duplicate participate message.";
		emailButtonText = "Email";
		emailHint = "Email hint";
		emailLabel = "Email";
		emailSubject = "Email subject";
		emptyHistoryMessage = "Empty history message.";
		emptyListMessage = "There is no campaign now.";
		emptyMessage = "Empty message.";
		errorMessage = "Error message.";
		errorTitle = "Error";
		etcMessageHint = "Etc message hint";
		extraButton = "Ask";
		faqLabel = "Faq";
		footerText = "Footer";
		helpDialogMessage = "Help dialog message.";
		helpDialogTitle = "Help dialog title";
		helpMessage = "Help message.";
		helpNegativeText = "Help negative";
		helpPositiveText = "Help positive";
		helpTitle = "Help title";
		historyHeaderNotice = "History header notice";
		historyHeaderText = "History header";
		historyLoadFailMessage = "History load fail message.";
		historyLoadingText = "History loading";
		historyTabLabel = "History";
		infoText = "Info";
		invalidEmailMessage = "Invalid email message.";
		laterButton = "Later";
		launchFailMessage = "Launch fail message.";
		loadingMessage = "Loading message.";
		loadingText = "Loading...";
		lockLabel = "Lock";
		mailBodyText = "Mail body";
		mailLabel = "Mail";
		maxRewardPrefix = "Up to ";
		menuFirstItemLabel = "Help";
		menuLastItemLabel = "Privacy policy";
		menuPlusLockTitle = "Menu plus lock title";
		menuSecondItemLabel = "Customer service";
		menuTitle = "Menu title";
		messageHint = "Message hint";
		messageLabel = "Message";
		nameLabel = "Name";
		networkErrorMessage = "Please check the network connection.";
		networkErrorTitle = "Network error title";
		notParticipatedMessage = "Not participated message.";
		noticeTitle = "Notice";
		offerLoadFailMessage = "Offer load fail message.";
		offerTabLabel = "Offers";
		okButton = "OK";
		participateCheckFailMessage = "Participate check fail message.";
		participateErrorTitle = "Participate error title";
		participateFailMessage = "Participate fail message.";
		participateIncompleteMessage = "Participate incomplete message.";
		participateButton = "Participate";
		participateMessage = "Participate message.";
		participatingText = "Participating";
		permissionMessage = "Permission message.";
		permissionMessageLegacy = "Permission message legacy";
		permissionTitle = "Permission title";
		plusLockActiveMessage = "Plus lock active message.";
		plusLockCancelButton = "Plus lock cancel";
		plusLockConfirmButton = "Plus lock confirm";
		plusLockDisableFailedText = "Plus lock disable failed";
		plusLockEnableFailedText = "Plus lock enable failed";
		plusLockEnabledText = "Plus lock enabled";
		plusLockGaugeText = "Plus lock gauge";
		plusLockOffLabel = "Plus lock off";
		plusLockOffText = "Plus lock off";
		plusLockOnLabel = "Plus lock on";
		plusLockOnText = "Plus lock on";
		plusLockPermissionMessage = "Plus lock permission message.";
		plusLockProgressMessage = "Plus lock progress message.";
		plusLockRewardTitle = "Plus lock reward title";
		plusLockTotalTitle = "Plus lock total title";
		premiumTabLabel = "Premium";
		processingText = "Processing";
		progressMessage = "Progress message.";
		promotionNoticeMessage = "Promotion notice message.";
		promotionTabLabel = "Promotion";
		purchaseCheckFailMessage = "Purchase check fail message.";
		requestFailMessage = "Request fail message.";
		retryButton = "Retry";
		retryHintMessage = "Retry hint message.";
		rewardCompleteMessage = "Reward complete message.";
		rewardIneligibleMessage = "Reward ineligible message.";
		rewardLimitMessage = "Reward limit message.";
		rewardToastText = "The reward was given.";
		secondaryButton = "Retry";
		sendButtonText = "Send";
		sendFailMessage = "Send fail message.";
		sendSuccessMessage = "Send success message.";
		serverErrorMessage = "The server could not answer. Please try again later.";
		settingsButton = "Settings";
		shareButton = "Share";
		shareChooserTitle = "Share chooser title";
		shareErrorMessage = "Share error message.";
		shoppingParticipatingText = "Shopping participating";
		snsFollowIncompleteMessage = "Sns follow incomplete message.";
		snsFollowRewardMessage = "Sns follow reward message.";
		snsIncompleteMessage = "Sns incomplete message.";
		snsRewardMessage = "Sns reward message.";
		snsShareIncompleteMessage = "Sns share incomplete message.";
		snsShareRewardMessage = "Sns share reward message.";
		title = "Free gold";
		userIdMissingMessage = "User id missing message.";
		waitMessage = "Wait message.";
		waitingMessage = "Waiting message.";
	}
}
