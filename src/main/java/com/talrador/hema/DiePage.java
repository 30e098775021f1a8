/*
 * Plays one of eleven step-by-step ending scenes, then either offers a stored revival item through
 * the ItemUse screen or resets the saved stats for a new game. onCreate binds the views, derives a
 * size scale from MyGameView.screenWidth, wires the confirm button and starts a PagePollThread
 * that is given this activity and a PageStateHandler. Each call to a playDieScene method moves
 * stepCounter on by one step: it appends text during the first five or six steps, grows an image
 * up to step 700, holds until step 1200, and resolves on the next call. When a scene finds a
 * nonzero item key in PrefsHelper, it launches ItemUse with request code 1. onActivityResult then
 * picks the outcome from GamePage.pageFlag, revivalItemType and three public static flags. Every
 * ending that is not a revival saves a per-scene die key and then calls finishDieScene, which
 * rewrites the stats, copies them into GamePage's static fields and calls MyGameView.resetGame.
 */
package com.talrador.hema;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrador.hemagrow.R;

import android.view.View;
/**
 * Most state lives in instance fields. The four public statics below belong to the class rather
 * than to an instance, so their values carry over from one DiePage instance to the next, and any
 * other class can read or change them.
 */
public class DiePage extends Activity{
    /**
     * Created in onCreate from the application context. Every stat, item count and per-scene die
     * key in this class is stored as a string through this helper, and each group of putString
     * calls here is followed by a save() call.
     */
    PrefsHelper saveData;
    /**
     * Shows messageBuffer while a scene runs. Every ending or revival replaces that text with a
     * single resource string and centers it.
     */
    TextView messageText;
    /**
     * dyingImage is resized on every growth step and is then switched to a fill-parent result
     * picture. dieButtonImage carries the DieClickListener, and every ending and every result
     * branch sets it to VISIBLE.
     */
    ImageView dyingImage, dieButtonImage;
    /**
     * Scene position. Steps 0 to 4 (0 to 5 in playDieScene5) are text steps, growth runs up to
     * 700, and the hold phase runs up to 1200. The first call that finds the counter above 1200
     * resolves the scene and leaves it at -1, a value that counting up from 0 never reaches.
     */
    int stepCounter;
	/**
	 * Written in phases. onCreate sets 1000, every growth call sets 3, and the resolving call sets
	 * 10000, or 100000 in playDieScene2 and playDieScene3.
	 */
	int dieLimit;
	/**
	 * Starts true. It is set false by every scene ending, every branch that hands a scene over to
	 * ItemUse, and every result branch in onActivityResult except the ones that relaunch ItemUse
	 * for itemC3, which leave it unchanged.
	 */
	boolean animating = true;
	/**
	 * Multiplier for the growing image, set once in onCreate: 0.5 when the screen is narrower than
	 * 600, otherwise the screen width divided by 600.
	 */
	float scale;
	/**
	 * Grows by concatenation during the text steps, so each step shows every earlier line plus the
	 * new one. Nothing in this class clears it; the endings overwrite the view, not the buffer.
	 */
	String messageBuffer = "";
	
	// 상호작용성 아이템 처리
	
	public static int revivalItemType;
	/**
	 * Read only in the pageFlag 3 to 10 branches of onActivityResult, where true ends the game
	 * with the normal result. For pageFlag 3 it is tested before the item checks; for 4 to 10 it
	 * is tested after them. pageFlag 1, 2 and 22 ignore it.
	 */
	public static boolean rescuedFlag = false;
	/**
	 * Paired with revivalItemType in onActivityResult. True with 13 shows the itemc3 revival, and
	 * true with the branch's own item number shows that item's revival. This class never assigns
	 * it after its initializer, so it keeps whatever value other code last gave it.
	 */
	public static boolean itemUsedFlag = false;
	/**
	 * Read only in the pageFlag 3 to 10 branches of onActivityResult. There, true ends the game
	 * with the same texts and die keys as rescuedFlag, but sends the message to a different
	 * handler class.
	 */
	public static boolean extraItemFlag = false;
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView and the findViewById calls; Activity requires this super
        // call in onCreate.
        super.onCreate(savedInstanceState);
        
        /////////////////////////////////////////////////////////////
    	// 레이아웃 지정하기
        
        setContentView(R.layout.diepage);
        
        /////////////////////////////////////////////////////////////
        // 변수 초기화
        
        // 현재 페이지는 백그라운드
        GamePage.inForeground = false;
        
        // Overwrites the shared grade with a fixed Korean label. The revival branches in
        // onActivityResult restore it from the saved grade key; the endings leave the label in
        // place.
        GamePage.grade = "사망";
        
        // 저장된 데이터 읽기
    	saveData = new PrefsHelper(getApplicationContext());
        
        // The threshold is exclusive. A width of 599 gives 0.5, while 600 takes the else branch
        // and gives 600 / 600 = 1, so the image size jumps at that width.
        if (MyGameView.screenWidth<600){
        	scale = 0.5f;
        } 
        else{
        	// Example: a width of 1200 gives a scale of 2, so the growth image reaches 2 * 700 *
        	// 1.5 = 2100 pixels wide at step 700.
        	scale = MyGameView.screenWidth / 600;
        }
        
    	// Kept until the first growth step replaces it with 3.
    	dieLimit = 1000;
    	
        ////////////////////////////////////////////////////////////
    	// 레이아웃으로부터 데이터 읽기
    	
        dyingImage = (ImageView)findViewById(R.id.img_dying);
        // Both views must exist in R.layout.diepage. Otherwise findViewById returns null and the
        // first setText or setImageResource on them throws a NullPointerException.
        messageText = (TextView)findViewById(R.id.t_die);
        
        ////////////////////////////////////////////////////////////
    	// 애니메이션 준비
        
        // 처음부터 시작
        stepCounter = 0;
        
        /////////////////////////////////////////////////////////////
    	// 버튼 준비
        
        dieButtonImage = (ImageView)findViewById(R.id.btn_die);
  		// Registered at creation. The end branches later call setVisibility(View.VISIBLE) on this button.
  		dieButtonImage.setOnClickListener(new DieClickListener(this));
  		
  		// Language code 1 keeps whatever image the layout assigns. Code 2 swaps in btn_confirm_ja,
  		// and any other value falls back to btn_confirm_en.
  		if (GamePage.languageCode==1){
  		}
  		else if (GamePage.languageCode==2){
  			dieButtonImage.setImageResource(R.drawable.btn_confirm_ja);
  		}
  		else{
  			dieButtonImage.setImageResource(R.drawable.btn_confirm_en);
  		}		
  		
        /////////////////////////////////////////////////////////////
    	// 페이지를 감시하는 핸들러 및 쓰레드
        
        // 핸들러 생성
    	PageStateHandler pageStateHandler = new PageStateHandler(this);
    	
        // 쓰레드 생성
    	PagePollThread pagePollThread = new PagePollThread(this, pageStateHandler);
    	// Started only after the views, scale, dieLimit and stepCounter are set, so every field of
    	// this activity that the thread could reach is already initialized when it begins.
    	pagePollThread.start();
    }
    
    /**
     * Left empty and without a super call, so the back key does nothing and this activity stays
     * until it is finished some other way.
     */
    @Override
    public void onBackPressed() {
    	
  	}
    
    // 사망 애니메이션 1
    
    void playDieScene1(){
    	
    	// Each call moves scene 1 on by exactly one step, chosen from stepCounter; the caller sets
    	// the pace. A full run takes 1202 calls: 1201 count from 0 up to 1201, and the next one
    	// resolves. This print runs on every call and goes through System.out, which Android sends
    	// to logcat.
    	System.out.println("쓰레디 실행이다~~");
    	
    	// Text steps 0 to 4 each post one empty message to a different handler class and append
    	// one line. What each message does is decided by that handler's own handleMessage.
    	if(stepCounter==0){
    		// A new handler instance is built for each message and given this activity.
    		// obtainMessage takes a pooled Message whose target is that handler, and sendMessage
    		// queues it with no delay on the handler's looper.
    		Handler resetPageHandler = new ResetPageHandler21(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			// The trailing space separates this line from the one the next step appends.
			messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);
    		
    		// Advancing to 1 sends the next call into the next branch. Without it, every call
    		// would fire ResetPageHandler21 again and append diecommon1 again.
    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		// After this step the view shows diecommon1 and diecommon2 joined by a single space.
    		Handler resetPageHandler = new ResetPageHandler30(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			// Built from getResources, so the text follows the device's resource locale, not
			// GamePage.languageCode.
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		
    		stepCounter++;
    	} 
    	else if(stepCounter==2){
    		Handler resetPageHandler = new ResetPageHandler38(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);

    		stepCounter++;
    	} 
    	else if(stepCounter==3){
    		// Step 3 switches from ResetPage to DiePage handler classes. Every scene appends the
    		// same four diecommon lines; only the handler classes differ from scene to scene.
    		Handler diePageHandler = new DiePageHandler03(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);

    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		// Here the message is queued before the counter moves. The order makes no difference
    		// inside this call, because the counter is not read again before the method returns.
    		Handler diePageHandler = new DiePageHandler14(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);

    		stepCounter++;
    		
    		// The scene-specific line die15 is appended without a trailing space, since scene 1
    		// adds no more text after it.
    		messageBuffer += getResources().getString(R.string.die15);
    		messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		// Fires once, on the call where the counter is exactly 50, which is the 46th growth
    		// call (growth starts at 5). The resize below still runs on that same call.
    		if(stepCounter==50){
        		Handler diePageHandler = new DiePageHandler25(this);
        		Message diePageMsg = diePageHandler.obtainMessage();
        		diePageHandler.sendMessage(diePageMsg);      			
    		}
    		
    		// Reassigned on every growth call, not just the first. It stays 3 through the hold
    		// phase until the resolving call changes it.
    		dieLimit = 3;
    		
    		// Set on every growth call. Only the first call changes the picture; later calls set
    		// the same resource again.
    		dyingImage.setImageResource(R.drawable.imgup);
    		// Width is scale * step * 1.5 and height is that value times 190 / 290, each truncated
    		// by the int cast, so the ratio stays near 290 by 190. Example at scale 0.5 and step
    		// 100: width 0.5 * 100 * 1.5 = 75, height 0.5 * 100 * 190 / 290 * 1.5 = 49.1, cast to
    		// 49.
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		// The last growth call happens at 700 and gives a final width of 1050 * scale, for
    		// example 525 at scale 0.5 and 343 for the height.
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		// Hold phase: steps 701 to 1200 only count, keeping the image at its step-700 size for
    		// 500 calls.
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		// The scene resolves entirely within this one call. Every path below leaves animating
    		// false and stepCounter at -1.
    		dieLimit = 10000;
   			
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("itemC3", "0").equals("0")){
    			
    			// Marks the itemC3 revival. onActivityResult needs this 13 together with
    			// itemUsedFlag to show the revival instead of ending the game.
    			revivalItemType = 13;
    			// An explicit intent to ItemUse with two string extras: war is die and revival is
    			// die_revival. The scene-specific item checks in playDieScene4 and later send
    			// die_revival_no instead.
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			// Request code 1 is never checked. onActivityResult branches on GamePage.pageFlag
    			// alone, so whichever branch that flag selects handles the result.
    			startActivityForResult(itemIntent, 1);
    			
     			// The scene stops here without changing the views or the saved stats. The outcome
     			// waits until ItemUse returns.
     			animating = false;
        		stepCounter=-1;
    		}
    		else{
    			
    			// 게임을 재시작합니다			
    			animating = false;
    			// Reset before the views change and before finishDieScene runs; nothing in between
    			// reads either field.
    			stepCounter=-1;
 
    			// Replaces the accumulated text instead of appending to it. messageBuffer itself
    			// still holds every line.
    			messageText.setText(getResources().getString(R.string.die1complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			// Switches to the final picture and lets it fill the parent, replacing the
    			// step-sized LayoutParams from the growth phase.
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			// The confirm button appears only once the scene has ended.
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			// Scene 1 stores the fixed value "1" rather than a count, so repeating this ending
    			// leaves the key unchanged. Scenes 4 to 11 increment their keys instead.
    			saveData.putString("die1", "1");
    			saveData.save();
    			   			
    			System.out.println("쓰레디  마지막~~~");
    			// Runs after the die1 key is saved. It resets the stats, the GamePage fields and
    			// the game view for a new game.
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    			// Queued after finishDieScene returns, so the reset stats are already in place
    			// when DiePageHandlerOne handles the message.
    			Handler diePageHandler = new DiePageHandlerOne(this);
    			Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    		}
    	}
    }
    
    // 사망 애니메이션 2
    
    void playDieScene2(){
    	
    	// Scene 2 follows the same step layout as scene 1 but uses its own handler classes, and
    	// its resolving call sets dieLimit to 100000 instead of 10000.
    	System.out.println("쓰레디 실행이다~~");
    	
    	if(stepCounter==0){
    		// Step 0 posts to DieGameLoadHandler, and steps 1 to 4 post to ResetPageHandler01 to
    		// 04 in order.
    		Handler dieGameLoadHandler = new DieGameLoadHandler(this);
			Message diePageMsg = dieGameLoadHandler.obtainMessage();
    		dieGameLoadHandler.sendMessage(diePageMsg);
    		
    		messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);
    		
    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		Handler resetPageHandler = new ResetPageHandler01(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		
    		stepCounter++;
    	} 
    	else if(stepCounter==2){
    		Handler resetPageHandler = new ResetPageHandler02(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);

    		stepCounter++;
    	} 
    	else if(stepCounter==3){
    		Handler resetPageHandler = new ResetPageHandler03(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
    		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);

    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		Handler resetPageHandler = new ResetPageHandler04(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
    		resetPageHandler.sendMessage(resetPageMsg);

    		stepCounter++;
    		
    		// die25 is the last line of scene 2 and carries no trailing space.
    		messageBuffer += getResources().getString(R.string.die25);
    		messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		// At step 50, scene 2 posts to ClearPageHandler01, where scene 1 used
    		// DiePageHandler25.
    		if(stepCounter==50){
        		Handler clearPageHandler = new ClearPageHandler01(this);
        		Message clearPageMsg = clearPageHandler.obtainMessage();
        		clearPageHandler.sendMessage(clearPageMsg);      			
    		}
    		
    		dieLimit = 3;
    		
    		dyingImage.setImageResource(R.drawable.imgup);
    		// Same sizing formula as every scene. At scale 1 and step 300 the image is 450 wide
    		// and (int)(300 * 190 / 290 * 1.5) = 294 high.
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		// Ten times the value used here by every scene except scene 3, which shares this
    		// 100000.
    		dieLimit = 100000;
   			
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("itemC3", "0").equals("0")){
    			
    			// Scene 2 has no scene-specific item key, so only the itemC3 revival can be
    			// offered.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;
    		}
    		else{
    			
    			// 게임을 재시작합니다
    			messageText.setText(getResources().getString(R.string.die2complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			// Reset after the views change rather than before, unlike scene 1. Nothing in
    			// between reads either field, so the order has no effect.
    			animating = false;
    			stepCounter=-1;
    			
    			// A fixed flag, as in scene 1, rather than a death count.
    			saveData.putString("die2", "1");
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    			// Queued last, so RefreshPageHandler09 handles its message only after
    			// finishDieScene has reset the stats.
    			Handler refreshPageHandler = new RefreshPageHandler09(this);
    			Message refreshPageMsg = refreshPageHandler.obtainMessage();
    			refreshPageHandler.sendMessage(refreshPageMsg);
    		}
    	}
    }
    // 사망 애니메이션 3
    
    void playDieScene3(){
    	
    	// Scene 3 uses ResetPageHandler05 to 09 for its text steps, ClearPageHandler02 at step 50
    	// and die35 as its last line, and sets dieLimit to 100000 when it resolves.
    	System.out.println("쓰레디 실행이다~~");
    	
    	if(stepCounter==0){
    		Handler resetPageHandler = new ResetPageHandler05(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);
    		
    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		Handler resetPageHandler = new ResetPageHandler06(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		
    		stepCounter++;
    	} 
    	else if(stepCounter==2){
    		Handler resetPageHandler = new ResetPageHandler07(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);

    		stepCounter++;
    	} 
    	else if(stepCounter==3){
    		Handler resetPageHandler = new ResetPageHandler08(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
    		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);

    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		Handler resetPageHandler = new ResetPageHandler09(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
    		resetPageHandler.sendMessage(resetPageMsg);

    		stepCounter++;
    		
    		messageBuffer += getResources().getString(R.string.die35);
    		messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		// ClearPageHandler02 receives its one message on the 46th growth call, the same timing
    		// as in scenes 1 and 2.
    		if(stepCounter==50){
        		Handler clearPageHandler = new ClearPageHandler02(this);
        		Message clearPageMsg = clearPageHandler.obtainMessage();
        		clearPageHandler.sendMessage(clearPageMsg);      			
    		}
    		
    		dieLimit = 3;
    		
    		dyingImage.setImageResource(R.drawable.imgup);
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		// Shares the 100000 value with scene 2.
    		dieLimit = 100000;
   			
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("itemC3", "0").equals("0")){
    				    			
    			// Like scenes 1 and 2, scene 3 offers only the itemC3 revival.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;
    		}
    		else{
    			
    			// 게임을 재시작합니다	
    			messageText.setText(getResources().getString(R.string.die3complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;
    			stepCounter=-1;
    			
    			// The third and last scene that stores a fixed "1" flag instead of a count.
    			saveData.putString("die3", "1");
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    			// RefreshPageHandler10 is queued after the reset, so it sees the new-game stats.
    			Handler refreshPageHandler = new RefreshPageHandler10(this);
    			Message refreshPageMsg = refreshPageHandler.obtainMessage();
    			refreshPageHandler.sendMessage(refreshPageMsg);
    		}
    	}
    }
    
    // 사망 애니메이션 4
    
    void playDieScene4(){
    	
    	// Scene 4 uses ResetPageHandler10 to 14 for its text steps and ClearPageHandler03 at step
    	// 50. When it resolves, it checks its own item key before the shared itemC3 revival.
    	System.out.println("쓰레디 실행이다~~");
    	
    	if(stepCounter==0){
    		Handler resetPageHandler = new ResetPageHandler10(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);
    		
    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		Handler resetPageHandler = new ResetPageHandler11(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		
    		stepCounter++;
    	} 
    	else if(stepCounter==2){
    		Handler resetPageHandler = new ResetPageHandler12(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);

    		stepCounter++;
    	} 
    	else if(stepCounter==3){
    		Handler resetPageHandler = new ResetPageHandler13(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
    		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);

    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		Handler resetPageHandler = new ResetPageHandler14(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
    		resetPageHandler.sendMessage(resetPageMsg);

    		stepCounter++;
    		
    		// die45 closes the text of scene 4.
    		messageBuffer += getResources().getString(R.string.die45);
    		messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		if(stepCounter==50){
        		Handler clearPageHandler = new ClearPageHandler03(this);
        		Message clearPageMsg = clearPageHandler.obtainMessage();
        		clearPageHandler.sendMessage(clearPageMsg);      			
    		}
    		
    		dieLimit = 3;
    		
    		dyingImage.setImageResource(R.drawable.imgup);
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		// Back to 10000, the value used by every scene except scenes 2 and 3.
    		dieLimit = 10000;
    		
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("item3", "0").equals("0")){
    			
    			// item3 takes priority over itemC3 when both keys are nonzero: revivalItemType
    			// becomes 3 and the revival extra is die_revival_no. If ItemUse comes back without
    			// the item used, the onActivityResult branch that matches type 3 can still chain
    			// to itemC3.
    			revivalItemType = 3;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival_no");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;    			
    		}
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		else if(!saveData.getString("itemC3", "0").equals("0")){
    			    			
    			// Reached only when the item3 key equals "0", so the scene-specific item never
    			// competes with itemC3 at this point.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;
    		}
    		else{
    				
    			// 게임을 재시작합니다	
    			
    			messageText.setText(getResources().getString(R.string.die4complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			// From this scene on, the key counts deaths: a stored "2" becomes "3", and a
    			// missing key counts up from the default "0" to "1". A stored value that is not a
    			// decimal integer makes parseInt throw NumberFormatException before save is
    			// reached.
    			saveData.putString("die4", "" + (Integer.parseInt(saveData.getString("die4", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			// Runs before animating and stepCounter are reset further down, so during the
    			// reset both fields still hold their values from this call.
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    			animating = false;
    			stepCounter=-1;
    			
    			// RefreshPageHandler11 is queued after both fields are reset and the new-game
    			// stats are saved.
    			Handler refreshPageHandler = new RefreshPageHandler11(this);
    			Message refreshPageMsg = refreshPageHandler.obtainMessage();
    			refreshPageHandler.sendMessage(refreshPageMsg);
    					

    		}
    	}
    }
    // 사망 애니메이션 5
    
    void playDieScene5(){
    	
    	// Scene 5 has one extra text step, so growth starts at 6 instead of 5. It uses
    	// ResetPageHandler15 to 20 for its text steps and ClearPageHandler04 at step 50.
    	System.out.println("쓰레디 실행이다~~");
    	
    	if(stepCounter==0){
    		Handler resetPageHandler = new ResetPageHandler15(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);

    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		Handler resetPageHandler = new ResetPageHandler16(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==2){
    		Handler resetPageHandler = new ResetPageHandler17(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==3){
    		Handler resetPageHandler = new ResetPageHandler18(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		Handler resetPageHandler = new ResetPageHandler19(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);

    		stepCounter++;
    		
			// die55 is appended with no trailing space; the extra step that follows supplies its
			// own leading space.
			messageBuffer += getResources().getString(R.string.die55);
			messageText.setText(messageBuffer);
    	}
    	else if(stepCounter==5){
    		// The extra step posts to ResetPageHandler20 and appends a hard-coded Korean literal
    		// instead of a string resource, so this line does not change with the resource locale.
    		Handler resetPageHandler = new ResetPageHandler20(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);

    		stepCounter++;
    		
    		
			messageBuffer += " 배가 막힌 것 같아...!!";
			messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		// Because growth starts at 6 in this scene, the counter value 50 falls on the 45th
    		// growth call instead of the 46th.
    		if(stepCounter==50){
        		Handler clearPageHandler = new ClearPageHandler04(this);
        		Message clearPageMsg = clearPageHandler.obtainMessage();
        		clearPageHandler.sendMessage(clearPageMsg);      			
    		}
    		
    		dieLimit = 3;
    		
    		dyingImage.setImageResource(R.drawable.imgup);
    		// At scale 0.5 the first growth call here, step 6, gives a width of (int)4.5 = 4 and a
    		// height of (int)2.95 = 2.
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		dieLimit = 10000;
    		
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("item4", "0").equals("0")){
    			
    			// item4 maps to revivalItemType 4, which the pageFlag 4 branch of onActivityResult
    			// matches to show the item4 picture.
    			revivalItemType = 4;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival_no");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;    			
    		}
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		else if(!saveData.getString("itemC3", "0").equals("0")){
    			    			
    			// Reached when item4 equals "0" and itemC3 does not; the itemC3 revival is offered
    			// with the die_revival extra.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;
    		}
    		else{
    			
    			// 게임을 재시작합니다	
    			messageText.setText(getResources().getString(R.string.die5complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			
    			animating = false;
    			stepCounter=-1;
    			
    			// Same counting scheme as die4: each ending of this kind adds one to the stored
    			// die5 value.
    			saveData.putString("die5", "" + (Integer.parseInt(saveData.getString("die5", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    			// RefreshPageHandler12 runs after the reset, because its message is queued last.
    			Handler refreshPageHandler = new RefreshPageHandler12(this);
    			Message refreshPageMsg = refreshPageHandler.obtainMessage();
    			refreshPageHandler.sendMessage(refreshPageMsg);

    		}
    	}
    }
    // 사망 애니메이션 6
    
    void playDieScene6(){
    	
    	// Scene 6 uses ResetPageHandler22 to 26 for its text steps, ClearPageHandler05 at step 50,
    	// die65 as its last line and item5 as its own item.
    	System.out.println("쓰레디 실행이다~~");
    	
    	
    	if(stepCounter==0){
    		Handler resetPageHandler = new ResetPageHandler22(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		Handler resetPageHandler = new ResetPageHandler23(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==2){
    		Handler resetPageHandler = new ResetPageHandler24(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==3){
    		Handler resetPageHandler = new ResetPageHandler25(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		Handler resetPageHandler = new ResetPageHandler26(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);

    		stepCounter++;
    		
			messageBuffer += getResources().getString(R.string.die65);
			messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		if(stepCounter==50){
        		Handler clearPageHandler = new ClearPageHandler05(this);
        		Message clearPageMsg = clearPageHandler.obtainMessage();
        		clearPageHandler.sendMessage(clearPageMsg);      			
    		}
    		
    		dieLimit = 3;
    		
    		dyingImage.setImageResource(R.drawable.imgup);
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		dieLimit = 10000;
    		
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("item5", "0").equals("0")){
    			
    			// item5 maps to revivalItemType 5, which the pageFlag 5 branch compares against.
    			revivalItemType = 5;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival_no");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;    			
    		}
    		else if(!saveData.getString("itemC3", "0").equals("0")){
    			    			
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;
    		}
    		else{
    				
				messageText.setText(getResources().getString(R.string.die6complete));
				messageText.setGravity(Gravity.CENTER);
				
				dyingImage.setImageResource(R.drawable.hema_die);
				dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
						android.widget.LinearLayout.LayoutParams.FILL_PARENT,
						android.widget.LinearLayout.LayoutParams.FILL_PARENT));
				
				dieButtonImage.setVisibility(View.VISIBLE);

				// Here the die6 count is saved before animating and stepCounter are reset. Nothing
				// reads them in between, so the order does not matter.
				saveData.putString("die6", "" + (Integer.parseInt(saveData.getString("die6", "0"))+1));
				saveData.save();

				animating = false;    				
				stepCounter=-1;
				
				System.out.println("쓰레디  마지막~~~");
				finishDieScene();
				System.out.println("쓰레디 실 마지막~~~");
				
				// RefreshPageHandler13 is queued after finishDieScene has reset the stats.
				Handler refreshPageHandler = new RefreshPageHandler13(this);
				Message refreshPageMsg = refreshPageHandler.obtainMessage();
				refreshPageHandler.sendMessage(refreshPageMsg);    			
    		}
    	}
    }
    // 사망 애니메이션 7
    
    void playDieScene7(){
    	
    	// Scene 7 uses ResetPageHandler27, 28, 29, 31 and 32 for its five text steps, skipping 30,
    	// which scene 1 uses. It posts to ClearPageHandler06 at step 50, and item6 is its own
    	// item.
    	System.out.println("쓰레디 실행이다~~");
    	
    	
    	if(stepCounter==0){
    		Handler resetPageHandler = new ResetPageHandler27(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		Handler resetPageHandler = new ResetPageHandler28(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==2){
    		Handler resetPageHandler = new ResetPageHandler29(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==3){
    		Handler resetPageHandler = new ResetPageHandler31(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		Handler resetPageHandler = new ResetPageHandler32(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);

    		stepCounter++;
    		
			messageBuffer += getResources().getString(R.string.die75);
			messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		if(stepCounter==50){
        		Handler clearPageHandler = new ClearPageHandler06(this);
        		Message clearPageMsg = clearPageHandler.obtainMessage();
        		clearPageHandler.sendMessage(clearPageMsg);      			
    		}
    		
    		dieLimit = 3;
    		
    		dyingImage.setImageResource(R.drawable.imgup);
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		dieLimit = 10000;
    		
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("item6", "0").equals("0")){
    			
    			// item6 maps to revivalItemType 6, which the pageFlag 6 branch compares against.
    			revivalItemType = 6;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival_no");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;    			
    		}
    		else if(!saveData.getString("itemC3", "0").equals("0")){
    			    			
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;
    		}
    		else{
    				
    			// 게임을 재시작합니다	
    			messageText.setText(getResources().getString(R.string.die7complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);

    			animating = false;    				
    			stepCounter=-1;
    			
    			// Adds one to the die7 count, for example from a missing key to "1".
    			saveData.putString("die7", "" + (Integer.parseInt(saveData.getString("die7", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    			// RefreshPageHandler14 is queued last, after the reset.
    			Handler refreshPageHandler = new RefreshPageHandler14(this);
    			Message refreshPageMsg = refreshPageHandler.obtainMessage();
    			refreshPageHandler.sendMessage(refreshPageMsg);  				
    			
    		}
    	}
    }
    
    // 사망 애니메이션 8
    
    void playDieScene8(){
    	
    	// Scene 8 uses ResetPageHandler33 to 37 for its text steps, ClearPageHandler07 at step 50,
    	// die85 as its last line and item7 as its own item.
    	System.out.println("쓰레디 실행이다~~");
    	
    	
    	if(stepCounter==0){
    		Handler resetPageHandler = new ResetPageHandler33(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		Handler resetPageHandler = new ResetPageHandler34(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==2){
    		Handler resetPageHandler = new ResetPageHandler35(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==3){
    		Handler resetPageHandler = new ResetPageHandler36(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		Handler resetPageHandler = new ResetPageHandler37(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);

    		stepCounter++;
    		
			messageBuffer += getResources().getString(R.string.die85);
			messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		if(stepCounter==50){
        		Handler clearPageHandler = new ClearPageHandler07(this);
        		Message clearPageMsg = clearPageHandler.obtainMessage();
        		clearPageHandler.sendMessage(clearPageMsg);      			
    		}
    		
    		dieLimit = 3;
    		
    		dyingImage.setImageResource(R.drawable.imgup);
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		dieLimit = 10000;
    		
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("item7", "0").equals("0")){
    			
    			// item7 maps to revivalItemType 7, which the pageFlag 7 branch compares against.
    			revivalItemType = 7;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival_no");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;    			
    		}
    		else if(!saveData.getString("itemC3", "0").equals("0")){
    			    			
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;
    		}
    		else{
    				
    			// 게임을 재시작합니다	
    			messageText.setText(getResources().getString(R.string.die8complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			// Saves the incremented die8 count before animating and stepCounter are reset and
    			// before finishDieScene runs.
    			saveData.putString("die8", "" + (Integer.parseInt(saveData.getString("die8", "0"))+1));
    			saveData.save();

    			animating = false;    				
    			stepCounter=-1;
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    			// RefreshPageHandler15 is queued after finishDieScene has returned.
    			Handler refreshPageHandler = new RefreshPageHandler15(this);
    			Message refreshPageMsg = refreshPageHandler.obtainMessage();
    			refreshPageHandler.sendMessage(refreshPageMsg);    				
    			
    		}
    	}
    }
    
    // 사망 애니메이션 9
    
    void playDieScene9(){
    	
    	// Scene 9 uses ResetPageHandler39 to 43 for its text steps, ClearPageHandler08 at step 50,
    	// die95 as its last line and item8 as its own item.
    	System.out.println("쓰레디 실행이다~~");
    	
    	
    	if(stepCounter==0){
    		Handler resetPageHandler = new ResetPageHandler39(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		Handler resetPageHandler = new ResetPageHandler40(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==2){
    		Handler resetPageHandler = new ResetPageHandler41(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==3){
    		Handler resetPageHandler = new ResetPageHandler42(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		Handler resetPageHandler = new ResetPageHandler43(this);
			Message resetPageMsg = resetPageHandler.obtainMessage();
       		resetPageHandler.sendMessage(resetPageMsg);

    		stepCounter++;
    		
			messageBuffer += getResources().getString(R.string.die95);
			messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		if(stepCounter==50){
        		Handler clearPageHandler = new ClearPageHandler08(this);
        		Message clearPageMsg = clearPageHandler.obtainMessage();
        		clearPageHandler.sendMessage(clearPageMsg);      			
    		}
    		
    		dieLimit = 3;
    		
    		dyingImage.setImageResource(R.drawable.imgup);
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		dieLimit = 10000;
    		
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("item8", "0").equals("0")){
    			
    			// item8 maps to revivalItemType 8, which the pageFlag 8 branch compares against.
    			revivalItemType = 8;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival_no");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;    			
    		}
    		else if(!saveData.getString("itemC3", "0").equals("0")){
    			    			
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;
    		}
    		else{
    				
    			// 게임을 재시작합니다	
    			
    			messageText.setText(getResources().getString(R.string.die9complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);

    			animating = false;    				
    			stepCounter=-1;
    			
    			// Adds one to the die9 count.
    			saveData.putString("die9", "" + (Integer.parseInt(saveData.getString("die9", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    			// RefreshPageHandler16 is queued after the reset.
    			Handler refreshPageHandler = new RefreshPageHandler16(this);
    			Message refreshPageMsg = refreshPageHandler.obtainMessage();
    			refreshPageHandler.sendMessage(refreshPageMsg);    				
    			
    		}
    	}
    }
    
    // 사망 애니메이션 10
    
    void playDieScene10(){
    	
    	// Scene 10 uses DiePageHandler classes throughout: 01, 02, 04, 05 and 06 for its text
    	// steps, 07 at step 50 and 08 at the end. item9 is its own item.
    	System.out.println("쓰레디 실행이다~~");
    	
    	if(stepCounter==0){
    		Handler diePageHandler = new DiePageHandler01(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);
    		
    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		Handler diePageHandler = new DiePageHandler02(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==2){
    		Handler diePageHandler = new DiePageHandler04(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==3){
    		Handler diePageHandler = new DiePageHandler05(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		Handler diePageHandler = new DiePageHandler06(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);

    		stepCounter++;
    		
			messageBuffer += getResources().getString(R.string.die105);
			messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		if(stepCounter==50){
        		Handler diePageHandler = new DiePageHandler07(this);
    			Message diePageMsg = diePageHandler.obtainMessage();
        		diePageHandler.sendMessage(diePageMsg);
    		}
    		
    		dieLimit = 3;
    		
    		dyingImage.setImageResource(R.drawable.imgup);
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		dieLimit = 10000;
    		
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("item9", "0").equals("0")){
    			
    			// item9 maps to revivalItemType 9, which the pageFlag 9 branch compares against.
    			revivalItemType = 9;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival_no");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;    			
    		}
    		else if(!saveData.getString("itemC3", "0").equals("0")){
    			    			
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;
    		}
    		else{
    				
    			// 게임을 재시작합니다	
    			
    			messageText.setText(getResources().getString(R.string.die10complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;    				
    			stepCounter=-1;
    			
    			// Adds one to the die10 count.
    			saveData.putString("die10", "" + (Integer.parseInt(saveData.getString("die10", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    			// DiePageHandler08 is queued after the reset, in the same place where the earlier
    			// scenes queue a RefreshPageHandler.
    			Handler diePageHandler = new DiePageHandler08(this);
    			Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    		}
    	}
    }
    
    // 사망 애니메이션 11
    
    void playDieScene11(){
    	
    	// Scene 11 uses DiePageHandler09 to 13 for its text steps, DiePageHandler15 at step 50 and
    	// DiePageHandler16 at the end. item10 is its own item.
    	System.out.println("쓰레디 실행이다~~");
    	
    	if(stepCounter==0){
    		Handler diePageHandler = new DiePageHandler09(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon1) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==1){
    		Handler diePageHandler = new DiePageHandler10(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon2) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==2){
    		Handler diePageHandler = new DiePageHandler11(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon3) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==3){
    		Handler diePageHandler = new DiePageHandler12(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);
    		
			messageBuffer += getResources().getString(R.string.diecommon4) + " ";
			messageText.setText(messageBuffer);
    		stepCounter++;
    	}
    	else if(stepCounter==4){
    		Handler diePageHandler = new DiePageHandler13(this);
			Message diePageMsg = diePageHandler.obtainMessage();
    		diePageHandler.sendMessage(diePageMsg);

    		stepCounter++;
    		
			messageBuffer += getResources().getString(R.string.die115);
			messageText.setText(messageBuffer);
    	}
    	else if(stepCounter<=700){

    		if(stepCounter==50){
        		Handler diePageHandler = new DiePageHandler15(this);
    			Message diePageMsg = diePageHandler.obtainMessage();
        		diePageHandler.sendMessage(diePageMsg);
    		}
    		
    		dieLimit = 3;
    		
    		dyingImage.setImageResource(R.drawable.imgup);
    		dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    						(int)(scale*stepCounter*1.5),
    						(int)(scale*stepCounter*190.0f/290.0f*1.5)));
    		
    		stepCounter++;
    	}
    	else if(stepCounter<=1200){
    		stepCounter++;
    	}
    	else{ // stepCounter > 1200
    		
    		dieLimit = 10000;
    		
    		// 부활 아이템이 있으면, 함 클릭을 좀 기다려줍시다
    		if(!saveData.getString("item10", "0").equals("0")){
    			
    			// item10 maps to revivalItemType 10, the highest scene-specific value, which the
    			// pageFlag 10 branch compares against.
    			revivalItemType = 10;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival_no");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;    			
    		}
    		else if(!saveData.getString("itemC3", "0").equals("0")){
    			    			
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    			
    			animating = false;
        		stepCounter=-1;
    		}
    		else{
    				
    			// 게임을 재시작합니다	
    			
    			messageText.setText(getResources().getString(R.string.die11complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;    				
    			stepCounter=-1;
    			
    			// Adds one to the die11 count.
    			saveData.putString("die11", "" + (Integer.parseInt(saveData.getString("die11", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    			// DiePageHandler16 is queued last, after finishDieScene.
    			Handler diePageHandler = new DiePageHandler16(this);
    			Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    		}
    	}
    }

    /**
     * Resets the stats for a new game in three stages: it writes fresh values to PrefsHelper and
     * saves them, mirrors them into GamePage's static fields and widgets, and then calls
     * MyGameView.resetGame. Every ending, both in the scene methods and in onActivityResult, calls
     * it right after saving that ending's die key. It does not change GamePage.grade.
     */
    void finishDieScene(){
    	
    	////////////////////////////////////////////////////////////
    	// 새 게임을 위한 변수 세팅
		
		
		saveData.putString("temp","3");
		// Water restarts at 3, the same value that temp gets in the previous write.
		saveData.putString("water","3");
		// Each timestamp is a separate System.currentTimeMillis call stored as a decimal string,
		// so the two stored values can differ slightly.
		saveData.putString("watertime",""+System.currentTimeMillis());
		saveData.putString("temptime",""+System.currentTimeMillis());
		// progress restarts at 0 and weight at 0.1; these are the same defaults used when they are
		// read back below.
		saveData.putString("progress","0");
		saveData.putString("weight","0.1");
  		// Saved before anything is read back or the game view is reset.
  		saveData.save();
  		
  		((ViewSettings)MyGameView.heroList.get(0)).setMaxLines(1);
		
		// Reads back the values just written. Each default equals the written value, so
		// GamePage.temp becomes 3 whether getString returns the stored string or the default.
		GamePage.temp = Integer.parseInt(saveData.getString("temp","3"));
		// waterCount becomes 3 in the same way, through the same matching default.
		GamePage.waterCount = Integer.parseInt(saveData.getString("water","3"));
		// The grade widget shows the grade1 resource, while GamePage.grade itself keeps the label
		// that onCreate set.
		GamePage.gradeText.setText(getResources().getString(R.string.grade1));
		// Float.parseFloat of "0.1" gives the float nearest 0.1, which weightText shows through
		// string concatenation as 0.1.
		GamePage.weight = Float.parseFloat(saveData.getString("weight","0.1"));
		GamePage.weightText.setText(""+GamePage.weight);   		
		// progressValue becomes 0, and the bar is set to match it on the next call.
		GamePage.progressValue = Integer.parseInt(saveData.getString("progress","0"));
		GamePage.progressBar.setProgress(GamePage.progressValue);
		
    	// Called last, when the saved data and every GamePage field already hold the new-game
    	// values.
    	MyGameView.resetGame();    	    	
    }
    

    ////////////////////////////////////////////////////////////////
    // 액티비티 처리
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
    	
    	// requestCode, resultCode and the returned intent are all ignored. The outcome depends
    	// only on GamePage.pageFlag, revivalItemType, the three static flags and the saved itemC3
    	// key. pageFlag 1, 2 and 22 use the die1, die2 and die3 texts and keys, 3 to 10 use die4
    	// to die11, and any other value leaves the screen unchanged.
    	if (GamePage.pageFlag==1){
    		// pageFlag 1 knows only the itemC3 revival. Any other combination of itemUsedFlag and
    		// revivalItemType ends the game.
    		if(itemUsedFlag && revivalItemType == 13){
    			// Revival path: the handler message is sent first, then the views show the
    			// dierevival text and the itemc3 picture. No die key is written and finishDieScene
    			// is not called, so the saved stats stay as they were.
    			Handler resetHandler = new DiePageHandler17(this);
    			Message resetMsg = resetHandler.obtainMessage();
    			resetHandler.sendMessage(resetMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			// Stops the scene without changing stepCounter, which keeps the -1 left by the
    			// scene that launched ItemUse.
    			animating = false;
    			
    			// Restores the shared grade from the saved grade key, replacing the fixed label
    			// set in onCreate. The Korean literal is the default when the key is missing.
    			GamePage.grade = saveData.getString("grade", "아기해마");
    			
    		}
    		else{
    			// End of the game for pageFlag 1. It shows the same result as the final branch of
    			// playDieScene1, but posts to DiePageHandler18 instead of DiePageHandlerOne.
    			Handler diePageHandler = new DiePageHandler18(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
				messageText.setText(getResources().getString(R.string.die1complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			// Stores the same fixed "1" that playDieScene1 uses, then resets for a new game.
    			saveData.putString("die1", "1");
      			saveData.save();
      			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}
    	else if (GamePage.pageFlag==2){
    		// pageFlag 2 mirrors pageFlag 1, with DiePageHandler19 for the revival and
    		// DiePageHandler20 for the ending.
    		if(itemUsedFlag && revivalItemType == 13){
    			Handler resetHandler = new DiePageHandler19(this);
    			Message resetMsg = resetHandler.obtainMessage();
    			resetHandler.sendMessage(resetMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else{
    			Handler diePageHandler = new DiePageHandler20(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
				// Uses the die2complete text and then the die2 key, matching playDieScene2's own
				// ending.
				messageText.setText(getResources().getString(R.string.die2complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die2", "1");
      			saveData.save();
      			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}
    	else if (GamePage.pageFlag==22){
    		// pageFlag 22, not 3, is paired with the die3 texts and key. The value 3 is used for
    		// the die4 scene below.
    		if(itemUsedFlag && revivalItemType == 13){
    			Handler resetHandler = new DiePageHandler21(this);
    			Message resetMsg = resetHandler.obtainMessage();
    			resetHandler.sendMessage(resetMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else{
    			Handler diePageHandler = new DiePageHandler22(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
				// Same ending as playDieScene3, but posted to DiePageHandler22.
				messageText.setText(getResources().getString(R.string.die3complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die3", "1");
      			saveData.save();
      			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}    	
    	else if (GamePage.pageFlag==3){
    		// For pageFlag 3, rescuedFlag is tested first, so it ends the game even when
    		// itemUsedFlag and revivalItemType would otherwise select a revival.
    		if(rescuedFlag){
    			Handler diePageHandler = new DiePageHandler23(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
				messageText.setText(getResources().getString(R.string.die4complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			// Adds one to die4, the same count that playDieScene4 keeps.
    			saveData.putString("die4", "" + (Integer.parseInt(saveData.getString("die4", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    		else if(itemUsedFlag && revivalItemType == 3){
    			// Revival with item3: the dieitem3 text and item3 picture are shown, and the die4
    			// count and the stats are left unchanged.
    			Handler resetHandler = new DiePageHandler24(this);
    			Message resetMsg = resetHandler.obtainMessage();
    			resetHandler.sendMessage(resetMsg);
    			
    			messageText.setText(getResources().getString(R.string.dieitem3));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.item3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;
    			
    			// Restores the saved grade as every revival branch does, so the fixed label from
    			// onCreate does not outlive a revival.
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(itemUsedFlag && revivalItemType == 13){
    			// Reached when ItemUse came back for itemC3. This covers both a direct launch from
    			// playDieScene4 and the chained launch further down in this branch.
    			Handler resetHandler = new DiePageHandler26(this);
    			Message resetMsg = resetHandler.obtainMessage();
    			resetHandler.sendMessage(resetMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(rescuedFlag){
    			Handler diePageHandler = new DiePageHandler27(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
				messageText.setText(getResources().getString(R.string.die4complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die4", "" + (Integer.parseInt(saveData.getString("die4", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    		else if(extraItemFlag){
    			// extraItemFlag ends the game with the same text and die4 increment as the
    			// rescuedFlag path, but posts to DiePageHandler28.
    			Handler diePageHandler = new DiePageHandler28(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
				messageText.setText(getResources().getString(R.string.die4complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die4", "" + (Integer.parseInt(saveData.getString("die4", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    		// 부활하기 + 아이템중첩하기
    		else if(!saveData.getString("itemC3", "0").equals("0") && revivalItemType == 3){
    			// Chain to itemC3. This is reached when ItemUse returned for item3 with none of
    			// the flags set. Setting 13 before the relaunch sends the second result into the
    			// itemUsedFlag-with-13 branch, or, if nothing was used, into the final else,
    			// because revivalItemType no longer equals 3.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			// The views and animating stay as they are until the second result arrives through
    			// this same method.
    			startActivityForResult(itemIntent, 1);
    		}
    		else{
    			// Plain ending for pageFlag 3. It covers an unused itemC3 round and an unused
    			// item3 when no itemC3 is stored.
    			Handler diePageHandler = new DiePageHandler29(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
				messageText.setText(getResources().getString(R.string.die4complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die4", "" + (Integer.parseInt(saveData.getString("die4", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}
    	else if (GamePage.pageFlag==4){
    		// Order for pageFlag 4 to 10: the branch's own item, then itemC3, then rescuedFlag,
    		// then extraItemFlag, then the itemC3 chain, and finally the plain ending.
    		if(itemUsedFlag && revivalItemType == 4){
    			Handler diePageHandler = new DiePageHandler30(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			// The item4 revival shows dieitem4 and the item4 picture, and leaves the die5
    			// count unchanged.
    			messageText.setText(getResources().getString(R.string.dieitem4));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.item4);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);

    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(itemUsedFlag && revivalItemType == 13){
    			// The itemC3 revival for pageFlag 4 posts to DiePageHandler31.
    			Handler diePageHandler = new DiePageHandler31(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);

    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(rescuedFlag){
    			// rescuedFlag is tested only after both item checks here, so a used item wins over
    			// a rescue for pageFlag 4.
    			Handler diePageHandler = new DiePageHandler32(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die5complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			// Adds one to die5, the count playDieScene5 keeps.
    			saveData.putString("die5", "" + (Integer.parseInt(saveData.getString("die5", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    		else if(extraItemFlag){
    			// extraItemFlag gives the same ending as rescuedFlag, but through
    			// DiePageHandler33.
    			Handler diePageHandler = new DiePageHandler33(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die5complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die5", "" + (Integer.parseInt(saveData.getString("die5", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    		// 부활하기 + 아이템중첩하기
    		else if(!saveData.getString("itemC3", "0").equals("0") && revivalItemType == 4){
    			// Offers itemC3 after an unused item4 round. Changing the type to 13 means a
    			// second unused result falls through to the plain ending below instead of looping
    			// back here.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    		}
    		else{
    			// Plain ending for pageFlag 4, through DiePageHandler34.
    			Handler diePageHandler = new DiePageHandler34(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die5complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die5", "" + (Integer.parseInt(saveData.getString("die5", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}
    	else if (GamePage.pageFlag==5){
    		// pageFlag 5 pairs revivalItemType 5 with the dieitem5 text and item5 picture, and its
    		// endings use die6.
    		if(itemUsedFlag && revivalItemType == 5){
    			
    			Handler diePageHandler = new DiePageHandler35(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dieitem5));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.item5);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(itemUsedFlag && revivalItemType == 13){
    			// The itemC3 revival for pageFlag 5 posts to DiePageHandlerTwo.
    			Handler diePageHandler = new DiePageHandlerTwo(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(rescuedFlag){
    			
    			// rescuedFlag ending for pageFlag 5, through DiePageHandlerThree.
    			Handler diePageHandler = new DiePageHandlerThree( this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die6complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			// Adds one to die6, the count playDieScene6 keeps.
    			saveData.putString("die6", "" + (Integer.parseInt(saveData.getString("die6", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    		else if(extraItemFlag){
    			
    			// extraItemFlag ending for pageFlag 5, through DiePageHandlerFour.
    			Handler diePageHandler = new DiePageHandlerFour(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die6complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die6", "" + (Integer.parseInt(saveData.getString("die6", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    		// 부활하기 + 아이템중첩하기
    		else if(!saveData.getString("itemC3", "0").equals("0") && revivalItemType == 5){
    			// Offers itemC3 after an unused item5 round. The switch to 13 keeps a second
    			// unused result from relaunching again.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    		}
    		else{
    			// 게임을 재시작합니다	
    			Handler diePageHandler = new DiePageHandlerFive(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die6complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die6", "" + (Integer.parseInt(saveData.getString("die6", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}
    	else if (GamePage.pageFlag==6){
    		// pageFlag 6 pairs revivalItemType 6 with the dieitem6 text and item6 picture, and its
    		// endings use die7.
    		if(itemUsedFlag && revivalItemType == 6){
    				
    			Handler diePageHandler = new DiePageHandlerSix(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dieitem6));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.item6);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(itemUsedFlag && revivalItemType == 13){
    			// The itemC3 revival for pageFlag 6 posts to DieGameSeven's handler class,
    			// DiePageHandlerSeven.
    			Handler diePageHandler = new DiePageHandlerSeven(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(rescuedFlag){
    			
    			// rescuedFlag ending for pageFlag 6, through DieGameStartHandler. Here the die7
    			// count is saved before animating is cleared.
    			Handler diePageHandler = new DieGameStartHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die7complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			// Adds one to die7, the count playDieScene7 keeps.
    			saveData.putString("die7", "" + (Integer.parseInt(saveData.getString("die7", "0"))+1));
    			saveData.save();
    			
    			animating = false;
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    		}
    		else if(extraItemFlag){
    			// 게임을 재시작합니다
    			Handler diePageHandler = new DieGameRestartHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die7complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			saveData.putString("die7", "" + (Integer.parseInt(saveData.getString("die7", "0"))+1));
    			saveData.save();
    			
    			animating = false;
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    		}
    		// 부활하기 + 아이템중첩하기
    		else if(!saveData.getString("itemC3", "0").equals("0") && revivalItemType == 6){
    			// Offers itemC3 after an unused item6 round. The switch to 13 keeps a second
    			// unused result from relaunching again.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    		}
    		else{
    			// 게임을 재시작합니다
    			Handler diePageHandler = new DieGameResumeHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die7complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			saveData.putString("die7", "" + (Integer.parseInt(saveData.getString("die7", "0"))+1));
    			saveData.save();
    			
    			animating = false;
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}
    	else if (GamePage.pageFlag==7){
    		// pageFlag 7 pairs revivalItemType 7 with the dieitem7 text and item7 picture, and its
    		// endings use die8. This revival restores the grade before clearing animating.
    		if(itemUsedFlag && revivalItemType == 7){
    			Handler diePageHandler = new DieGameSaveHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dieitem7));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.item7);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");

    			animating = false;
    		}
    		else if(itemUsedFlag && revivalItemType == 13){
    			// The itemC3 revival for pageFlag 7 posts to DieGameSyncHandler.
    			Handler diePageHandler = new DieGameSyncHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);

    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(rescuedFlag){
    			// rescuedFlag ending for pageFlag 7, through DieGameCheckHandler.
    			Handler diePageHandler = new DieGameCheckHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die8complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			// Adds one to die8, the count playDieScene8 keeps.
    			saveData.putString("die8", "" + (Integer.parseInt(saveData.getString("die8", "0"))+1));
    			saveData.save();

    			animating = false;
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    		}
    		else if(extraItemFlag){
    			// 게임을 재시작합니다
    			Handler diePageHandler = new DieGameUpdateHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die8complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			saveData.putString("die8", "" + (Integer.parseInt(saveData.getString("die8", "0"))+1));
    			saveData.save();
    			
    			animating = false;
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    		}
    		// 부활하기 + 아이템중첩하기
    		else if(!saveData.getString("itemC3", "0").equals("0") && revivalItemType == 7){
    			// Offers itemC3 after an unused item7 round. The switch to 13 keeps a second
    			// unused result from relaunching again.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    		}
    		else{
    			// 게임을 재시작합니다
    			Handler diePageHandler = new DieGameTickHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die8complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			saveData.putString("die8", "" + (Integer.parseInt(saveData.getString("die8", "0"))+1));
    			saveData.save();
    			
    			animating = false;
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}
    	else if (GamePage.pageFlag==8){
    		// pageFlag 8 pairs revivalItemType 8 with the dieitem8 text and item8 picture, and its
    		// endings use die9.
    		if(itemUsedFlag && revivalItemType == 8){
    			Handler diePageHandler = new DieGameExitHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dieitem8));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.item8);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    			animating = false;
    			
    		}
    		else if(itemUsedFlag && revivalItemType == 13){
    			// The itemC3 revival for pageFlag 8 posts to DieGameMenuHandler.
    			Handler diePageHandler = new DieGameMenuHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);

    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(rescuedFlag){
    			
    			// rescuedFlag ending for pageFlag 8, through DieGameOverHandler.
    			Handler diePageHandler = new DieGameOverHandler(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die9complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			// Adds one to die9, the count playDieScene9 keeps.
    			saveData.putString("die9", "" + (Integer.parseInt(saveData.getString("die9", "0"))+1));
    			saveData.save();
    			
    			animating = false;
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    		}
    		else if(extraItemFlag){
    			
    			// 게임을 재시작합니다
    			Handler diePageHandler = new RefreshPageHandler01(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die9complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			saveData.putString("die9", "" + (Integer.parseInt(saveData.getString("die9", "0"))+1));
    			saveData.save();
    			
    			animating = false;
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    		}
    		// 부활하기 + 아이템중첩하기
    		else if(!saveData.getString("itemC3", "0").equals("0") && revivalItemType == 8){
    			// Offers itemC3 after an unused item8 round. The switch to 13 keeps a second
    			// unused result from relaunching again.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    		}
    		else{
    				
    			// 게임을 재시작합니다
    			Handler diePageHandler = new RefreshPageHandler02(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die9complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			saveData.putString("die9", "" + (Integer.parseInt(saveData.getString("die9", "0"))+1));
    			saveData.save();
    			
    			animating = false;
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}
    	else if (GamePage.pageFlag==9){
    		// pageFlag 9 pairs revivalItemType 9 with the dieitem9 text and item9 picture, and its
    		// endings use die10.
    		if(itemUsedFlag && revivalItemType == 9){
    			Handler diePageHandler = new ScorePageHandler01(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dieitem9));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.item9);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);

    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(itemUsedFlag && revivalItemType == 13){
    			// The itemC3 revival for pageFlag 9 posts to ScorePageHandler02.
    			Handler diePageHandler = new ScorePageHandler02(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(rescuedFlag){
    			// rescuedFlag ending for pageFlag 9, through RefreshPageHandler03.
    			Handler diePageHandler = new RefreshPageHandler03(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die10complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			// Adds one to die10, the count playDieScene10 keeps.
    			saveData.putString("die10", "" + (Integer.parseInt(saveData.getString("die10", "0"))+1));
    			saveData.save();

    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    		else if(extraItemFlag){
    			
    			// extraItemFlag ending for pageFlag 9, through RefreshPageHandler04.
    			Handler diePageHandler = new RefreshPageHandler04(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die10complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die10", "" + (Integer.parseInt(saveData.getString("die10", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    		}
    		// 부활하기 + 아이템중첩하기
    		else if(!saveData.getString("itemC3", "0").equals("0") && revivalItemType == 9){
    			// Offers itemC3 after an unused item9 round. The switch to 13 keeps a second
    			// unused result from relaunching again.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    		}
    		else{
    				
    			// 게임을 재시작합니다	
    			Handler diePageHandler = new RefreshPageHandler05(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die10complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			saveData.putString("die10", "" + (Integer.parseInt(saveData.getString("die10", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}
    	else if (GamePage.pageFlag==10){
    		// pageFlag 10, the highest value handled, pairs revivalItemType 10 with the dieitem10
    		// text and item10 picture, and its endings use die11.
    		if(itemUsedFlag && revivalItemType == 10){
    			Handler diePageHandler = new ScorePageHandler03(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dieitem10));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.item10);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);

    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(itemUsedFlag && revivalItemType == 13){
    			// The itemC3 revival for pageFlag 10 posts to ScorePageHandler04.
    			Handler diePageHandler = new ScorePageHandler04(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.dierevival));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.itemc3);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			GamePage.grade = saveData.getString("grade", "아기해마");
    		}
    		else if(rescuedFlag){
    			// rescuedFlag ending for pageFlag 10, through RefreshPageHandler06.
    			Handler diePageHandler = new RefreshPageHandler06(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die11complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			
    			animating = false;
    			
    			// Adds one to die11, the count playDieScene11 keeps.
    			saveData.putString("die11", "" + (Integer.parseInt(saveData.getString("die11", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    		else if(extraItemFlag){
    			// extraItemFlag ending for pageFlag 10, through RefreshPageHandler07.
    			Handler diePageHandler = new RefreshPageHandler07(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die11complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;
    			
    			
    			saveData.putString("die11", "" + (Integer.parseInt(saveData.getString("die11", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    			
    		}
    		// 부활하기 + 아이템중첩하기
    		else if(!saveData.getString("itemC3", "0").equals("0") && revivalItemType == 10){
    			// Offers itemC3 after an unused item10 round. The switch to 13 keeps a second
    			// unused result from relaunching again.
    			revivalItemType = 13;
    			Intent itemIntent = new Intent(this, ItemUse.class);
    			itemIntent.putExtra("war", "die");
    			itemIntent.putExtra("revival", "die_revival");
    			startActivityForResult(itemIntent, 1);
    		}
    		else{
      				
    			// 게임을 재시작합니다	
    			Handler diePageHandler = new RefreshPageHandler08(this);
				Message diePageMsg = diePageHandler.obtainMessage();
    			diePageHandler.sendMessage(diePageMsg);
    			
    			messageText.setText(getResources().getString(R.string.die11complete));
    			messageText.setGravity(Gravity.CENTER);
    			
    			dyingImage.setImageResource(R.drawable.hema_die);
    			dyingImage.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT,
    					android.widget.LinearLayout.LayoutParams.FILL_PARENT));
    			
    			dieButtonImage.setVisibility(View.VISIBLE);
    			animating = false;

    			saveData.putString("die11", "" + (Integer.parseInt(saveData.getString("die11", "0"))+1));
    			saveData.save();
    			
    			System.out.println("쓰레디  마지막~~~");
    			finishDieScene();
    			System.out.println("쓰레디 실 마지막~~~");
    		}
    	}
    }

}
