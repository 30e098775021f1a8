/*
 * Applies the revival item chosen in ItemUse. For itemType "die" it sets DiePage's outcome flags,
 * plays the button sound, closes the screen and spends one of the matching item. For "war" it
 * enables revival in WarPage2 and spends one itemC3. Any other itemType does nothing.
 */
package com.talrador.hema;

import android.os.Handler;
import android.view.View;

class ItemUseClickListener implements View.OnClickListener{

		final ItemUse itemUse;
		
		ItemUseClickListener(ItemUse itemUse) {
			this.itemUse = itemUse;
		}
		public void onClick(View view){
			
			if(itemUse.itemType.equals("die")){
				// Type 13 always succeeds and also enables WarPage2 revival. Every other type
				// succeeds half the time: (int)(Math.random()*2) is 0 or 1, so adding 1 gives 1 or
				// 2, and only 1 counts as success.
				if(DiePage.revivalItemType==13){
					
					DiePage.itemUsedFlag=true;
					WarPage2.reviveEnabled=true;
					
				}else{
					//50프로 확률로 성공
					if(((int)(Math.random()*2))+1==1){
						DiePage.itemUsedFlag=true;
					}else{
						// On failure, itemUsedFlag is cleared and extraItemFlag is raised instead.
						DiePage.itemUsedFlag=false;
						DiePage.extraItemFlag=true;
					}
				}
	
				Handler h= new DieItemHandler(ItemUseClickListener.this);
				h.sendMessage(h.obtainMessage());
			
				// finish() only schedules the close, so the count update below still runs in this
				// call.
				itemUse.finish();
				
				// Types 3 to 10 spend item3 to item10, type 13 spends itemC3, and any other type
				// spends nothing. For example, type 4 with item4 stored as "2" writes "1". A
				// stored value that is not an integer makes parseInt throw.
				if(DiePage.revivalItemType==3){
					itemUse.prefs.putValue("item3", (Integer.parseInt(itemUse.prefs.getValue("item3", "0"))-1)+"");
					itemUse.prefs.commit();
				}else if(DiePage.revivalItemType==4){
					itemUse.prefs.putValue("item4", (Integer.parseInt(itemUse.prefs.getValue("item4", "0"))-1)+"");
					itemUse.prefs.commit();
				}else if(DiePage.revivalItemType==5){
					itemUse.prefs.putValue("item5", (Integer.parseInt(itemUse.prefs.getValue("item5", "0"))-1)+"");
					itemUse.prefs.commit();
				}else if(DiePage.revivalItemType==6){
					itemUse.prefs.putValue("item6", (Integer.parseInt(itemUse.prefs.getValue("item6", "0"))-1)+"");
					itemUse.prefs.commit();
				}else if(DiePage.revivalItemType==7){
					itemUse.prefs.putValue("item7", (Integer.parseInt(itemUse.prefs.getValue("item7", "0"))-1)+"");
					itemUse.prefs.commit();
				}else if(DiePage.revivalItemType==8){
					itemUse.prefs.putValue("item8", (Integer.parseInt(itemUse.prefs.getValue("item8", "0"))-1)+"");
					itemUse.prefs.commit();
				}else if(DiePage.revivalItemType==9){
					itemUse.prefs.putValue("item9", (Integer.parseInt(itemUse.prefs.getValue("item9", "0"))-1)+"");
					itemUse.prefs.commit();
				}else if(DiePage.revivalItemType==10){
					itemUse.prefs.putValue("item10", (Integer.parseInt(itemUse.prefs.getValue("item10", "0"))-1)+"");
					itemUse.prefs.commit();
				}else if(DiePage.revivalItemType==13){
					itemUse.prefs.putValue("itemC3", (Integer.parseInt(itemUse.prefs.getValue("itemC3", "0"))-1)+"");
					itemUse.prefs.commit();
				}
				
						
			}else if(itemUse.itemType.equals("war")){
				WarPage2.reviveEnabled=true;

				Handler h= new WarItemHandler(ItemUseClickListener.this);
				h.sendMessage(h.obtainMessage());
			
				itemUse.finish();
				// Spends one itemC3 with the same read, decrement and commit steps as the die
				// branch.
				itemUse.prefs.putValue("itemC3", (Integer.parseInt(itemUse.prefs.getValue("itemC3", "0"))-1)+"");
				itemUse.prefs.commit();
			}
			
		}


}
