/*
 * Decides what the AdManager's video does once MediaPlayer is ready. The player is muted first.
 * Playback then starts only if the owner has a video, autoplay is on, a videoView exists and the
 * lock-screen guide counts as shown. Otherwise any playing video is paused. Unless a video with a
 * shown guide is just left waiting, the card then switches to the same end-card state that
 * VideoErrorListener uses.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.graphics.Color;
import android.media.MediaPlayer;

import com.igaworks.adpopcorn.pluslock.common.Logger;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;

import android.view.View;
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
   final AdManager owner;

   VideoPreparedListener(AdManager owner) {
      this.owner = owner;
   }

   public void onPrepared(MediaPlayer player) {
      boolean guideShown;
      if(player != null) {
         try {
            // If muting throws, the method returns before anything else, so the video is neither
            // started nor replaced by the end card.
            player.setVolume(0.0F, 0.0F);
         } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      }

      try {
         // The guide flag matters only in playMode 1 and 3, where a missing stored value reads as
         // false. Other modes treat the guide as shown.
         guideShown = true;
         Logger.log(this.owner.context, "ContentsCardUILayout", "onPrepared", 2);
         if(this.owner.playMode == 1 || this.owner.playMode == 3) {
            guideShown = PlusLockManager.getInstance(this.owner.context).loadBooleanData(this.owner.context, "pluslock_lockscreen_guide_dialog_show", false);
         }

         if(this.owner.hasVideo && this.owner.autoPlayEnabled && this.owner.videoView != null && guideShown) {
            Logger.log(this.owner.context, "ContentsCardUILayout", "onPrepared Start Video", 2);
            this.owner.playbackTimer.stop();
            this.owner.videoDuration = this.owner.videoView.getDuration();
            // -1 means there is no saved position; otherwise playback resumes at seekPosition
            // milliseconds.
            if(this.owner.seekPosition != -1) {
               this.owner.videoView.seekTo(this.owner.seekPosition);
            }

            this.owner.videoView.start();
            this.owner.videoView.bringToFront();
            this.owner.showVideoControls();
            return;
         }

         Logger.log(this.owner.context, "ContentsCardUILayout", "onPrepared stop Video", 2);
         if(this.owner.videoView != null && this.owner.videoView.isPlaying()) {
            this.owner.videoView.pause();
         }

         // Getting here with hasVideo and guideShown both set means autoplay was off or videoView
         // was null. The video is left paused without the end card.
         if(this.owner.hasVideo && guideShown) {
            return;
         }

         this.owner.playbackTimer.stop();
         this.owner.videoPlaceholder.setVisibility(View.VISIBLE);
         this.owner.endCardLayout.bringToFront();
         this.owner.endCardLayout.requestLayout();
         this.owner.dimOverlay.setBackgroundColor(Color.parseColor("#b3000000"));
         this.owner.dimOverlay.bringToFront();
         this.owner.dimOverlay.setVisibility(View.VISIBLE);
         this.owner.endCardLayout.setVisibility(View.VISIBLE);
         this.owner.progressIndicator.setVisibility(View.INVISIBLE);
         this.owner.controlsLayout.setVisibility(View.VISIBLE);
         this.owner.controlsLayout.bringToFront();
         this.owner.adInfoLayout.setVisibility(View.GONE);
         // The replay button is shown only for campaigns whose id is not yet in the stored list of
         // completed videos.
         if(!PlusLockManager.getInstance(this.owner.context).isExistData(this.owner.context, "pluslock_already_complete_video_list", this.owner.currentCampaign.getCampaignId())) {
            this.owner.replayButton.setVisibility(View.VISIBLE);
         }

         // When the guide has not been shown, the locker screen receives event 5. The campaign's
         // saved pause time is then reset to 0 when a campaign is set.
         if(!guideShown && LockerScreen.current != null) {
            LockerScreen.current.notifyEvent(5, -1, 0);
            if(this.owner.currentCampaign != null) {
               PlusLockManager.getInstance(this.owner.context).saveCustomIntData(this.owner.context, "pluslock_video_pause_time", this.owner.currentCampaign.getCampaignId(), 0);
               return;
            }
         }
         return;
      } catch (IllegalStateException e) {
         e.printStackTrace();
         return;
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

   }
}
