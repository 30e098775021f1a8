/*
 * Handles the end of the ad video. It swaps the playing indicator for the replay and complete
 * views over a translucent black media frame, and hides the video and skip button. It records the
 * ad as completed and its pause time as -1 through PlusLockManager, notifies LockerScreen's static
 * callback and the manager's event report, then tells the activity instance and sets the status
 * text.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Color;

/**
 * 비디오 재생 완료 리스너.
 */
class VideoCompletionListener implements android.media.MediaPlayer.OnCompletionListener {

	final com.igaworks.adpopcorn.pluslock.animation.AdManager manager;

	VideoCompletionListener(com.igaworks.adpopcorn.pluslock.animation.AdManager AdManager) {
		super();
		manager = AdManager;
	}

	public void onCompletion(android.media.MediaPlayer mediaplayer) {
		manager.playingIndicator.setVisibility(android.view.View.GONE);
		manager.replayView.setVisibility(android.view.View.VISIBLE);
		manager.completeView.setVisibility(android.view.View.VISIBLE);
		manager.videoLayout.bringToFront();
		manager.mediaFrame.setBackgroundColor(Color.parseColor("#b3000000"));
		// The media frame is raised after videoLayout and then made visible while the video view
		// goes invisible, so the frame's dark background covers the last video frame.
		manager.mediaFrame.bringToFront();
		manager.videoView.setVisibility(android.view.View.INVISIBLE);
		manager.mediaFrame.setVisibility(android.view.View.VISIBLE);
		manager.videoLayout.requestLayout();
		manager.videoCompleted = true;
		manager.pausePosition = -1;
		com.igaworks.adpopcorn.pluslock.util.PlusLockManager.getInstance(manager.context).saveListData(manager.context, "pluslock_already_complete_video_list", manager.currentAd.getId());
		com.igaworks.adpopcorn.pluslock.util.PlusLockManager.getInstance(manager.context).saveCustomIntData(manager.context, "pluslock_video_pause_time", manager.currentAd.getId(), -1);
		// callback is static and may be null; when it is null, the state notice is skipped and
		// reporting continues.
		if (LockerScreen.callback != null) {
			LockerScreen.callback.notifyState(3, -1, 0);
		}
		manager.reportEvent(true, 16, 0L, 0L, "", "");
		manager.skipButton.setVisibility(android.view.View.INVISIBLE);
		try {
			if (com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance != null && manager.currentAd != null) {
				// A null or empty action URL sends null for both the URL and the id. Any exception
				// from this call is swallowed, so the status text below still updates.
				if (manager.currentAd.getActionUrl() != null && manager.currentAd.getActionUrl().length() > 0) {
					com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.onVideoCompleted(manager.currentAd.getActionUrl(), manager.currentAd.getId());
				} else {
					com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity.instance.onVideoCompleted(null, null);
				}
			}
		} catch (Exception _ex) {
		}
		// textMode 1 shows the videoCompleteMessage from texts; any other value shows
		// customStatusText.
		if (manager.textMode == 1) {
			manager.statusText.setText(manager.texts.videoCompleteMessage);
		} else {
			manager.statusText.setText(manager.customStatusText);
		}
	}
}
