/*
 * Forwards a click to the owning video dialog's action handler; it calls the same method as the
 * secondary listener, so both behave alike.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class PrimaryClickListener
        implements android.view.View.OnClickListener
{

    PrimaryClickListener(VideoCampaignDialog videocampaigndialog)
    {
        owner = videocampaigndialog;
    }

    public void onClick(View view)
    {
        owner.onActionClicked();
    }

    final VideoCampaignDialog owner;
}
