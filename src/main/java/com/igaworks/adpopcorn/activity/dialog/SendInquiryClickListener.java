/*
 * Validates and submits the owning dialog's inquiry form. Checks run in a fixed order and only the
 * first failing one shows a toast: missing user id, then empty message, then email format. A valid
 * inquiry is either posted to a server, with the dialog itself receiving the result, or handed to
 * an email app. In both cases a click event is tracked.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;
import android.widget.Toast;

import com.igaworks.adpopcorn.core.AdPopcornManager;
import com.igaworks.adpopcorn.network.request.RequestManager;
import com.igaworks.adpopcorn.image.DebugLogger;
import com.igaworks.codec.Base64Encoder;

import java.net.URLEncoder;

class SendInquiryClickListener
        implements android.view.View.OnClickListener
{

    SendInquiryClickListener(CustomerServiceDialog customerservicedialog)
    {
        owner = customerservicedialog;
    }

    public void onClick(View view)
    {
        String messageString = owner.messageInput.getText().toString();
        String emailString = owner.emailInput.getText().toString();
        if(emailString != null)
            emailString = emailString.trim();

        try {
            // The constructor turns a missing user id into "unknown", so that value blocks
            // sending.
            if ((owner.userId != null) && owner.userId.equals("unknown")) {
                Toast.makeText(owner.context, owner.stringResources.userIdMissingMessage, Toast.LENGTH_LONG).show();
            } else if (messageString.length() == 0) {
                Toast.makeText(owner.context, owner.stringResources.emptyMessage, Toast.LENGTH_LONG).show();
            } else if (!owner.isValidEmail(emailString)) {
                Toast.makeText(owner.context, owner.stringResources.invalidEmailMessage, Toast.LENGTH_LONG).show();
            } else if (owner.useApi) {
                // The progress dialog is not cancelable, so the user waits until the dialog's
                // result callback dismisses it.
                owner.showProgress(owner.stringResources.progressMessage, false);

                if (owner.requester == null) {
                    owner.requester = new RequestManager(owner.context);
                }

                String apiHost = AdPopcornManager.debugEnabled ?
                        "https://staging.offerwall.example/ap/v3/sdk/media/MediaService.svc/PostCSBEQ?" :
                        "https://api.offerwall.example/ap/v3/sdk/media/MediaService.svc/PostCSBEQ?";

                if (messageString != null && messageString.length() > 0) {
                    // Ampersands would split the message into extra query fields, so "A&B" becomes
                    // "AandB".
                    messageString = messageString.replace("&", "and");
                }

                String parameterFormat = String.format(
                        "authkey=%s&msg=%s&email=%s&etc=%b", owner.authKey, messageString, emailString, owner.etcMode);

                DebugLogger.log(owner.context, "SDK_QA", "SEND_CS_REQUEST: parameterFormat : "+parameterFormat, 3);
                // The whole query string is URL-encoded as UTF-8 and then Base64-encoded, so the
                // server receives it as one opaque parameter.
                String parameterFormatURL = URLEncoder.encode(parameterFormat, "UTF-8");
                DebugLogger.log(owner.context, "SDK_QA", "SEND_CS_REQUEST: URLEncoder parameterFormat : "+parameterFormatURL, 3);
                String encodedParam = Base64Encoder.encode(parameterFormatURL);
                DebugLogger.log(owner.context, "SDK_QA", "SEND_CS_REQUEST: IgawBase64 param : "+encodedParam, 3);
                owner.requester.request(29, apiHost, encodedParam, owner);

                owner.tracker.trackEvent("click_send_cs", owner.userId);

            } else {
                // For example, user name "unknown" and message "Hi" give the body "[unknown] Hi".
                String emailTitle = String.format("[%s] %s", owner.userName, messageString);
                owner.sendEmail(owner.stringResources.emailSubject, emailTitle);

                owner.tracker.trackEvent("click_send_cs", owner.userId);
            }
        }catch(Exception e){}
    }

    final CustomerServiceDialog owner;
}
