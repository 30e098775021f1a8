/*
 * A click queues the cancel sound, marks DiePage as rescued only for a die_revival launch, always
 * clears itemUsedFlag, and closes ItemUse.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class ReviveClickListener implements View.OnClickListener{
		
		final ItemUse itemUse;
		
		ReviveClickListener(ItemUse itemUse) {
			this.itemUse = itemUse;
		}
		public void onClick(View view){
			Handler h= new ReviveHandler(ReviveClickListener.this);
			h.sendMessage(h.obtainMessage());
			
			// The "revival" extra must be present, since getStringExtra returns null for a missing
			// extra and equals would then throw.
			if(itemUse.getIntent().getStringExtra("revival").equals("die_revival")){
				DiePage.rescuedFlag=true;
			}
			DiePage.itemUsedFlag=false;
			//"die_revival" 이거 아니라도 일단 itemUsedFlag를 false로 한다.
			
			itemUse.finish();
		}

}
