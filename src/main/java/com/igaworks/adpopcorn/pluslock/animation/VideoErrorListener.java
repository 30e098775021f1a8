/*
 * Handles MediaPlayer errors for the AdManager's video. It logs the what and extra codes, sets
 * hasVideoError, sends a pl_error_video event and switches the card to its end-card state with a
 * replay button. It then shows a toast chosen from owner.errorMessages by the extra code and
 * passes the current campaign's video URL to RemoteImageLoader.markFailed.
 */
package com.igaworks.adpopcorn.pluslock.animation;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.igaworks.adpopcorn.pluslock.common.Logger;
import com.igaworks.adpopcorn.pluslock.image.RemoteImageLoader;
import com.igaworks.adpopcorn.pluslock.util.PlusLockManager;

import android.view.View;
class VideoErrorListener implements MediaPlayer.OnErrorListener {
   final AdManager owner;

   VideoErrorListener(AdManager owner) {
      this.owner = owner;
   }

   public boolean onError(MediaPlayer player, int what, int extra) {
      try {
         Context context = this.owner.context;
         String message = "onError : what : " + what + ", extra : " + extra;
         Logger.log(context, "ContentsCardUILayout", message, 2);
         this.owner.hasVideoError = true;
         PlusLockManager manager = PlusLockManager.getInstance(this.owner.context);
         message = "";
         manager.sendEvent("pl_error_video", message);
         // The end card, the dim overlay and then the controls are brought to the front in that
         // order, so the controls finish on top. VideoPreparedListener uses the same sequence.
         this.owner.playbackTimer.stop();
         this.owner.videoPlaceholder.setVisibility(View.VISIBLE);
         this.owner.endCardLayout.bringToFront();
         this.owner.endCardLayout.requestLayout();
         // #b3000000 is black at alpha 0xb3, a heavy dim behind the end card.
         this.owner.dimOverlay.setBackgroundColor(Color.parseColor("#b3000000"));
         this.owner.dimOverlay.bringToFront();
         this.owner.dimOverlay.setVisibility(View.VISIBLE);
         this.owner.endCardLayout.setVisibility(View.VISIBLE);
         this.owner.progressIndicator.setVisibility(View.INVISIBLE);
         this.owner.controlsLayout.setVisibility(View.VISIBLE);
         this.owner.controlsLayout.bringToFront();
         this.owner.adInfoLayout.setVisibility(View.GONE);
         this.owner.replayButton.setVisibility(View.VISIBLE);
         this.owner.skipButton.setVisibility(View.GONE);
         this.owner.closeButton.setVisibility(View.GONE);
         message = this.owner.errorMessages.defaultMessage;
         // These extra values are MediaPlayer's MEDIA_ERROR_IO (-1004), MEDIA_ERROR_MALFORMED
         // (-1007), MEDIA_ERROR_UNSUPPORTED (-1010) and MEDIA_ERROR_TIMED_OUT (-110). -1007 and
         // any unlisted code get the default message.
         if(extra == -1004) {
            message = this.owner.errorMessages.networkMessage;
         } else if(extra == -1007) {
            message = this.owner.errorMessages.defaultMessage;
         } else if(extra == -1010) {
            message = this.owner.errorMessages.unsupportedMessage;
         } else if(extra == -110) {
            message = this.owner.errorMessages.serverMessage;
         } else {
            message = this.owner.errorMessages.defaultMessage;
         }

         Toast.makeText(this.owner.context, message, Toast.LENGTH_SHORT).show();
         if(this.owner.currentCampaign != null) {
            String videoUrl = this.owner.currentCampaign.getVideoUrl();
            RemoteImageLoader.markFailed(videoUrl, true);
         }
      } catch (Exception e) {
      }

      // Returning true tells MediaPlayer the error was handled, so its completion listener is not
      // called. True is returned even when the steps above threw and were swallowed.
      return true;
   }
}
