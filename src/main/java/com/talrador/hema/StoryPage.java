/*
 * Plays the intro story by revealing text one chunk per showNextStory call, with short sound
 * effects available through static play methods. onCreate loads three SoundPools, finds the story
 * text and next button, then starts StoryTimerThread with a StoryLoopHandler made on the main
 * thread. At steps 2 through 14, each showNextStory call sends one empty message to a
 * step-specific handler, appends the matching story string to the accumulated text and advances
 * the step. Step 14 also clears storyRunning. The pools and their sound ids are static, so all
 * instances share them.
 */
package com.talrador.hema;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrador.hemagrow.R;

public class StoryPage extends Activity
{

    /**
     * Static so the static play methods can reach them without an instance; a pool lives until the
     * next loadSounds releases it.
     */
    private static SoundPool buttonSound;
    private static SoundPool keyboardSound;
    private static SoundPool dieTextSound;
	
    /**
     * Each id is the value load returned and is valid only in its own pool.
     */
    private static int buttonSoundId;
    private static int keyboardSoundId;
    private static int dieTextSoundId;
	
    TextView storyText;
    ImageView nextButton;
    /**
     * Cleared only at the final step, 14.
     */
    boolean storyRunning = true;
    /**
     * Steps 2 to 14 reveal one chunk each, so 13 calls show the whole story; once the step reaches
     * 15, no branch matches and further calls change nothing.
     */
    int storyStep = 2;
    /**
     * Grows with every step; the TextView is always given the full accumulated text, not just the
     * new chunk.
     */
    String storyTextSoFar = "";
    
    public static void playButtonSound()
    {
    	// Throws a NullPointerException if loadSounds has not run. SoundPool limits rate to
    	// 0.5–2.0, so 1.6 plays noticeably faster and higher.
    	buttonSound.play(buttonSoundId, (float) 0.8, (float) 0.8, 0, 0, (float) 1.6);	// 왼쪽 채널볼륨, 오른쪽 채널볼륨, 재생 우선 순위, 반복, 속도
    }
 
    public static void playKeyboardSound()
    {
    	// Full volume on both channels at 1.2 times normal speed.
    	keyboardSound.play(keyboardSoundId, (float) 1.00, (float) 1.00, 0, 0, (float) 1.20);
    }
    
    public static void playDieTextSound()
    {
    	dieTextSound.play(dieTextSoundId, (float) 1.00, (float) 1.00, 0, 0, (float) 1.00);
    }
    
    void showNextStory()
    {    	
    	System.out.println("쓰레디 실행이다~~");
    	
        // Worked example for step 2: storyTextSoFar becomes story1 + " ", while the view shows
        // story1 followed by two spaces, because setText adds one more space that is not stored.
        if (storyStep == 2)
        {
        	Handler frameHandler = new StoryScrollHandler(this);
            frameHandler.sendMessage(frameHandler.obtainMessage());
            	
        	storyTextSoFar += getResources().getString(R.string.story1) + " ";
        	storyText.setText(storyTextSoFar + " ");
   		 	
   		 	storyStep++;
        }
        else if (storyStep == 3)
        {
        	Handler textHandler = new StoryTextHandler(this);
            textHandler.sendMessage(textHandler.obtainMessage());
       	
        	storyTextSoFar += getResources().getString(R.string.story2) + " ";
        	storyText.setText(storyTextSoFar + " ");
   		 	
   		 	storyStep++;
        }
        else if (storyStep == 4)
        {
        	Handler imageHandler = new StoryImageHandler(this);
            imageHandler.sendMessage(imageHandler.obtainMessage());
       	
            // Unlike steps 2 and 3, no space is appended, so story3 follows straight after the
            // space stored with story2.
            storyTextSoFar += getResources().getString(R.string.story3);
        	storyStep++;
   		 	
        	// Incrementing before setText makes no difference, because setText reads only
        	// storyTextSoFar.
        	storyText.setText(storyTextSoFar);
        }
        else if (storyStep == 5)
        {
        	Handler frameHandler = new StoryFrameHandler(this);
            frameHandler.sendMessage(frameHandler.obtainMessage());
            
            storyStep++;
            
    		 storyTextSoFar += getResources().getString(R.string.story4);
    		 
    	     storyText.setText(storyTextSoFar);
        }
        else if (storyStep == 6)
        {
        	Handler layoutHandler = new StoryLayoutHandler(this);
            layoutHandler.sendMessage(layoutHandler.obtainMessage());
            
            storyStep++;
            
    		 storyTextSoFar += getResources().getString(R.string.story5);
    		 
    	     storyText.setText(storyTextSoFar);
        }
        else if (storyStep == 7)
        {
        	Handler stateHandler = new StoryStateHandler(this);
            stateHandler.sendMessage(stateHandler.obtainMessage());
            
            storyStep++;
            
    		 storyTextSoFar += getResources().getString(R.string.story6);
    		 
    	     storyText.setText(storyTextSoFar);
        }
        else if (storyStep == 8)
        {
        	Handler refreshHandler = new StoryRefreshHandler(this);
            refreshHandler.sendMessage(refreshHandler.obtainMessage());
            
            storyStep++;
            
    		 storyTextSoFar += getResources().getString(R.string.story7);
    		 
    	     storyText.setText(storyTextSoFar);
        }
        else if (storyStep == 9)
        {
        	Handler redrawHandler = new StoryRedrawHandler(this);
            redrawHandler.sendMessage(redrawHandler.obtainMessage());
            
            storyStep++;
            
    		 storyTextSoFar += getResources().getString(R.string.story8);
    		 
    	     storyText.setText(storyTextSoFar);
        }
        else if (storyStep == 10)
        {
        	Handler updateHandler = new StoryUpdateHandler(this);
            updateHandler.sendMessage(updateHandler.obtainMessage());
            
            storyStep++;
            
    		 storyTextSoFar += getResources().getString(R.string.story9);
    		 
    	     storyText.setText(storyTextSoFar);
        }
        else if (storyStep == 11)
        {
        	Handler advanceHandler = new StoryAdvanceHandler(this);
            advanceHandler.sendMessage(advanceHandler.obtainMessage());
       	
            storyTextSoFar += getResources().getString(R.string.story10) + " ";
        	storyStep++;
   		 	
        	storyText.setText(storyTextSoFar + " ");
        }
        else if (storyStep == 12)
        {
        	Handler pauseHandler = new StoryPauseHandler(this);
            pauseHandler.sendMessage(pauseHandler.obtainMessage());
       	
            storyTextSoFar += getResources().getString(R.string.story11);
        	storyStep++;
   		 	
        	storyText.setText(storyTextSoFar);
        }
        else if (storyStep == 13)
        {
        	Handler resumeHandler = new StoryResumeHandler(this);
            resumeHandler.sendMessage(resumeHandler.obtainMessage());
       	
            storyTextSoFar += getResources().getString(R.string.story12) + " ";
        	storyStep++;
   		 	
        	storyText.setText(storyTextSoFar + " ");
        }
        else if (storyStep == 14)
        {
        	Handler closeHandler = new StoryCloseHandler(this);
            closeHandler.sendMessage(closeHandler.obtainMessage());
       	
            storyTextSoFar += getResources().getString(R.string.story13);
        	storyStep++;
   		 	
        	storyText.setText(storyTextSoFar);
            
            // After this, storyStep is 15 and no branch matches again.
            storyRunning = false;
        }
    }
    
    public void loadSounds()
    {
    	   // Releasing the existing pools first means a new StoryPage does not leave earlier pools
    	   // open; the static fields then point to the new ones.
    	   if (buttonSound != null) buttonSound.release();
    	   if (keyboardSound != null) keyboardSound.release();
    	   if (dieTextSound != null) dieTextSound.release();
    	   // Each pool plays up to 5 streams at once. load is asynchronous, so a play call made
    	   // before loading finishes may be silent.
    	   buttonSound = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	       buttonSoundId = buttonSound.load(this, R.raw.sound_button, 1);
	       
	       keyboardSound = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	       keyboardSoundId = keyboardSound.load(this, R.raw.sound_keyboard, 1);
	       
	       dieTextSound = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	       dieTextSoundId = dieTextSound.load(this, R.raw.sound_dietext, 1);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.storypage);
        
        // Sounds are loaded before the timer thread starts.
        loadSounds();

        // showNextStory writes to storyText, so it must be assigned before anything can trigger a
        // step.
        storyText = (TextView) findViewById(R.id.t_story);
        
    	nextButton = (ImageView) findViewById(R.id.btn_story_next);
    	
    	nextButton.setOnClickListener(new StoryToGameListener(this));

        // Built on the main thread, so it is bound to the main looper; messages the timer thread
        // sends to it are handled on the UI thread, where view updates are allowed.
        Handler storyLoopHandler = new StoryLoopHandler(this);
        Thread storyTimerThread=new StoryTimerThread(this, storyLoopHandler);
        storyTimerThread.start();
        
    }   
}
