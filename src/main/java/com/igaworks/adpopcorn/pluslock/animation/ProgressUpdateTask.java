/*
 * Runs one tick of a progress loop while the video plays. It reports duration and current position
 * to the shared gesture detector and shows the controls bar. It then reposts progressRunnable 10
 * ms later. The loop stops as soon as the detector, the runnable or the video view is null, or
 * playback has stopped. Exceptions are swallowed.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Color;
import android.view.View;

class ProgressUpdateTask implements Runnable {
	final AdManager player;

	ProgressUpdateTask(AdManager p) {
		this.player = p;
	}

	@Override
	public void run() {
		try {
			if (LockerScreen.gestureDetector != null && player.progressRunnable != null &&
					player.videoView != null && player.videoView.isPlaying()) {
				player.progressBg.setVisibility(View.INVISIBLE);
				player.progressBg.setBackgroundColor(Color.parseColor("#000000"));
				player.videoDuration = player.videoView.getDuration();
				int currentPos = player.videoView.getCurrentPosition();
				LockerScreen.gestureDetector.updateProgress(1, player.videoDuration, currentPos);
				// Rescheduling happens only inside the guard, so setting progressRunnable to null
				// ends the loop on the next tick.
				player.videoView.postDelayed(player.progressRunnable, 10);
				player.pauseIcon.setVisibility(View.GONE);
				player.playIcon.setVisibility(View.VISIBLE);
				player.controlsBar.setVisibility(View.VISIBLE);
				player.controlsBar.bringToFront();
			}
		} catch (Exception e) {}
	}
}
