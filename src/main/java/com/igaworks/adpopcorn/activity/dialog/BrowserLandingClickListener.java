/*
 * Handles a click by opening the owning video dialog's landing URL through a generic view intent,
 * so whichever installed app handles that URL shows it.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.igaworks.adpopcorn.image.DebugLogger;

class BrowserLandingClickListener
        implements android.view.View.OnClickListener
{

    BrowserLandingClickListener(VideoCampaignDialog videocampaigndialog)
    {
        owner = videocampaigndialog;
    }

    public void onClick(View view)
    {
        try {
            DebugLogger.log(owner.activity, "APVideoCampaignDialog", "landingByBrowser url = " + owner.landingInfo.getUrl(), 3);
            // Any failure here, such as no app able to handle the URI or a null URL, is swallowed,
            // so the click simply does nothing.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(owner.landingInfo.getUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            owner.activity.startActivity(intent);
        }
        catch (Exception e){}
    }

    final VideoCampaignDialog owner;
}
