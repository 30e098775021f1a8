/*
 * Runs the main game screen. On create it detects the UI language, picks a banner ad source by
 * that language, resolves a device identifier and loads saved weight, gold, grade, temperature and
 * water from PrefsHelper. It then ages temperature and water by the time elapsed and fills the
 * status labels and the grade progress bar. Much of the state sits in public static fields, so
 * other screens and handlers read and change it directly. The static play methods reuse the sound
 * pools that loadSounds builds. Order matters in onCreate: languageCode is set before initViews
 * reads it, and prefs is created before loadSounds, updateTimers and the saved-value reads use it.
 */
package com.talrador.hema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.igaworks.adpopcorn.a_2;
import com.talrador.hemagrow.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class GamePage extends Activity {

    /**
     * Water count loaded from the "water" preference (default 3) in onCreate, lowered by
     * updateTimers and written back in onDestroy.
     */
    public static int waterCount;
    /**
     * Epoch-millisecond stamp of the last water adjustment, read from the "watertime" preference
     * each time updateTimers runs.
     */
    public static long waterTime;
    /**
     * Epoch-millisecond stamp of the last temperature adjustment, read from the "temptime"
     * preference each time updateTimers runs.
     */
    public static long tempTime;

    Handler handler = new Handler();

    static MediaPlayer mediaPlayer;

    public static String deviceId = "";

    /**
     * Cleared when a back press opens the review or exit screen, and set true again in
     * onActivityResult and onResume.
     */
    public static boolean inForeground = true;

    // 1 = Korean, 2 = Japanese, 3 = any other language
    static int languageCode;

    /**
     * One SoundPool per effect, all built in loadSounds. They are static so the play methods can
     * be called without an activity instance, and loadSounds releases any earlier set before
     * replacing it.
     */
    static SoundPool buttonSound, cancelSound, getCoinSound, hemaMoveSound, rankingOkSound, buyOkSound, dieSound, levelUpSound,
            needGoldLevelSound, noBeatSound, treasureSound, useItemSound, upHema123Sound, upHema45Sound, upHema67Sound, upHema89Sound,
            warBackSound, swordSound, warWinSound, dieTextSound;

    /**
     * Sample IDs returned by load on the matching pool; an ID is only meaningful to the pool that
     * produced it.
     */
    static int buttonSoundId, cancelSoundId, getCoinSoundId, hemaMoveSoundId, rankingOkSoundId, buyOkSoundId, dieSoundId, levelUpSoundId,
            needGoldLevelSoundId, noBeatSoundId, treasureSoundId, useItemSoundId, upHema123SoundId, upHema45SoundId, upHema67SoundId,
            upHema89SoundId, warBackSoundId, swordSoundId, warWinSoundId, dieTextSoundId;

    public static int pageFlag = 0;
    public static int gameMode;

    ImageView shareButton, cafeButton, settingButton, rankButton, saveButton, goldButton, warButton, dogamButton, controlButton, gameModeButton,
            marketButton;

    public static TextView weightText, gradeText, tempText, waterText, goldText;
    public static ProgressBar progressBar;

    /**
     * Created in onCreate; updateTimers, loadSounds and onBackPressed all read it, so they depend
     * on onCreate having run first.
     */
    static PrefsHelper prefs;

    public static float weight;

    /**
     * progressValue is static, so it keeps its last computed value across activity instances while
     * the process lives.
     */
    public static int progressValue, gold;

    static Context appContext;

    public static String grade;

    public static int temp;

    public net.daum.adam.a.b daumAdView;

    String[] tipLabels;
    String[] menuLabels;

    String saveUrl = "hema/hema_save.php";
    String saveNotkUrl = "ma/hema_save_notk.php";

    /**
     * Parses the string as an int and groups thousands with the default locale's separator, e.g.
     * "1234567" gives "1,234,567" in an English locale. A non-integer or out-of-int-range string
     * throws NumberFormatException.
     */
    public static String formatWithCommas(String num) {

        int data = Integer.parseInt(num);
        DecimalFormat formatter = new DecimalFormat("#,###");
        return formatter.format(data);

    }

    public static String formatNumber(String num) {
        return formatWithCommas(num);
    }

    /**
     * Ages water and temperature by the seconds since their stored stamps, tested against 10, 8, 4
     * and 2 hours (36000, 28800, 14400, 7200). A stamp is rewritten only when a branch fires, so
     * gaps under two hours keep adding up toward the next check.
     */
    public static void updateTimers() {

        int rand;

        // Posted with zero delay. When this method runs on the main thread, the task runs only
        // after the current message finishes, so it sees the values changed below.
        new Handler(Looper.getMainLooper()).postDelayed(new StatusUpdateTask(), 0);

        // The default stamp lies far in the future, so with no saved stamp the elapsed time is
        // negative, no branch fires and nothing is written.
        GamePage.waterTime = Long.parseLong(GamePage.prefs.getString("watertime", "999999999999999"));

        // Over 10 hours resets the count to 1 outright, whatever it was.
        if ((System.currentTimeMillis() - GamePage.waterTime) / 1000 > 36000) {

            GamePage.waterCount = 1;

            prefs.putString("watertime", System.currentTimeMillis() + "");
            prefs.save();

        } else if ((System.currentTimeMillis() - GamePage.waterTime) / 1000 > 28800) {

            // From 8 to 10 hours it removes up to three units but never goes below 1, e.g. 5
            // becomes 2 and 3 becomes 1.
            for (int i = 0; i < 3; i++) {
                if (GamePage.waterCount > 1) {
                    GamePage.waterCount -= 1;
                }
            }

            prefs.putString("watertime", System.currentTimeMillis() + "");
            prefs.save();

        } else if ((System.currentTimeMillis() - GamePage.waterTime) / 1000 > 14400) {

            // From 4 to 8 hours it removes up to two units, e.g. 4 becomes 2 and 2 becomes 1.
            for (int i = 0; i < 2; i++) {
                if (GamePage.waterCount > 1) {
                    GamePage.waterCount -= 1;
                }
            }

            prefs.putString("watertime", System.currentTimeMillis() + "");
            prefs.save();

        } else if ((System.currentTimeMillis() - GamePage.waterTime) / 1000 > 7200) {

            // From 2 to 4 hours it removes one unit, still keeping the floor of 1.
            if (GamePage.waterCount > 1) {
                GamePage.waterCount -= 1;
            }

            prefs.putString("watertime", System.currentTimeMillis() + "");
            prefs.save();
        }

        GamePage.tempTime = Long.parseLong(GamePage.prefs.getString("temptime", "999999999999999"));

        // Temperature instead takes a random walk of 8, 4, 3 or 1 steps of ±1 for over 20, 10, 4
        // or 2 hours, so a stored 3 can end anywhere from -5 to 11 after eight steps.
        if ((System.currentTimeMillis() - GamePage.tempTime) / 1000 > 72000) {

            for (int i = 0; i < 8; i++) {

                // Math.random()*2 lies in [0,2), so the cast yields 0 or 1 and rand is 1 or 2 with
                // equal chance.
                rand = (int) (Math.random() * 2) + 1;
                if (rand == 1) {
                    GamePage.temp++;
                } else {
                    GamePage.temp--;
                }
            }

            prefs.putString("temptime", System.currentTimeMillis() + "");
            prefs.save();

        } else if ((System.currentTimeMillis() - GamePage.tempTime) / 1000 > 36000) {

            for (int i = 0; i < 4; i++) {

                rand = (int) (Math.random() * 2) + 1;
                if (rand == 1) {
                    GamePage.temp++;
                } else {
                    GamePage.temp--;
                }
            }

            prefs.putString("temptime", System.currentTimeMillis() + "");
            prefs.save();

        } else if ((System.currentTimeMillis() - GamePage.tempTime) / 1000 > 14400) {

            for (int i = 0; i < 3; i++) {

                rand = (int) (Math.random() * 2) + 1;
                if (rand == 1) {
                    GamePage.temp++;
                } else {
                    GamePage.temp--;
                }
            }

            prefs.putString("temptime", System.currentTimeMillis() + "");
            prefs.save();

        } else if ((System.currentTimeMillis() - GamePage.tempTime) / 1000 > 7200) {

            rand = (int) (Math.random() * 2) + 1;
            if (rand == 1) {
                GamePage.temp++;
            } else {
                GamePage.temp--;
            }

            prefs.putString("temptime", System.currentTimeMillis() + "");
            prefs.save();
        }

    }

    /**
     * Volume levels used by every play method; loadSounds sets all four to zero when the
     * sound-effect preference is off.
     */
    static float lowVolume = 0.8f;
    static float normalVolume = 1.0f;
    static float highVolume = 1.2f;
    static float loudVolume = 1.4f;

    /**
     * Each play method needs loadSounds to have built its pool. The arguments are left and right
     * volume, priority 0, loop count 0 and playback rate, here 1.6 for a faster, higher click.
     */
    public static void playButtonSound() {
        buttonSound.play(buttonSoundId, lowVolume, lowVolume, 0, 0, 1.6f);
    }

    public static void playCancelSound() {
        cancelSound.play(cancelSoundId, lowVolume, lowVolume, 0, 0, 1.0f);
    }

    public static void playGetCoinSound() {
        getCoinSound.play(getCoinSoundId, normalVolume, normalVolume, 0, 0, 1.0f);
    }

    public static void playHemaMoveSound() {
        hemaMoveSound.play(hemaMoveSoundId, lowVolume, lowVolume, 0, 0, 1.0f);
    }

    public static void playRankingOkSound() {
        rankingOkSound.play(rankingOkSoundId, normalVolume, normalVolume, 0, 0, 1.0f);
    }

    public static void playBuyOkSound() {
        buyOkSound.play(buyOkSoundId, lowVolume, lowVolume, 0, 0, 1.0f);
    }

    public static void playDieSound() {
        dieSound.play(dieSoundId, highVolume, highVolume, 0, 0, 1.0f);
    }

    public static void playLevelUpSound() {
        levelUpSound.play(levelUpSoundId, lowVolume, lowVolume, 0, 0, 1.0f);
    }

    public static void playNeedGoldLevelSound() {
        needGoldLevelSound.play(needGoldLevelSoundId, normalVolume, normalVolume, 0, 0, 1.0f);
    }

    public static void playNoBeatSound() {
        noBeatSound.play(noBeatSoundId, loudVolume, loudVolume, 0, 0, 1.0f);
    }

    public static void playTreasureSound() {
        // Rate 1.7 plays the treasure sample noticeably faster and higher than recorded.
        treasureSound.play(treasureSoundId, normalVolume, normalVolume, 0, 0, 1.7f);
    }

    public static void playUseItemSound() {
        useItemSound.play(useItemSoundId, normalVolume, normalVolume, 0, 0, 1.0f);
    }

    public static void playUpHema123Sound() {
        upHema123Sound.play(upHema123SoundId, normalVolume, normalVolume, 0, 0, 1.0f);
    }

    public static void playUpHema45Sound() {
        upHema45Sound.play(upHema45SoundId, normalVolume, normalVolume, 0, 0, 1.0f);
    }

    public static void playUpHema67Sound() {
        upHema67Sound.play(upHema67SoundId, normalVolume, normalVolume, 0, 0, 1.0f);
    }

    public static void playUpHema89Sound() {
        upHema89Sound.play(upHema89SoundId, normalVolume, normalVolume, 0, 0, 1.0f);
    }

    public static void playWarBackSound() {
        // Rate 0.5 is the slowest SoundPool accepts, giving half speed and lower pitch.
        warBackSound.play(warBackSoundId, normalVolume, normalVolume, 0, 0, 0.5f);
    }

    public static void playSwordSound() {
        // Loop count 3 repeats the sample three extra times, so the sword sound is heard four
        // times in a row.
        swordSound.play(swordSoundId, normalVolume, normalVolume, 0, 3, 1.0f);
    }

    public static void playWarWinSound() {
        // Rate 1.3 speeds the win sample up slightly.
        warWinSound.play(warWinSoundId, normalVolume, normalVolume, 0, 0, 1.3f);
    }

    public static void playDieTextSound() {
        dieTextSound.play(dieTextSoundId, normalVolume, normalVolume, 0, 0, 1.0f);
    }

    /**
     * Sound cues sent through the market and game-view handlers: a market item or buy click, a
     * closed market page, a bite of food (its gold reward), a bite of the chance item and a tap
     * that moves the seahorse. The labels themselves are updated where the values change.
     */
    public static void onMarketAction() {
        playButtonSound();
    }

    public static void onMarketClose() {
        playCancelSound();
    }

    public static void refreshGameScreen() {
        playGetCoinSound();
    }

    /**
     * Plays the same coin cue as refreshGameScreen.
     */
    public static void updateGameNumbers() {
        playGetCoinSound();
    }

    public static void updateGameHeight() {
        playHemaMoveSound();
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, or null
     * when the MD5 algorithm is unavailable.
     */
    public String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toString((messageDigest[i] & 0xFF) + 0x100, 16).substring(1));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Must run after setContentView, since every lookup targets the gamepage layout, and after
     * languageCode is set, since that decides button visibility. Every click listener receives
     * this activity.
     */
    void initViews() {

        weightText = (TextView) findViewById(R.id.t_weight);
        gradeText = (TextView) findViewById(R.id.t_grade);
        goldText = (TextView) findViewById(R.id.t_gold);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        tempText = (TextView) findViewById(R.id.t_temp);
        waterText = (TextView) findViewById(R.id.t_water);

        shareButton = (ImageView) findViewById(R.id.img_share);
        shareButton.setOnClickListener(new ShareClickListener(this));

        cafeButton = (ImageView) findViewById(R.id.img_cafe);
        cafeButton.setOnClickListener(new CafeClickListener(this));

        settingButton = (ImageView) findViewById(R.id.img_setting);
        settingButton.setOnClickListener(new SettingClickListener(this));

        rankButton = (ImageView) findViewById(R.id.img_rank);
        rankButton.setOnClickListener(new RankingClickListener(this));

        saveButton = (ImageView) findViewById(R.id.img_save);
        saveButton.setOnClickListener(new RankUpClickListener(this));

        gameModeButton = (ImageView) findViewById(R.id.img_gamemode);
        gameModeButton.setOnClickListener(new GameModeClickListener(this));

        marketButton = (ImageView) findViewById(R.id.btn_market);
        marketButton.setOnClickListener(new MarketClickListener(this));

        goldButton = (ImageView) findViewById(R.id.btn_gold);
        goldButton.setOnClickListener(new ExitClickListener(this));

        // Only the Korean UI (languageCode 1) keeps the cafe and game-mode buttons.
        if (languageCode != 1) {
            cafeButton.setVisibility(View.GONE);
            gameModeButton.setVisibility(View.GONE);
        }

        a_2.a(this, new GradeLoginCallback(this));

        controlButton = (ImageView) findViewById(R.id.btn_control);
        controlButton.setOnClickListener(new ControlPageClickListener(this));

        warButton = (ImageView) findViewById(R.id.btn_war);
        warButton.setOnClickListener(new WarPageClickListener(this));

        dogamButton = (ImageView) findViewById(R.id.btn_dogam);
        dogamButton.setOnClickListener(new DoGamPageClickListener(this));

    }

    /**
     * Each call starts a new LoginThread given this activity; nothing here waits for it to finish.
     */
    void startBackgroundTask() {
        LoginThread loginThread = new LoginThread(this);
        loginThread.start();
    }

    /**
     * Rebuilds every effect pool from the raw resources, then fixes the four volume levels from
     * the "sesound" preference, so prefs must already exist.
     */
    public void loadSounds() {

        // Pools from an earlier instance are released before they are replaced.
        for (SoundPool pool : new SoundPool[] { buttonSound, cancelSound, getCoinSound, hemaMoveSound, rankingOkSound,
                buyOkSound, dieSound, levelUpSound, needGoldLevelSound, noBeatSound, treasureSound, useItemSound,
                upHema123Sound, upHema45Sound, upHema67Sound, upHema89Sound, warBackSound, swordSound, warWinSound,
                dieTextSound }) {
            if (pool != null) {
                pool.release();
            }
        }

        // Each effect gets its own pool of up to 10 simultaneous streams on the music stream.
        // Loading is asynchronous, so a play issued before a sample is ready can stay silent.
        buttonSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        buttonSoundId = buttonSound.load(this, R.raw.sound_button, 1);

        cancelSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        cancelSoundId = cancelSound.load(this, R.raw.sound_cancel, 1);

        getCoinSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        getCoinSoundId = getCoinSound.load(this, R.raw.sound_getcoin, 1);

        hemaMoveSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        hemaMoveSoundId = hemaMoveSound.load(this, R.raw.sound_hemamove, 1);

        rankingOkSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        rankingOkSoundId = rankingOkSound.load(this, R.raw.sound_rankingok, 1);

        buyOkSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        buyOkSoundId = buyOkSound.load(this, R.raw.sound_buyok, 1);

        dieSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        dieSoundId = dieSound.load(this, R.raw.sound_die, 1);

        levelUpSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        levelUpSoundId = levelUpSound.load(this, R.raw.sound_levelup, 1);

        needGoldLevelSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        needGoldLevelSoundId = needGoldLevelSound
                .load(this, R.raw.sound_needgoldlevel, 1);

        noBeatSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        noBeatSoundId = noBeatSound.load(this, R.raw.sound_nobeat, 1);

        treasureSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        treasureSoundId = treasureSound.load(this, R.raw.sound_treasure, 1);

        useItemSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        useItemSoundId = useItemSound.load(this, R.raw.sound_useitem, 1);

        upHema123Sound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        upHema123SoundId = upHema123Sound.load(this, R.raw.sound_uphema123, 1);

        upHema45Sound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        upHema45SoundId = upHema45Sound.load(this, R.raw.sound_uphema45, 1);

        upHema67Sound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        upHema67SoundId = upHema67Sound.load(this, R.raw.sound_uphema67, 1);

        upHema89Sound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        upHema89SoundId = upHema89Sound.load(this, R.raw.sound_uphema89, 1);

        warBackSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        warBackSoundId = warBackSound.load(this, R.raw.sound_warback, 1);

        swordSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        swordSoundId = swordSound.load(this, R.raw.sound_sword, 1);

        warWinSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        warWinSoundId = warWinSound.load(this, R.raw.sound_warwin, 1);

        dieTextSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        dieTextSoundId = dieTextSound.load(this, R.raw.sound_dietext, 1);

        // A missing preference counts as "1", so sound is on by default. Any other value mutes the
        // effects by zeroing the volumes rather than by skipping playback.
        if (prefs.getString("sesound", "1").equals("1")) {

            lowVolume = 0.8f;
            normalVolume = 1.0f;
            highVolume = 1.2f;
            loudVolume = 1.4f;

        } else {

            lowVolume = 0.0f;
            normalVolume = 0.0f;
            highVolume = 0.0f;
            loudVolume = 0.0f;

        }

    }

    /**
     * Checked in onActivityResult: if either is true when a launched screen returns, this activity
     * finishes. onCreate resets both to false.
     */
    static boolean leaveRequested = false;
    static boolean exitRequested = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        System.out.println("트루폴지 머지   " + leaveRequested);

        if (leaveRequested) {
            finish();
        }
        if (exitRequested) {
            finish();
        }

        // Any return from a screen started for a result marks the game as foreground again.
        inForeground = true;

    }

    /**
     * Does not call super, so back never closes this screen directly. If the "review" preference
     * is not "1", it stores "1" and opens ReviewPage. Later presses open EndConfirm for a result
     * with request code 1, and its return reaches onActivityResult.
     */
    @Override
    public void onBackPressed() {

        Handler foreGroundHandler = new ReloadHandler(this);
        foreGroundHandler.sendMessage(foreGroundHandler.obtainMessage());

        System.out.println("트루폴지 t시작   " + leaveRequested);
        
        if (GamePage.prefs.getString("review", "0").equals("1")) {
            startActivityForResult(new Intent(this, EndConfirm.class), 1);

        } else {
            GamePage.prefs.putString("review", "1");
            GamePage.prefs.save();
            startActivity(new Intent(this, ReviewPage.class));
        }

        // Set only after the next screen has been launched.
        inForeground = false;

    }

    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamepage);

        leaveRequested = false;
        exitRequested = false;

        String language = getResources().getConfiguration().locale
                .getLanguage();
        System.out.println(language);

        // Only the language part of the locale is checked, so every Korean locale maps to 1
        // whatever its country.
        if (language.equals("ko")) {
            languageCode = 1;
        } else if (language.equals("ja")) {
            languageCode = 2;
        } else {
            languageCode = 3;
        }

        // Korean users get the Daum banner and everyone else the AdMob banner. Both are added to
        // the same container, and onDestroy destroys whichever was created.
        if (language.equals("ko")) {
            daumAdView = new net.daum.adam.a.b(this);
            daumAdView
                    .setOnAdFailedListener(new GamePageAdLoadListener(this));
            daumAdView.setClientId("DAN-XXXXXXXXXXXX");
            daumAdView.setRequestInterval(12);
            daumAdView.setAnimationType(net.daum.adam.a.q.FLIP_HORIZONTAL);
            daumAdView.setVisibility(View.VISIBLE);
            LinearLayout adViewLayout = (LinearLayout) findViewById(R.id.ly_adview1);
            adViewLayout.addView(daumAdView);
        } else {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdSize(AdSize.BANNER);
            adView.setAdListener(new AdErrorListener(this));
            LinearLayout adViewLayout = (LinearLayout) findViewById(R.id.ly_adview1);
            adViewLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        com.igaworks.a_2.b(this);

        // ANDROID_ID is tried first and the telephony device ID only if that lookup throws. An
        // empty or "null" result is normalised to the literal string "null", giving later code and
        // the saved "deviceid" preference one marker to compare against.
        try {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

            try {
                deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                if (GamePage.deviceId.equals("")
                        || GamePage.deviceId.equals("null")) {
                    GamePage.deviceId = "null";
                }
            } catch (Exception e1) {
                GamePage.deviceId = "null";
            }

        }

        if (deviceId.equals("") || deviceId.equals("null")) {
            GamePage.deviceId = "null";
        }

        try {
            com.igaworks.a_2.a(GamePage.deviceId);
        } catch (Exception e1) {
            System.out.println("null~");
        }

        GamePage.appContext = this.getApplicationContext();

        // Created here, ahead of loadSounds, updateTimers and the reads below, which all depend on
        // it.
        prefs = new PrefsHelper(getApplicationContext());

        initViews();
        loadSounds();

        GamePage.prefs.putString("deviceid", deviceId);
        GamePage.prefs.save();

        // Loaded before updateTimers so the elapsed-time adjustments apply to the saved values;
        // both default to 3.
        GamePage.temp = Integer.parseInt(GamePage.prefs.getString("temp", "3"));
        GamePage.waterCount = Integer.parseInt(GamePage.prefs.getString(
                "water", "3"));

        updateTimers();

        GamePage.weight = Float
                .parseFloat(GamePage.prefs.getString("weight", "0.1"));

        // Float concatenation shows the raw value, e.g. the default weight prints as "0.1".
        weightText.setText(GamePage.weight + "");
        goldText.setText(formatWithCommas(GamePage.prefs
                .getString("gold", "0")));

        // Gold is read twice: as text for the comma-formatted label, then as an int for the static
        // field.
        GamePage.gold = Integer.parseInt(GamePage.prefs.getString("gold", "0"));

        // The stored grade key selects the bar range and label colour. Progress is the weight
        // above the band's start in tenths, out of the band's width in tenths.
        grade = GamePage.prefs.getString("grade", "아기해마");

        if (grade.equals("아기해마")) {
            progressBar.setMax(100);
            // The first band covers weights 0 to 10, so the default 0.1 gives 1 of 100.
            progressValue = (int) (weight * 10);
            gradeText.setText(getResources().getString(R.string.grade1));
            gradeText.setTextColor(Color.rgb(255, 255, 255));
            weightText.setTextColor(Color.rgb(255, 255, 255));

        } else if (grade.equals("꼬마해마")) {
            progressBar.setMax(200);
            // Band from 10 to 30, e.g. weight 20 gives 100 of 200.
            progressValue = (int) ((weight - 10) * 10);
            gradeText.setText(getResources().getString(R.string.grade2));
            gradeText.setTextColor(Color.rgb(255, 228, 0));
            weightText.setTextColor(Color.rgb(255, 228, 0));

        } else if (grade.equals("떠돌이해마")) {
            // Band from 30 to 100, e.g. weight 45.5 gives 155 of 700.
            progressValue = (int) ((weight - 30) * 10);
            progressBar.setMax(700);
            gradeText.setText(getResources().getString(R.string.grade3));
            gradeText.setTextColor(Color.rgb(93, 93, 93));
            weightText.setTextColor(Color.rgb(93, 93, 93));

        } else if (grade.equals("해적해마")) {
            // Band from 100 to 300.
            progressBar.setMax(2000);
            progressValue = (int) ((weight - 100) * 10);
            gradeText.setText(getResources().getString(R.string.grade4));
            gradeText.setTextColor(Color.rgb(63, 63, 63));
            weightText.setTextColor(Color.rgb(63, 63, 63));

        } else if (grade.equals("해마병사")) {
            // Band from 300 to 1000.
            progressBar.setMax(7000);
            progressValue = (int) ((weight - 300) * 10);
            gradeText.setText(getResources().getString(R.string.grade5));
            gradeText.setTextColor(Color.rgb(217, 229, 255));
            weightText.setTextColor(Color.rgb(217, 229, 255));

        } else if (grade.equals("해마장군")) {
            // Band from 1000 to 5000.
            progressBar.setMax(40000);
            progressValue = (int) ((weight - 1000) * 10);
            gradeText.setText(getResources().getString(R.string.grade6));
            gradeText.setTextColor(Color.rgb(241, 95, 95));
            weightText.setTextColor(Color.rgb(241, 95, 95));

        } else if (grade.equals("해마왕자")) {
            // Band from 5000 to 10000.
            progressBar.setMax(50000);
            progressValue = (int) ((weight - 5000) * 10);
            gradeText.setText(getResources().getString(R.string.grade7));
            gradeText.setTextColor(Color.rgb(255, 167, 167));
            weightText.setTextColor(Color.rgb(255, 167, 167));

        } else if (grade.equals("해마왕")) {
            // Band from 10000 to 20000.
            progressBar.setMax(100000);
            progressValue = (int) ((weight - 10000) * 10);
            gradeText.setText(getResources().getString(R.string.grade8));
            gradeText.setTextColor(Color.rgb(250, 237, 125));
            weightText.setTextColor(Color.rgb(250, 237, 125));

        } else if (grade.equals("전설의 해마왕")) {
            // The top grade sets no range, so the bar keeps its layout maximum and progressValue
            // keeps its earlier value (0 in a fresh process).
            gradeText.setText(getResources().getString(R.string.grade9));
            gradeText.setTextColor(Color.rgb(237, 210, 0));
            weightText.setTextColor(Color.rgb(237, 210, 0));

        }

        // An unrecognised grade key also skips every branch, leaving the grade label unchanged and
        // the bar at progressValue's previous value.
        progressBar.setProgress(progressValue);

    }

    /**
     * Each call starts a new SaveDataThread given this activity, running apart from the UI thread.
     */
    void startWorker() {

        SaveDataThread loginThread = new SaveDataThread(this);
        loginThread.start();

    }

    @Override
    public void onDestroy() {

        // Only temperature and water count are persisted here. The ad views are then destroyed and
        // cleared before super.onDestroy.
        GamePage.prefs.putString("temp", "" + GamePage.temp);
        GamePage.prefs.putString("water", "" + GamePage.waterCount);
        GamePage.prefs.save();

        if (daumAdView != null) {
            daumAdView.destroy();
            daumAdView = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.igaworks.a_2.b();

    }

    @Override
    protected void onResume() {
        super.onResume();

        com.igaworks.a_2.a(this);

        // A resume marks the game as foreground again.
        inForeground = true;
    }

}
