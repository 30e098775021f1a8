/*
 * Forwards a click to the owning video dialog's action handler exactly as the primary listener
 * does, so both buttons trigger the same action.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class SecondaryClickListener
        implements android.view.View.OnClickListener
{

    SecondaryClickListener(VideoCampaignDialog videocampaigndialog)
    {
        owner = videocampaigndialog;
    }

    public void onClick(View view)
    {
        owner.onActionClicked();
    }

    final VideoCampaignDialog owner;
}
