/*
 * Fills an AdHeaderView through fixed child ids: 1 is the icon, 2 the name, 3 the description, 4
 * the rating, 5 the downloads, 7 the play image and 8 the action label. View 6 is the one that
 * launches the player. Its click copies the campaign's fields into intent extras, so their names
 * must match the ones ApVideoAdActivity reads.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.ApVideoAdActivity;
import com.igaworks.adpopcorn.activity.offerwall.AdHeaderView;
import com.igaworks.adpopcorn.core.AssetImageLoader;
import com.igaworks.adpopcorn.core.model.VideoAdInfo;
import com.igaworks.adpopcorn.image.AdConfig;
import com.igaworks.adpopcorn.image.BitmapCache;

/**
 * Shows a video campaign in an AdHeaderView: icon, name, description, rating and downloads. Its
 * play button (the header's action, id 6) starts the video in ApVideoAdActivity and closes the
 * dialog.
 */
public class VideoInfoDialog extends Dialog {

    public VideoInfoDialog(final Context context, int theme, int width, final VideoAdInfo info, AdConfig config) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AdHeaderView header = new AdHeaderView(context);
        // The icon is loaded at 128 by 128 with no callback.
        BitmapCache.loadImage(info.getIconImageUrl(), (ImageView) header.findViewById(1), 128, 128, null);
        ((TextView) header.findViewById(2)).setText(info.getCampaignName());
        ((TextView) header.findViewById(3)).setText(info.getDescription());
        ((RatingBar) header.findViewById(4)).setRating((float) info.getAverageRating());
        ((TextView) header.findViewById(5)).setText(info.getDownloadCount());
        // The play icon comes from the bundled resource path. If load returns null, view 7 keeps
        // its current image.
        Bitmap play = AssetImageLoader.load(context, "com/igaworks/adpopcorn/res/ic_play.png");
        if (play != null) {
            ((ImageView) header.findViewById(7)).setImageBitmap(play);
        }
        ((TextView) header.findViewById(8)).setText(info.getClickAction());
        header.findViewById(6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Without a video URL here, ApVideoAdActivity finishes as soon as it starts.
                context.startActivity(new Intent(context, ApVideoAdActivity.class).putExtra("cKey", info.campaignKey).putExtra("ptid", info.participationId).putExtra("videoURL", info.getVideoUrl()).putExtra("redirectURL", info.getRedirectUrl()).putExtra("clickAction", info.getClickAction()).putExtra("landscapeImageURL", info.getLandscapeImageUrl()).putExtra("ADType", info.getAdType()).putExtra("AutoRedirect", info.isAutoRedirect()).putExtra("fromVideoAPI", false).putExtra("rewardName", info.rewardName));
                // The dialog closes as soon as the player is launched, so it is not visible again
                // when the video ends.
                dismiss();
            }
        });
        setContentView(header);
    }
}
