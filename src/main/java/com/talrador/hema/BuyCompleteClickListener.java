/*
 * On click, finishes the BuyComplete screen, then sends one empty message to a new
 * EventPageHandler, which plays the button sound when that message is delivered.
 */
package com.talrador.hema;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BuyCompleteClickListener implements View.OnClickListener {  
	final BuyComplete complete;

	BuyCompleteClickListener(BuyComplete complete) {
		this.complete = complete;
	}
    public void onClick(View v) {  
    	complete.finish();
        Handler handler = new EventPageHandler(this); 
        // 发送消息  
        Message msg = handler.obtainMessage();  
        handler.sendMessage(msg);
    }  
}
