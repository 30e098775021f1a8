/*
 * Handles the server reply to an inquiry on the main thread. It reads the response body as JSON
 * and shows a success or failure toast, closing the inquiry dialog only on success. Every path
 * other than a true Result value ends in the failure toast.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.widget.Toast;

import com.igaworks.adpopcorn.core.model.ApiResponse;
import com.igaworks.adpopcorn.image.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

class ResultRunnable implements Runnable{
    private final ApiResponse response;
    final CustomerServiceDialog owner;

    ResultRunnable(CustomerServiceDialog outerInstance, ApiResponse response) {
        owner = outerInstance;
        this.response = response;
    }

    @Override
    public void run() {
        try
        {
            if(response != null)
            {
                String httpResponseString = response.getBody();
                DebugLogger.log(owner.context, "SDK_QA", "SEND_CS_REQUEST: httpResponseString : " + httpResponseString, 3);
                // A null or empty body counts as failure, the same as no response at all.
                if(httpResponseString != null && httpResponseString.length() > 0)
                {
                    try
                    {
                        JSONObject resultObj = new JSONObject(httpResponseString);
                        // For example, {"Result":true} shows success and dismisses, while
                        // {"Result":false} keeps the dialog open for another try. A missing or
                        // non-boolean Result throws JSONException, which is caught below.
                        if(resultObj.getBoolean("Result"))
                        {
                            Toast.makeText(owner.context, owner.stringResources.sendSuccessMessage, Toast.LENGTH_LONG).show();
                            owner.dismiss();
                        } else
                        {
                            Toast.makeText(owner.context, owner.stringResources.sendFailMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                    catch(JSONException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(owner.context, owner.stringResources.sendFailMessage, Toast.LENGTH_LONG).show();
                    }
                } else
                {
                    Toast.makeText(owner.context, owner.stringResources.sendFailMessage, Toast.LENGTH_LONG).show();
                }
            } else
            {
                Toast.makeText(owner.context, owner.stringResources.sendFailMessage, Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception exception)
        {
            // Any other failure while handling the reply also ends in the failure toast rather
            // than propagating.
            Toast.makeText(owner.context, owner.stringResources.sendFailMessage, Toast.LENGTH_LONG).show();
        }
    }
}
