/*
 * Runs a touch-driven sea game on a SurfaceView: the hero swims in a straight line toward each
 * tapped point, food items of the current grade's levels drift across the screen, and reaching a
 * tapped item eats it, may end the game through a random death roll, and posts reward runnables
 * and a bite bubble. The constructor reads preferences, scales every bitmap to the display and
 * builds the item lists, all of which must exist before the game thread is started in
 * surfaceCreated. Each drawFrame draws the background, picks and moves the hero, draws then moves
 * the items, and advances three animation counters. Item lists, item counts, grade parameters and
 * the preference helper are static, so the static resetGame, restartLevel and applyGradeSettings
 * reshape the shared state without a view reference. Respawn waits, the hourly chance item and the
 * timed itemC4 protection all compare millisecond timestamps stored as strings in the preferences.
 */
package com.talrador.hema;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.talrador.hemagrow.R;

import java.util.ArrayList;

/**
 * Keeps the hero's animation and movement state in instance fields, while item lists and grade
 * parameters sit in static fields shared with the static grade-change methods; it also writes
 * statics of GamePage such as grade, pageFlag, progressBar and mediaPlayer.
 */
public class MyGameView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Created in the constructor and replaced in surfaceCreated when starting it throws, since a
     * Thread object can be started only once.
     */
    private GameLoopThread gameThread;

    /**
     * Raw lists: the level and chance lists hold PlayerSettings items, while the hero, follower
     * and shadow lists each hold one ViewSettings, so every read casts. Because they are static, a
     * list replaced by createItemsForGrade is seen by every instance and by the static grade
     * methods.
     */
    public static ArrayList levelOneItems, levelTwoItems, levelThreeItems, levelFourItems, levelFiveItems, levelSixItems, levelSevenItems,
            levelEightItems, levelNineItems, levelTenItems, chanceItems, heroList, followerList, shadowList;

    /**
     * Context handed to every PlayerSettings and ViewSettings this class creates.
     */
    private static Context appContext;

    /**
     * levelFrom and levelTo bound, inclusively, the levels whose lists exist for the current
     * grade; selectItemAt and restoreFoodTimes loop over that range. selectedKind is the tapped
     * item's level 1 to 10, 11 for the chance item and -1 after a reset, with selectedIndex its
     * position in that list. heroWidth and heroHeight equal the grade's hero bitmap size and are
     * used to centre the sprite and to test overlap.
     */
    static int levelFrom, levelTo, screenWidth, heroWidth, heroHeight, screenHeight, selectedIndex, selectedKind;

    /**
     * Pixels the hero advances per frame along the axis with the longer distance to its target;
     * applyGradeSettings derives it from the screen width and the grade.
     */
    public static float speed;

    /**
     * Shared preference store; every value, numbers and millisecond timestamps included, is kept
     * as a string and parsed where it is read.
     */
    static PrefsHelper prefs;

    static boolean loadingDone = false;

    /**
     * Number of items spawned per level list. The update and move loops iterate up to these counts
     * rather than the list sizes, so each count must not exceed its list's size. applyItemUpgrades
     * multiplies them in place, which is why the constructor sets them back first.
     */
    static int levelOneCount = 6, levelTwoCount = 5, levelThreeCount = 5, levelFourCount = 5, levelFiveCount = 4,
            levelSixCount = 4, levelSevenCount = 3, levelEightCount = 3, levelNineCount = 2, levelTenCount = 1;

    /**
     * Gate for the death roll: rollDeath clears it before rolling, and only a surviving bite in
     * collectItem or resetGame sets it again, so after a death no further roll is made until
     * resetGame runs.
     */
    static boolean canEat = true;

    /**
     * Context given to the constructor; surfaceCreated uses it to create the music player and a
     * replacement game thread.
     */
    Context context;

    /**
     * Each receives an empty message when a bite lands: foodHandler for a level item,
     * chanceHandler for the chance item.
     */
    Handler foodHandler, chanceHandler;

    /**
     * Respawn delays in whole seconds per level. applyItemUpgrades divides them, collectItem
     * shortens them for the chance boost, and drawChanceItems restores these base values, divided
     * as applyItemUpgrades does.
     */
    int lifeTimeLevel1 = 3, lifeTimeLevel2 = 12, lifeTimeLevel3 = 20, lifeTimeLevel4 = 25, lifeTimeLevel5 = 30,
            lifeTimeLevel6 = 35, lifeTimeLevel7 = 40, lifeTimeLevel8 = 45, lifeTimeLevel9 = 50, lifeTimeLevel10 = 60;

    /**
     * One background per grade, each scaled to full width and two thirds of the height; drawFrame
     * picks one from the stored grade.
     */
    public Bitmap seaBackground1,
            seaBackground2,
            seaBackground3,
            seaBackground4,
            seaBackground5,
            seaBackground6,
            seaBackground7,
            seaBackground8,
            seaBackground9;

    /**
     * Sprites scaled once in loadHeroBitmaps and loadFoodBitmaps. Hero stage N belongs to grade N
     * in the order used by applyGradeSettings, food stage N to item level N, and the One and Two
     * suffixes are the two animation frames.
     */
    Bitmap heroStage1RightOne,
            heroStage1RightTwo, heroStage1LeftOne, heroStage1LeftTwo, heroStage2RightOne, heroStage2RightTwo, heroStage2LeftOne,
            heroStage2LeftTwo, heroStage3RightOne, heroStage3RightTwo, heroStage3LeftOne, heroStage3LeftTwo, heroStage4RightOne,
            heroStage4RightTwo, heroStage4LeftOne, heroStage4LeftTwo, heroStage5RightOne, heroStage5RightTwo, heroStage5LeftOne,
            heroStage5LeftTwo, heroStage6RightOne, heroStage6RightTwo, heroStage6LeftOne, heroStage6LeftTwo, heroStage7RightOne,
            heroStage7RightTwo, heroStage7LeftOne, heroStage7LeftTwo, heroStage8RightOne, heroStage8RightTwo, heroStage8LeftOne,
            heroStage8LeftTwo, heroStage9RightOne, heroStage9RightTwo, heroStage9LeftOne, heroStage9LeftTwo,
            cursorBubble, chanceItemOne, chanceItemTwo,
            foodStage1Right, foodStage1Left, foodStage2Right, foodStage2Left, foodStage3RightOne, foodStage3RightTwo, foodStage3LeftOne,
            foodStage3LeftTwo, foodStage4RightOne, foodStage4RightTwo, foodStage4LeftOne, foodStage4LeftTwo, foodStage5RightOne,
            foodStage5RightTwo, foodStage5LeftOne, foodStage5LeftTwo, foodStage6RightOne, foodStage6RightTwo, foodStage6LeftOne,
            foodStage6LeftTwo, foodStage7RightOne, foodStage7RightTwo, foodStage7LeftOne, foodStage7LeftTwo, foodStage8RightOne,
            foodStage8RightTwo, foodStage8LeftOne, foodStage8LeftTwo, foodStage9RightOne, foodStage9RightTwo, foodStage9LeftOne,
            foodStage9LeftTwo, foodStage10RightOne, foodStage10RightTwo, foodStage10LeftOne, foodStage10LeftTwo;

    /**
     * facingLeft is set true when the target lies to the right of the hero, and pickHeroBitmap
     * then draws the Right bitmaps. doubleSprite chooses the doubled bite bubble after a doubled
     * reward; dragging is true while the hero travels toward a tap.
     */
    boolean hasChance = false, facingLeft = true, doubleSprite = false, dragging = false;

    /**
     * Time the bite bubble started; drawBubbleEffect hides it once a full second has passed.
     */
    long bubbleStartTime;

    /**
     * hitX and hitY place the bite bubble at the eaten item's centre. targetX and targetY are the
     * tap point, heroStartX and heroStartY the hero centre when tapped, absDeltaX and absDeltaY
     * the absolute distances between them, and currentX and currentY the hero position advanced
     * each frame.
     */
    float hitX, hitY, targetX, targetY, heroStartX, heroStartY, absDeltaX, absDeltaY, currentX, currentY;

    /**
     * itemWidth and itemHeight hold the size of the level being tested at the moment. frameCounter
     * cycles through 0 to 300, cycleCounter 0 to 100 and heroCycle 0 to 30, each advanced once per
     * drawFrame; the food, chance and hero animations switch frames at fixed counter values.
     * bubbleKind is the level whose bite bubble is shown.
     */
    int itemWidth, itemHeight, chanceWidth, chanceHeight, frameCounter = 1, hitRange = 20, boostScore,
            bubbleKind = 0, cycleCounter = 1, heroCycle = 1, initialState = 2;

    /**
     * Reward factor of the last bite, set per level in collectItem and doubled when the item was
     * on its second frame.
     */
    float boostFactor;

    /**
     * Set when a level item is eaten; cleared by drawBubbleEffect one second later.
     */
    boolean showBubble = false;

    /**
     * Badge drawn above the hero while the itemC4 protection is active.
     */
    Bitmap invincibleBadge;
    String[] labels;

    String saveUrl = "hema/hema_save.php";
    String saveNotkUrl = "ma/hema_save_notk.php";

    /**
     * Order matters here: applyItemUpgrades must scale the counts before applyGradeSettings spawns
     * the lists, and restoreFoodTimes needs the lists and level range that applyGradeSettings has
     * just built.
     */
    public MyGameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The static helper is replaced on each construction, so the static methods afterwards
        // read and write through this view's preferences.
        prefs = new PrefsHelper(context);

        // Same base delays as the field initializers; applyItemUpgrades may divide them further
        // below.
        lifeTimeLevel1 = 3;
        lifeTimeLevel2 = 12;
        lifeTimeLevel3 = 20;
        lifeTimeLevel4 = 25;
        lifeTimeLevel5 = 30;
        lifeTimeLevel6 = 35;
        lifeTimeLevel7 = 40;
        lifeTimeLevel8 = 45;
        lifeTimeLevel9 = 50;
        lifeTimeLevel10 = 60;

        // The counts are static and applyItemUpgrades multiplies them in place, so they return to
        // their base values here; otherwise each new view would multiply the counts already raised
        // by an earlier view.
        levelOneCount = 6;
        levelTwoCount = 5;
        levelThreeCount = 5;
        levelFourCount = 5;
        levelFiveCount = 4;
        levelSixCount = 4;
        levelSevenCount = 3;
        levelEightCount = 3;
        levelNineCount = 2;
        levelTenCount = 1;

        this.context = context;

        // Both handlers must exist before any bite, since collectItem sends messages through them.
        foodHandler = new GameRefreshHandler(this);
        chanceHandler = new GameNumberHandler(this);

        // adding the callback (this) to the surface holder (to intercept events)
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        // All sizes and positions in this class are fractions of these two numbers, so every
        // bitmap below is scaled to this display.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        loadBackgrounds();
        // Runs before applyGradeSettings so the spawn loops already use the counts raised by
        // itemC1 and the delays shortened by itemC2.
        applyItemUpgrades();
        // heroList must exist before initHero fills it and before initShadow below copies the
        // hero's position.
        heroList = new ArrayList();
        initHero();
        followerList = new ArrayList();
        initFollower();
        // Sets speed and hero size for the stored grade and builds that grade's item lists through
        // createItemsForGrade, which also sets levelFrom and levelTo.
        applyGradeSettings();
        loadFoodBitmaps();
        loadHeroBitmaps();
        // Restores each item's last eat time for the range just set, so respawn waits survive
        // leaving and reopening the game.
        restoreFoodTimes();

        // The thread is only created here; surfaceCreated starts it once the surface exists.
        gameThread = new GameLoopThread(this, holder, context);

        // the chance item appears at most once an hour
        if ((System.currentTimeMillis() - Long.parseLong(prefs.getString("chance", "999999"))) / 1000 > 3600) {
            // With no stored stamp the default parses to a time shortly after the epoch, so the
            // difference is far above an hour and the chance item appears. Otherwise hasChance
            // stays false and chanceItems is never created, so drawItems and selectItemAt skip it.
            chanceItems = new ArrayList();
            spawnChanceItem();
            hasChance = true;
        }

        // itemC4time is when the itemC4 protection began, in milliseconds; with nothing stored the
        // default makes the elapsed time enormous, so the check below clears the flag.
        long from = Long.parseLong(prefs.getString("itemC4time", "0"));
        long to = System.currentTimeMillis();

        long diff = (to - from) / 1000;

        // The cast binds before the division, so whole seconds are cast to int and then divided by
        // 60. Example: protection begun 1500 s ago gives 60 - 25 = 35 minutes left; from 3600 s on
        // the result is zero or below.
        int minutes = 60 - (int) diff / 60;
        System.out.println("time " + minutes);

        // Once the hour is over the flag is cleared and saved, so rollDeath and drawFrame stop
        // treating the hero as protected from this start on.
        if (minutes <= 0) {
            prefs.putString("itemC4", "0");
            prefs.save();

        }
        // A protected hero gets a shadow entry copied from the hero's current position; initHero
        // must already have run.
        if (!prefs.getString("itemC4", "0").equals("0")) {
            shadowList = new ArrayList();
            initShadow();
        }

    }

    /**
     * Scales the badge, the follower bubble and both frames per direction of every hero grade to
     * fractions of the screen. Each stage's size equals the heroWidth and heroHeight
     * applyGradeSettings gives that grade, so centring and overlap tests fit the drawn sprite.
     * Example on 1080 by 1920: the first stage is 108 by 112 pixels and the ninth 540 by 480.
     */
    private void loadHeroBitmaps() {
        invincibleBadge = BitmapFactory.decodeResource(getResources(), R.drawable.inbeatable);
        // The badge size depends only on the screen, so it is the same for every grade; drawFrame
        // moves it per grade instead.
        invincibleBadge = Bitmap.createScaledBitmap(invincibleBadge, screenWidth / 10, screenHeight / 18, false);

        cursorBubble = BitmapFactory.decodeResource(getResources(), R.drawable.bubble);
        // The follower bubble keeps this small size for every grade and is drawn by its top-left
        // corner, unlike the centred hero.
        cursorBubble = Bitmap.createScaledBitmap(cursorBubble, screenWidth / 18, screenHeight / 33, false);

        heroStage1LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_11);
        heroStage1LeftOne = Bitmap.createScaledBitmap(heroStage1LeftOne, screenWidth / 10, screenHeight / 17, false);

        heroStage1LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_12);
        heroStage1LeftTwo = Bitmap.createScaledBitmap(heroStage1LeftTwo, screenWidth / 10, screenHeight / 17, false);

        heroStage1RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_11);
        heroStage1RightOne = Bitmap.createScaledBitmap(heroStage1RightOne, screenWidth / 10, screenHeight / 17, false);

        heroStage1RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_12);
        heroStage1RightTwo = Bitmap.createScaledBitmap(heroStage1RightTwo, screenWidth / 10, screenHeight / 17, false);

        heroStage2LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_21);
        // Stage 2 uses screenWidth / 9 by screenHeight / 13, which is 120 by 147 on 1080 by 1920
        // and matches the second grade's heroWidth and heroHeight.
        heroStage2LeftOne = Bitmap.createScaledBitmap(heroStage2LeftOne, screenWidth / 9, screenHeight / 13, false);

        heroStage2LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_22);
        heroStage2LeftTwo = Bitmap.createScaledBitmap(heroStage2LeftTwo, screenWidth / 9, screenHeight / 13, false);

        heroStage2RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_21);
        heroStage2RightOne = Bitmap.createScaledBitmap(heroStage2RightOne, screenWidth / 9, screenHeight / 13, false);

        heroStage2RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_22);
        heroStage2RightTwo = Bitmap.createScaledBitmap(heroStage2RightTwo, screenWidth / 9, screenHeight / 13, false);

        heroStage3LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_31);
        // Stage 3 jumps to a fifth of the width, 216 by 213 on 1080 by 1920; the third grade's
        // hero box in applyGradeSettings uses the same fractions.
        heroStage3LeftOne = Bitmap.createScaledBitmap(heroStage3LeftOne, screenWidth / 5, screenHeight / 9, false);

        heroStage3LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_32);
        heroStage3LeftTwo = Bitmap.createScaledBitmap(heroStage3LeftTwo, screenWidth / 5, screenHeight / 9, false);

        heroStage3RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_31);
        heroStage3RightOne = Bitmap.createScaledBitmap(heroStage3RightOne, screenWidth / 5, screenHeight / 9, false);

        heroStage3RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_32);
        heroStage3RightTwo = Bitmap.createScaledBitmap(heroStage3RightTwo, screenWidth / 5, screenHeight / 9, false);

        heroStage4LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_41);
        heroStage4LeftOne = Bitmap.createScaledBitmap(heroStage4LeftOne, screenWidth / 4, screenHeight / 8, false);

        heroStage4LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_42);
        heroStage4LeftTwo = Bitmap.createScaledBitmap(heroStage4LeftTwo, screenWidth / 4, screenHeight / 8, false);

        heroStage4RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_41);
        heroStage4RightOne = Bitmap.createScaledBitmap(heroStage4RightOne, screenWidth / 4, screenHeight / 8, false);

        heroStage4RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_42);
        heroStage4RightTwo = Bitmap.createScaledBitmap(heroStage4RightTwo, screenWidth / 4, screenHeight / 8, false);

        heroStage5LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_51);
        heroStage5LeftOne = Bitmap.createScaledBitmap(heroStage5LeftOne, screenWidth / 5, screenHeight / 8, false);

        heroStage5LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_52);
        heroStage5LeftTwo = Bitmap.createScaledBitmap(heroStage5LeftTwo, screenWidth / 5, screenHeight / 8, false);

        heroStage5RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_51);
        heroStage5RightOne = Bitmap.createScaledBitmap(heroStage5RightOne, screenWidth / 5, screenHeight / 8, false);

        heroStage5RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_52);
        heroStage5RightTwo = Bitmap.createScaledBitmap(heroStage5RightTwo, screenWidth / 5, screenHeight / 8, false);

        heroStage6LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_61);
        heroStage6LeftOne = Bitmap.createScaledBitmap(heroStage6LeftOne, screenWidth / 4, screenHeight / 8, false);

        heroStage6LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_62);
        heroStage6LeftTwo = Bitmap.createScaledBitmap(heroStage6LeftTwo, screenWidth / 4, screenHeight / 8, false);

        heroStage6RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_61);
        heroStage6RightOne = Bitmap.createScaledBitmap(heroStage6RightOne, screenWidth / 4, screenHeight / 8, false);

        heroStage6RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_62);
        heroStage6RightTwo = Bitmap.createScaledBitmap(heroStage6RightTwo, screenWidth / 4, screenHeight / 8, false);

        heroStage7LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_71);
        heroStage7LeftOne = Bitmap.createScaledBitmap(heroStage7LeftOne, screenWidth / 6, screenHeight / 7, false);

        heroStage7LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_72);
        heroStage7LeftTwo = Bitmap.createScaledBitmap(heroStage7LeftTwo, screenWidth / 6, screenHeight / 7, false);

        heroStage7RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_71);
        heroStage7RightOne = Bitmap.createScaledBitmap(heroStage7RightOne, screenWidth / 6, screenHeight / 7, false);

        heroStage7RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_72);
        heroStage7RightTwo = Bitmap.createScaledBitmap(heroStage7RightTwo, screenWidth / 6, screenHeight / 7, false);

        heroStage8LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_81);
        heroStage8LeftOne = Bitmap.createScaledBitmap(heroStage8LeftOne, screenWidth / 4, screenHeight / 6, false);

        heroStage8LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_82);
        heroStage8LeftTwo = Bitmap.createScaledBitmap(heroStage8LeftTwo, screenWidth / 4, screenHeight / 6, false);

        heroStage8RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_81);
        heroStage8RightOne = Bitmap.createScaledBitmap(heroStage8RightOne, screenWidth / 4, screenHeight / 6, false);

        heroStage8RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_82);
        heroStage8RightTwo = Bitmap.createScaledBitmap(heroStage8RightTwo, screenWidth / 4, screenHeight / 6, false);

        heroStage9LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_91);
        // Stage 9 covers half the width and a quarter of the height, the largest hero and the
        // largest overlap box.
        heroStage9LeftOne = Bitmap.createScaledBitmap(heroStage9LeftOne, screenWidth / 2, screenHeight / 4, false);

        heroStage9LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_l_92);
        heroStage9LeftTwo = Bitmap.createScaledBitmap(heroStage9LeftTwo, screenWidth / 2, screenHeight / 4, false);

        heroStage9RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_91);
        heroStage9RightOne = Bitmap.createScaledBitmap(heroStage9RightOne, screenWidth / 2, screenHeight / 4, false);

        heroStage9RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.hema_r_92);
        heroStage9RightTwo = Bitmap.createScaledBitmap(heroStage9RightTwo, screenWidth / 2, screenHeight / 4, false);

    }

    /**
     * Scales the direction sprites of every food level and the two chance frames. Each size here
     * must match the width and height that selectItemAt and collectItem assign to the same level,
     * because their hit and overlap tests assume the drawn size. Levels 1 and 2 have one frame per
     * direction, levels 3 to 10 two.
     */
    private void loadFoodBitmaps() {
        foodStage1Right = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_1);
        foodStage1Right = Bitmap.createScaledBitmap(foodStage1Right, screenWidth / 8, screenHeight / 19, false);

        foodStage1Left = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_1);
        foodStage1Left = Bitmap.createScaledBitmap(foodStage1Left, screenWidth / 8, screenHeight / 19, false);

        foodStage2Right = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_21);
        // Level 2 is the smallest food, screenWidth / 13 by screenHeight / 35, which is 83 by 54
        // on 1080 by 1920.
        foodStage2Right = Bitmap.createScaledBitmap(foodStage2Right, screenWidth / 13, screenHeight / 35, false);

        foodStage2Left = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_21);
        foodStage2Left = Bitmap.createScaledBitmap(foodStage2Left, screenWidth / 13, screenHeight / 35, false);

        foodStage3RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_31);
        foodStage3RightOne = Bitmap.createScaledBitmap(foodStage3RightOne, screenWidth / 11, screenHeight / 24, false);

        foodStage3RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_32);
        foodStage3RightTwo = Bitmap.createScaledBitmap(foodStage3RightTwo, screenWidth / 11, screenHeight / 24, false);

        foodStage3LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_31);
        foodStage3LeftOne = Bitmap.createScaledBitmap(foodStage3LeftOne, screenWidth / 11, screenHeight / 24, false);

        foodStage3LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_32);
        foodStage3LeftTwo = Bitmap.createScaledBitmap(foodStage3LeftTwo, screenWidth / 11, screenHeight / 24, false);

        foodStage4RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_41);
        foodStage4RightOne = Bitmap.createScaledBitmap(foodStage4RightOne, screenWidth / 8, screenHeight / 24, false);

        foodStage4RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_42);
        foodStage4RightTwo = Bitmap.createScaledBitmap(foodStage4RightTwo, screenWidth / 8, screenHeight / 24, false);

        foodStage4LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_41);
        foodStage4LeftOne = Bitmap.createScaledBitmap(foodStage4LeftOne, screenWidth / 8, screenHeight / 24, false);

        foodStage4LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_42);
        foodStage4LeftTwo = Bitmap.createScaledBitmap(foodStage4LeftTwo, screenWidth / 8, screenHeight / 24, false);

        foodStage5RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_51);
        foodStage5RightOne = Bitmap.createScaledBitmap(foodStage5RightOne, screenWidth / 7, screenHeight / 22, false);

        foodStage5RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_52);
        foodStage5RightTwo = Bitmap.createScaledBitmap(foodStage5RightTwo, screenWidth / 7, screenHeight / 22, false);

        foodStage5LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_51);
        foodStage5LeftOne = Bitmap.createScaledBitmap(foodStage5LeftOne, screenWidth / 7, screenHeight / 22, false);

        foodStage5LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_52);
        foodStage5LeftTwo = Bitmap.createScaledBitmap(foodStage5LeftTwo, screenWidth / 7, screenHeight / 22, false);

        foodStage6RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_61);
        foodStage6RightOne = Bitmap.createScaledBitmap(foodStage6RightOne, screenWidth / 6, screenHeight / 27, false);

        foodStage6RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_62);
        foodStage6RightTwo = Bitmap.createScaledBitmap(foodStage6RightTwo, screenWidth / 6, screenHeight / 27, false);

        foodStage6LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_61);
        foodStage6LeftOne = Bitmap.createScaledBitmap(foodStage6LeftOne, screenWidth / 6, screenHeight / 27, false);

        foodStage6LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_62);
        foodStage6LeftTwo = Bitmap.createScaledBitmap(foodStage6LeftTwo, screenWidth / 6, screenHeight / 27, false);

        foodStage7RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_71);
        foodStage7RightOne = Bitmap.createScaledBitmap(foodStage7RightOne, screenWidth / 9, screenHeight / 12, false);

        foodStage7RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_72);
        foodStage7RightTwo = Bitmap.createScaledBitmap(foodStage7RightTwo, screenWidth / 9, screenHeight / 12, false);

        foodStage7LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_71);
        foodStage7LeftOne = Bitmap.createScaledBitmap(foodStage7LeftOne, screenWidth / 9, screenHeight / 12, false);

        foodStage7LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_72);
        foodStage7LeftTwo = Bitmap.createScaledBitmap(foodStage7LeftTwo, screenWidth / 9, screenHeight / 12, false);

        foodStage8RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_81);
        foodStage8RightOne = Bitmap.createScaledBitmap(foodStage8RightOne, screenWidth / 6, screenHeight / 14, false);

        foodStage8RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_82);
        foodStage8RightTwo = Bitmap.createScaledBitmap(foodStage8RightTwo, screenWidth / 6, screenHeight / 14, false);

        foodStage8LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_81);
        foodStage8LeftOne = Bitmap.createScaledBitmap(foodStage8LeftOne, screenWidth / 6, screenHeight / 14, false);

        foodStage8LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_82);
        foodStage8LeftTwo = Bitmap.createScaledBitmap(foodStage8LeftTwo, screenWidth / 6, screenHeight / 14, false);

        foodStage9RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_91);
        foodStage9RightOne = Bitmap.createScaledBitmap(foodStage9RightOne, screenWidth / 4, screenHeight / 13, false);

        foodStage9RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_92);
        foodStage9RightTwo = Bitmap.createScaledBitmap(foodStage9RightTwo, screenWidth / 4, screenHeight / 13, false);

        foodStage9LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_91);
        foodStage9LeftOne = Bitmap.createScaledBitmap(foodStage9LeftOne, screenWidth / 4, screenHeight / 13, false);

        foodStage9LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_92);
        foodStage9LeftTwo = Bitmap.createScaledBitmap(foodStage9LeftTwo, screenWidth / 4, screenHeight / 13, false);

        foodStage10RightOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_101);
        // Level 10 is the largest food, a third of the width by a tenth of the height, which is
        // 360 by 192 on 1080 by 1920.
        foodStage10RightOne = Bitmap.createScaledBitmap(foodStage10RightOne, screenWidth / 3, screenHeight / 10, false);

        foodStage10RightTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_r_102);
        foodStage10RightTwo = Bitmap.createScaledBitmap(foodStage10RightTwo, screenWidth / 3, screenHeight / 10, false);

        foodStage10LeftOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_101);
        foodStage10LeftOne = Bitmap.createScaledBitmap(foodStage10LeftOne, screenWidth / 3, screenHeight / 10, false);

        foodStage10LeftTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_l_102);
        foodStage10LeftTwo = Bitmap.createScaledBitmap(foodStage10LeftTwo, screenWidth / 3, screenHeight / 10, false);

        chanceItemOne = BitmapFactory.decodeResource(getResources(), R.drawable.food_c1);
        // The chance frames are screenWidth / 9 by screenHeight / 11, 120 by 174 on 1080 by 1920.
        chanceItemOne = Bitmap.createScaledBitmap(chanceItemOne, screenWidth / 9, screenHeight / 11, false);

        chanceItemTwo = BitmapFactory.decodeResource(getResources(), R.drawable.food_c2);
        chanceItemTwo = Bitmap.createScaledBitmap(chanceItemTwo, screenWidth / 9, screenHeight / 11, false);

        // Cached so selectItemAt and collectItem test the chance item against its drawn size.
        chanceWidth = screenWidth / 9;
        chanceHeight = screenHeight / 11;

    }

    /**
     * Returns the hero bitmap for the grade, direction and current frame, and also drives the
     * two-frame animation: the hero's maxLines value holds the frame, set to 2 when heroCycle
     * reaches 15 and back to 1 at 29. Frame one therefore shows for 17 of the 31 heroCycle values
     * (30 and 0 to 15) and frame two for 16 to 29. The incoming pink is returned unchanged when
     * the grade matches none of the nine names or the frame is neither 1 nor 2.
     */
    private Bitmap pickHeroBitmap(String grade, Bitmap pink) {
        if (grade.equals("아기해마")) {

            // facingLeft true selects the Right bitmaps; selectItemAt sets it true when the target
            // lies to the right of the hero. Every grade branch repeats this shape with its own
            // stage.
            if (facingLeft) {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage1RightOne;

                    // The switch takes effect from the next drawFrame, because this frame's bitmap
                    // is already chosen.
                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage1RightTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            } else {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage1LeftOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage1LeftTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            }

        } else if (grade.equals("꼬마해마")) {

            if (facingLeft) {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage2RightOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage2RightTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            } else {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage2LeftOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage2LeftTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            }

        } else if (grade.equals("떠돌이해마")) {

            if (facingLeft) {

                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage3RightOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage3RightTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            } else {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage3LeftOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage3LeftTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            }
        } else if (grade.equals("해적해마")) {
            if (facingLeft) {

                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage4RightOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage4RightTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            } else {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage4LeftOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage4LeftTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            }
        } else if (grade.equals("해마병사")) {
            if (facingLeft) {

                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage5RightOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage5RightTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            } else {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage5LeftOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage5LeftTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            }
        } else if (grade.equals("해마장군")) {
            if (facingLeft) {

                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage6RightOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage6RightTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            } else {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage6LeftOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage6LeftTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            }
        } else if (grade.equals("해마왕자")) {
            if (facingLeft) {

                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage7RightOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage7RightTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            } else {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage7LeftOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage7LeftTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            }
        } else if (grade.equals("해마왕")) {
            if (facingLeft) {

                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage8RightOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage8RightTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            } else {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage8LeftOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage8LeftTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            }
        } else if (grade.equals("전설의 해마왕")) {
            if (facingLeft) {

                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage9RightOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage9RightTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            } else {
                if (((ViewSettings) heroList.get(0)).getMaxLines() == 1) {
                    pink = heroStage9LeftOne;

                    if (heroCycle == 15)
                        ((ViewSettings) heroList.get(0)).setMaxLines(2);

                } else if (((ViewSettings) heroList.get(0)).getMaxLines() == 2) {
                    pink = heroStage9LeftTwo;

                    if (heroCycle == 29)
                        ((ViewSettings) heroList.get(0)).setMaxLines(1);

                }
            }
        }
        return pink;
    }

    /**
     * Sets speed and the hero's centring and overlap size from the stored grade, then rebuilds the
     * item lists. Speed grows with the grade as a fraction of the width. An unknown grade leaves
     * speed and size as they were but still rebuilds through createItemsForGrade.
     */
    public static void applyGradeSettings() {
        String grade = prefs.getString("grade", "아기해마");

        if (grade.equals("아기해마")) {

            // On a 1080-pixel-wide screen this is 1080 / 250 = 4.32 pixels a frame.
            speed = (float) (screenWidth / 250.0);

            heroWidth = screenWidth / 10;
            heroHeight = screenHeight / 17;

        } else if (grade.equals("꼬마해마")) {

            speed = (float) (screenWidth / 240.0);

            heroWidth = screenWidth / 9;
            heroHeight = screenHeight / 13;

        } else if (grade.equals("떠돌이해마")) {

            speed = (float) (screenWidth / 220.0);

            heroWidth = screenWidth / 5;
            heroHeight = screenHeight / 9;

        } else if (grade.equals("해적해마")) {

            speed = (float) (screenWidth / 200.0);

            heroWidth = screenWidth / 4;
            heroHeight = screenHeight / 8;

        } else if (grade.equals("해마병사")) {

            speed = (float) (screenWidth / 170.0);

            heroWidth = screenWidth / 5;
            heroHeight = screenHeight / 8;

        } else if (grade.equals("해마장군")) {

            speed = (float) (screenWidth / 140.0);

            heroWidth = screenWidth / 4;
            heroHeight = screenHeight / 8;

        } else if (grade.equals("해마왕자")) {

            speed = (float) (screenWidth / 110.0);

            heroWidth = screenWidth / 6;
            heroHeight = screenHeight / 7;

        } else if (grade.equals("해마왕")) {

            speed = (float) (screenWidth / 80.0);

            heroWidth = screenWidth / 4;
            heroHeight = screenHeight / 6;

        } else if (grade.equals("전설의 해마왕")) {

            // On a 1080-pixel-wide screen the last grade moves 1080 / 30 = 36 pixels a frame, over
            // eight times the first grade's 4.32.
            speed = (float) (screenWidth / 30.0);

            heroWidth = screenWidth / 2;
            heroHeight = screenHeight / 4;

        }

        // Building the lists here means each grade change through applyGradeSettings also replaces
        // every active list.
        createItemsForGrade();

    }

    /**
     * Draws one frame in layer order: background, items, hero, follower bubble, protection badge,
     * bite bubble, and then advances the counters. The hero is drawn after applyHeroPhysics has
     * moved it, while drawItems draws each item before moving it.
     */
    void drawFrame(Canvas canvas) {
        try {
            // The background follows the stored grade while the sprites below follow
            // GamePage.grade; createItemsForGrade sets the latter from the former. A failed draw
            // here only skips the background.
            String grade = prefs.getString("grade", "아기해마");

            if (grade.equals("아기해마"))
                canvas.drawBitmap(seaBackground1, 0, 0, null);
            else if (grade.equals("꼬마해마"))
                canvas.drawBitmap(seaBackground2, 0, 0, null);
            else if (grade.equals("떠돌이해마"))
                canvas.drawBitmap(seaBackground3, 0, 0, null);
            else if (grade.equals("해적해마"))
                canvas.drawBitmap(seaBackground4, 0, 0, null);
            else if (grade.equals("해마병사"))
                canvas.drawBitmap(seaBackground5, 0, 0, null);
            else if (grade.equals("해마장군"))
                canvas.drawBitmap(seaBackground6, 0, 0, null);
            else if (grade.equals("해마왕자"))
                canvas.drawBitmap(seaBackground7, 0, 0, null);
            else if (grade.equals("해마왕"))
                canvas.drawBitmap(seaBackground8, 0, 0, null);
            else if (grade.equals("전설의 해마왕"))
                canvas.drawBitmap(seaBackground9, 0, 0, null);

        } catch (Exception e) {
        }

        // GamePage.grade selects both the hero sprite and, in drawItems, the item lists.
        String grade = GamePage.grade;

        Bitmap pink = null;

        // Choosing the bitmap also advances the hero's animation frame.
        pink = pickHeroBitmap(grade, pink);

        // Moves the hero one step toward its target and, on arrival, tries to eat the selected
        // item.
        applyHeroPhysics();

        // Draws and then moves every item of the grade's levels, the chance item and the follower
        // bubble.
        drawItems(canvas);

        try {
            // The hero position is its centre, so half the grade's hero size is subtracted to get
            // the top-left corner for drawing.
            canvas.drawBitmap(pink,
                    ((ViewSettings) heroList.get(0)).getTextSize() - heroWidth / 2,
                    ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2, null);
            // The follower position is used directly as the top-left corner.
            canvas.drawBitmap(cursorBubble, ((ViewSettings) followerList.get(0)).getTextSize(), ((ViewSettings) followerList.get(0)).getLineSpacing(), null);

            // Badge offsets differ per grade and direction to sit over that grade's sprite.
            // Example for the first grade on 1080 by 1920 with facingLeft true: x = hero x - 1080
            // / 17 = hero x - 63, y = hero y - 56 - 1920 / 22 = hero y - 143.
            if (!prefs.getString("itemC4", "0").equals("0")) {
                if (grade.equals("해마병사")) {
                    if (facingLeft) {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 13,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 25, null);
                    } else {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize(),
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 25, null);
                    }
                } else if (grade.equals("아기해마")) {
                    if (facingLeft) {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 17,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 22, null);
                    } else {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 29,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 22, null);

                    }
                } else if (grade.equals("꼬마해마")) {
                    if (facingLeft) {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 17,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 20, null);
                    } else {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 29,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 20, null);
                    }
                } else if (grade.equals("떠돌이해마")) {
                    if (facingLeft) {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 20,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 23, null);
                    } else {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 22,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 23, null);
                    }
                } else if (grade.equals("해마왕자")) {
                    if (facingLeft) {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 14,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 25, null);
                    } else {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 40,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 25, null);
                    }
                } else if (grade.equals("해마왕")) {
                    if (facingLeft) {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 13,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 25, null);
                    } else {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize(),
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 25, null);
                    }

                } else if (grade.equals("전설의 해마왕")) {
                    if (facingLeft) {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 28,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 25, null);
                    } else {
                        canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 19,
                                ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 25, null);
                    }
                } else {
                    // The fourth and sixth grades have no branch of their own and use this offset
                    // of a twentieth of the width.
                    canvas.drawBitmap(invincibleBadge, ((ViewSettings) heroList.get(0)).getTextSize() - screenWidth / 20,
                            ((ViewSettings) heroList.get(0)).getLineSpacing() - heroHeight / 2 - screenHeight / 25, null);
                }
            }
        } catch (Exception e) {
        }

        // Shown for one second after a level item is eaten.
        if (showBubble)
            drawBubbleEffect(canvas);

        // animation counters
        if (frameCounter == 300) {
            // Wrapping at 300 to 0 gives a 301-frame cycle, within which levels 3 to 8 switch
            // frames at fixed values.
            frameCounter = 0;
        } else {
            frameCounter++;
        }

        // A period of 101 frames: items bob down while it is 50 or less and up above that, and
        // levels 9 and 10 and the chance item switch frames on it.
        if (cycleCounter == 100) {
            cycleCounter = 0;
        } else {
            cycleCounter++;
        }

        // A period of 31 frames that drives the hero's frame switch and the follower's sideways
        // sway.
        if (heroCycle == 30) {
            heroCycle = 0;
        } else {
            heroCycle++;
        }

    }

    /**
     * Draws the bite bubble for the eaten level at the item's centre while less than one second
     * has passed since bubbleStartTime, then clears showBubble. The bitmap is decoded and scaled
     * again on every frame the bubble is shown, and the doubled version is used when the bite was
     * doubled. A bubbleKind of 0, the initial value, draws nothing.
     */
    private void drawBubbleEffect(Canvas canvas) {
        Bitmap hitBubble = null;
        // Every branch has the same shape and differs only in the two resources for levels 1 to
        // 10.
        if (bubbleKind == 1) {
            if (doubleSprite) {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up1x2), screenWidth / 7,
                        screenHeight / 32, false);
            } else {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up1), screenWidth / 7,
                        screenHeight / 32, false);
            }

            // Integer division: 999 ms elapsed gives 0 and still draws, 1000 ms gives 1 and ends
            // the bubble.
            if ((System.currentTimeMillis() - bubbleStartTime) / 1000 < 1) {
                try {
                    canvas.drawBitmap(hitBubble, hitX, hitY, null);
                } catch (Exception e) {
                }
            } else {
                showBubble = false;
            }
        } else if (bubbleKind == 2) {
            if (doubleSprite) {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up2x2), screenWidth / 7,
                        screenHeight / 32, false);
            } else {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up2), screenWidth / 7,
                        screenHeight / 32, false);
            }

            if ((System.currentTimeMillis() - bubbleStartTime) / 1000 < 1) {
                try {
                    canvas.drawBitmap(hitBubble, hitX, hitY, null);
                } catch (Exception e) {
                }
            } else {
                showBubble = false;
            }
        } else if (bubbleKind == 3) {
            if (doubleSprite) {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up3x2), screenWidth / 7,
                        screenHeight / 32, false);

            } else {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up3), screenWidth / 7,
                        screenHeight / 32, false);
            }

            if ((System.currentTimeMillis() - bubbleStartTime) / 1000 < 1) {
                try {
                    canvas.drawBitmap(hitBubble, hitX, hitY, null);
                } catch (Exception e) {
                }
            } else {
                showBubble = false;
            }
        } else if (bubbleKind == 4) {
            if (doubleSprite) {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up4x2), screenWidth / 7,
                        screenHeight / 32, false);

            } else {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up4), screenWidth / 7,
                        screenHeight / 32, false);
            }

            if ((System.currentTimeMillis() - bubbleStartTime) / 1000 < 1) {
                try {
                    canvas.drawBitmap(hitBubble, hitX, hitY, null);
                } catch (Exception e) {
                }
            } else {
                showBubble = false;
            }
        } else if (bubbleKind == 5) {
            if (doubleSprite) {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up5x2), screenWidth / 7,
                        screenHeight / 32, false);

            } else {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up5), screenWidth / 7,
                        screenHeight / 32, false);
            }

            if ((System.currentTimeMillis() - bubbleStartTime) / 1000 < 1) {
                try {
                    canvas.drawBitmap(hitBubble, hitX, hitY, null);
                } catch (Exception e) {
                }
            } else {
                showBubble = false;
            }
        } else if (bubbleKind == 6) {
            if (doubleSprite) {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up6x2), screenWidth / 7,
                        screenHeight / 32, false);

            } else {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up6), screenWidth / 7,
                        screenHeight / 32, false);
            }

            if ((System.currentTimeMillis() - bubbleStartTime) / 1000 < 1) {
                try {
                    canvas.drawBitmap(hitBubble, hitX, hitY, null);
                } catch (Exception e) {
                }
            } else {
                showBubble = false;
            }
        } else if (bubbleKind == 7) {
            if (doubleSprite) {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up7x2), screenWidth / 7,
                        screenHeight / 32, false);

            } else {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up7), screenWidth / 7,
                        screenHeight / 32, false);
            }

            if ((System.currentTimeMillis() - bubbleStartTime) / 1000 < 1) {
                try {
                    canvas.drawBitmap(hitBubble, hitX, hitY, null);
                } catch (Exception e) {
                }
            } else {
                showBubble = false;
            }
        } else if (bubbleKind == 8) {
            if (doubleSprite) {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up8x2), screenWidth / 7,
                        screenHeight / 32, false);

            } else {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up8), screenWidth / 7,
                        screenHeight / 32, false);
            }

            if ((System.currentTimeMillis() - bubbleStartTime) / 1000 < 1) {
                try {
                    canvas.drawBitmap(hitBubble, hitX, hitY, null);
                } catch (Exception e) {
                }
            } else {
                showBubble = false;
            }
        } else if (bubbleKind == 9) {
            if (doubleSprite) {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up9x2), screenWidth / 7,
                        screenHeight / 32, false);

            } else {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up9), screenWidth / 7,
                        screenHeight / 32, false);
            }

            if ((System.currentTimeMillis() - bubbleStartTime) / 1000 < 1) {
                try {
                    canvas.drawBitmap(hitBubble, hitX, hitY, null);
                } catch (Exception e) {
                }
            } else {
                showBubble = false;
            }
        } else if (bubbleKind == 10) {
            if (doubleSprite) {
                hitBubble = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up10x2), screenWidth / 7,
                        screenHeight / 32, false);

            } else {
                hitBubble = Bitmap
                        .createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_up10), screenWidth / 7, screenHeight / 32,
                                false);
            }

            if ((System.currentTimeMillis() - bubbleStartTime) / 1000 < 1) {
                try {
                    canvas.drawBitmap(hitBubble, hitX, hitY, null);
                } catch (Exception e) {
                }
            } else {
                showBubble = false;
            }
        }
    }

    /**
     * Returns the player to the first grade: reopens the death roll, resets the progress bar and
     * labels, empties the lists built for the grade being left, and rebuilds the first grade's
     * lists through applyGradeSettings.
     */
    public static void resetGame() {

        // Reopens the death roll that rollDeath closed.
        canEat = true;
        // The first grade's bar maximum, equal to the first threshold in checkLevelUp.
        GamePage.progressBar.setMax(100);

        GamePage.gradeText.setTextColor(Color.rgb(255, 255, 255));
        GamePage.weightText.setTextColor(Color.rgb(255, 255, 255));

        levelFrom = 1;
        levelTo = 2;

        // Replaced at the end by applyGradeSettings, which sets the first grade's speed from the
        // screen width.
        speed = 3;

        // The old grade is read before the first grade is written, because the lists to empty are
        // those createItemsForGrade built for the old grade.
        String grade = prefs.getString("grade", "아기해마");
        prefs.putString("grade", "아기해마");
        prefs.save();

        // Clearing the selection means a move that ends later eats nothing, since checkHeroArrival
        // only collects for kinds 1 to 11.
        selectedIndex = -1;
        selectedKind = -1;

        // Each branch clears exactly the levels createItemsForGrade built for that grade, e.g. the
        // fifth grade's levels 3 to 6.
        if (grade.equals("아기해마")) {
            MyGameView.levelOneItems.clear();
            levelTwoItems.clear();
        } else if (grade.equals("꼬마해마")) {
            MyGameView.levelOneItems.clear();
            levelTwoItems.clear();
            levelThreeItems.clear();
        } else if (grade.equals("떠돌이해마")) {
            levelTwoItems.clear();
            levelThreeItems.clear();
            levelFourItems.clear();
        } else if (grade.equals("해적해마")) {

            System.out.println("ㅎ해적해마~ 클레어 실행~~");
            levelThreeItems.clear();
            levelFourItems.clear();
            levelFiveItems.clear();
        } else if (grade.equals("해마병사")) {
            levelThreeItems.clear();
            levelFourItems.clear();
            levelFiveItems.clear();
            levelSixItems.clear();
        } else if (grade.equals("해마장군")) {
            levelFourItems.clear();
            levelFiveItems.clear();
            levelSixItems.clear();
            levelSevenItems.clear();
        } else if (grade.equals("해마왕자")) {
            levelFiveItems.clear();
            levelSixItems.clear();
            levelSevenItems.clear();
            levelEightItems.clear();
        } else if (grade.equals("해마왕")) {
            levelSixItems.clear();
            levelSevenItems.clear();
            levelEightItems.clear();
            levelNineItems.clear();
        } else if (grade.equals("전설의 해마왕")) {
            levelSevenItems.clear();
            levelEightItems.clear();
            levelNineItems.clear();
            levelTenItems.clear();
        }

        // The stored grade is now the first, so this sets its speed and size and builds fresh
        // lists for levels 1 and 2.
        applyGradeSettings();
    }

    /**
     * Runs once the stored grade has been raised: empties the lists of the grade before it, then
     * applyGradeSettings replaces them with the new grade's freshly spawned ones and resets speed
     * and hero size.
     */
    public static void restartLevel() {

        String grade = prefs.getString("grade", "아기해마");

        // Forgetting the selection stops an arrival after the change from indexing the new lists
        // with an old position.
        selectedIndex = -1;
        selectedKind = -1;

        // Each branch empties the lists of the grade one below the stored one, e.g. a stored fifth
        // grade clears levels 3 to 5, the fourth grade's window. The first grade has none below
        // it, so its own levels 1 and 2 are emptied and rebuilt.
        if (grade.equals("아기해마")) {
            MyGameView.levelOneItems.clear();
            levelTwoItems.clear();
            applyGradeSettings();

        } else if (grade.equals("꼬마해마")) {
            MyGameView.levelOneItems.clear();
            levelTwoItems.clear();
            applyGradeSettings();

        } else if (grade.equals("떠돌이해마")) {
            MyGameView.levelOneItems.clear();
            levelTwoItems.clear();
            levelThreeItems.clear();
            applyGradeSettings();

        } else if (grade.equals("해적해마")) {
            levelTwoItems.clear();
            levelThreeItems.clear();
            levelFourItems.clear();
            applyGradeSettings();

        } else if (grade.equals("해마병사")) {
            levelThreeItems.clear();
            levelFourItems.clear();
            levelFiveItems.clear();
            applyGradeSettings();
        } else if (grade.equals("해마장군")) {
            levelThreeItems.clear();
            levelFourItems.clear();
            levelFiveItems.clear();
            levelSixItems.clear();
            applyGradeSettings();
        } else if (grade.equals("해마왕자")) {
            levelFourItems.clear();
            levelFiveItems.clear();
            levelSixItems.clear();
            levelSevenItems.clear();
            applyGradeSettings();
        } else if (grade.equals("해마왕")) {
            levelFiveItems.clear();
            levelSixItems.clear();
            levelSevenItems.clear();
            levelEightItems.clear();
            applyGradeSettings();
        } else if (grade.equals("전설의 해마왕")) {
            levelSixItems.clear();
            levelSevenItems.clear();
            levelEightItems.clear();
            levelNineItems.clear();
            applyGradeSettings();

        }
    }

    /**
     * Creates fresh lists for the stored grade's levels, fills them through the spawn methods and
     * sets the level range. Each grade uses a window of levels: the first 1 to 2, the second 1 to
     * 3, the third 2 to 4, the fourth 3 to 5, then four levels each, from 3 to 6 for the fifth up
     * to 7 to 10 for the last. Each list is assigned before its spawn method runs because the
     * spawners add to the static field.
     */
    static void createItemsForGrade() {
        String grade = prefs.getString("grade", "아기해마");

        if (grade.equals("아기해마")) {

            MyGameView.levelOneItems = new ArrayList();
            spawnLevel1Items();

            levelTwoItems = new ArrayList();
            spawnLevel2Items();

            // The range matches the lists just built; selectItemAt and restoreFoodTimes loop over
            // it and expect a list for every level in it.
            levelFrom = 1;
            levelTo = 2;

        } else if (grade.equals("꼬마해마")) {
            MyGameView.levelOneItems = new ArrayList();
            spawnLevel1Items();

            levelTwoItems = new ArrayList();
            spawnLevel2Items();

            levelThreeItems = new ArrayList();
            spawnLevel3Items();

            levelFrom = 1;
            levelTo = 3;

        } else if (grade.equals("떠돌이해마")) {
            levelTwoItems = new ArrayList();
            spawnLevel2Items();

            levelThreeItems = new ArrayList();
            spawnLevel3Items();

            levelFourItems = new ArrayList();
            spawnLevel4Items();

            levelFrom = 2;
            levelTo = 4;

        } else if (grade.equals("해적해마")) {

            levelThreeItems = new ArrayList();
            spawnLevel3Items();

            levelFourItems = new ArrayList();
            spawnLevel4Items();

            levelFiveItems = new ArrayList();
            spawnLevel5Items();

            levelFrom = 3;
            levelTo = 5;

        } else if (grade.equals("해마병사")) {
            levelThreeItems = new ArrayList();
            spawnLevel3Items();

            levelFourItems = new ArrayList();
            spawnLevel4Items();

            levelFiveItems = new ArrayList();
            spawnLevel5Items();

            levelSixItems = new ArrayList();
            spawnLevel6Items();

            levelFrom = 3;
            levelTo = 6;

        } else if (grade.equals("해마장군")) {
            levelFourItems = new ArrayList();
            spawnLevel4Items();

            levelFiveItems = new ArrayList();
            spawnLevel5Items();

            levelSixItems = new ArrayList();
            spawnLevel6Items();

            levelSevenItems = new ArrayList();
            spawnLevel7Items();

            levelFrom = 4;
            levelTo = 7;

        } else if (grade.equals("해마왕자")) {
            levelFiveItems = new ArrayList();
            spawnLevel5Items();

            levelSixItems = new ArrayList();
            spawnLevel6Items();

            levelSevenItems = new ArrayList();
            spawnLevel7Items();

            levelEightItems = new ArrayList();
            spawnLevel8Items();

            levelFrom = 5;
            levelTo = 8;

        } else if (grade.equals("해마왕")) {
            levelSixItems = new ArrayList();
            spawnLevel6Items();

            levelSevenItems = new ArrayList();
            spawnLevel7Items();

            levelEightItems = new ArrayList();
            spawnLevel8Items();

            levelNineItems = new ArrayList();
            spawnLevel9Items();

            levelFrom = 6;
            levelTo = 9;

        } else if (grade.equals("전설의 해마왕")) {
            levelSevenItems = new ArrayList();
            spawnLevel7Items();

            levelEightItems = new ArrayList();
            spawnLevel8Items();

            levelNineItems = new ArrayList();
            spawnLevel9Items();

            levelTenItems = new ArrayList();
            spawnLevel10Items();

            levelFrom = 7;
            levelTo = 10;

        }
        // drawFrame and drawItems compare against this copy, so it is updated even when the grade
        // matched no branch.
        GamePage.grade = grade;

    }

    /**
     * Adds levelOneCount disabled items at random spots; drawLevel1Items enables each once its
     * respawn wait has passed. The y position is 1 to 59 hundredths of the height; direction 1,
     * moving right, starts at 0 to 48 hundredths of the width and direction 2, moving left, at 40
     * to 88.
     */
    public static void spawnLevel1Items() {
        for (int i = 0; i < levelOneCount; i++) {

            PlayerSettings pel = new PlayerSettings(appContext);
            // The integer division comes first, so screenHeight / 100 is a whole number of pixels:
            // on a 1920-high screen y is a multiple of 19, e.g. 30 gives 570.
            int number = (int) (Math.random() * 59 + 1);

            pel.setOffset((float) (number * (screenHeight / 100)));

            number = (int) (Math.random() * 2) + 1;

            // The level field stores the direction: 1 moves right and 2 moves left in the update
            // and move methods.
            if (number == 1) {
                int number2 = (int) (Math.random() * 49);
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(1);

            } else {
                int number2 = (int) (Math.random() * 49) + 40;
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(2);
            }

            // Count is the animation frame, and level 1 items always stay on 1, so they never give
            // a doubled bite.
            pel.setCount(1);
            pel.setEnabled(false);
            levelOneItems.add(pel);
        }
    }

    /**
     * Same placement as spawnLevel1Items for levelTwoCount items; level 2 items also start and
     * stay on count 1.
     */
    public static void spawnLevel2Items() {
        for (int i = 0; i < levelTwoCount; i++) {
            PlayerSettings pel = new PlayerSettings(appContext);
            int number = (int) (Math.random() * 59 + 1);

            pel.setOffset((float) (number * (screenHeight / 100)));

            number = (int) (Math.random() * 2) + 1;

            if (number == 1) {
                int number2 = (int) (Math.random() * 49);
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(1);

            } else {
                int number2 = (int) (Math.random() * 49) + 40;
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(2);
            }

            pel.setCount(1);
            pel.setEnabled(false);
            levelTwoItems.add(pel);
        }
    }

    /**
     * Same placement as spawnLevel1Items, but the count starts equal to the direction, so items
     * moving left begin on the second frame and, if eaten before drawLevel3Items flips them, give
     * a doubled reward and face the higher death threshold.
     */
    public static void spawnLevel3Items() {
        for (int i = 0; i < levelThreeCount; i++) {
            PlayerSettings pel = new PlayerSettings(appContext);
            int number = (int) (Math.random() * 59 + 1);

            pel.setOffset((float) (number * (screenHeight / 100)));

            number = (int) (Math.random() * 2) + 1;

            if (number == 1) {
                int number2 = (int) (Math.random() * 49);
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(1);

            } else {
                int number2 = (int) (Math.random() * 49) + 40;
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(2);
            }

            // number holds the direction at this point, 1 or 2.
            pel.setCount(number);
            pel.setEnabled(false);
            levelThreeItems.add(pel);
        }
    }

    /**
     * Places items differently from the other levels: y comes from 0 to 48 hundredths of the
     * height, direction 1 starts at 40 to 88 hundredths of the width and direction 2 at 1 to 59.
     * The count again starts equal to the direction.
     */
    public static void spawnLevel4Items() {
        for (int i = 0; i < levelFourCount; i++) {
            PlayerSettings pel = new PlayerSettings(appContext);
            int number = (int) (Math.random() * 59 + 1);
            int number2 = (int) (Math.random() * 49);
            // Here the 0 to 48 draw sets the height, so these items start no lower than 48
            // hundredths of the screen height.
            pel.setOffset((float) (number2 * (screenHeight / 100)));

            int direction = (int) (Math.random() * 2) + 1;

            if (direction == 1) {
                number2 = (int) (Math.random() * 49) + 40;
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(1);

            } else {
                pel.setScale((float) (number * (screenWidth / 100)));
                pel.setLevel(2);
            }

            pel.setCount(direction);
            pel.setEnabled(false);
            levelFourItems.add(pel);
        }
    }

    /**
     * Same placement rules as spawnLevel4Items for levelFiveCount items, with the count starting
     * equal to the direction.
     */
    public static void spawnLevel5Items() {
        for (int i = 0; i < levelFiveCount; i++) {
            PlayerSettings pel = new PlayerSettings(appContext);
            int number = (int) (Math.random() * 59 + 1);
            int number2 = (int) (Math.random() * 49);
            pel.setOffset((float) (number2 * (screenHeight / 100)));

            int direction = (int) (Math.random() * 2) + 1;

            if (direction == 1) {
                number2 = (int) (Math.random() * 49) + 40;
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(1);

            } else {
                pel.setScale((float) (number * (screenWidth / 100)));
                pel.setLevel(2);
            }

            pel.setCount(direction);
            pel.setEnabled(false);
            MyGameView.levelFiveItems.add(pel);
        }
    }

    /**
     * Same placement as spawnLevel3Items for levelSixCount items.
     */
    public static void spawnLevel6Items() {
        for (int i = 0; i < levelSixCount; i++) {
            PlayerSettings pel = new PlayerSettings(appContext);
            int number = (int) (Math.random() * 59 + 1);

            pel.setOffset((float) (number * (screenHeight / 100)));

            number = (int) (Math.random() * 2) + 1;

            if (number == 1) {
                int number2 = (int) (Math.random() * 49);
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(1);

            } else {
                int number2 = (int) (Math.random() * 49) + 40;
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(2);
            }

            pel.setCount(number);
            pel.setEnabled(false);
            levelSixItems.add(pel);
        }
    }

    /**
     * Same placement as spawnLevel3Items for levelSevenCount items.
     */
    public static void spawnLevel7Items() {
        for (int i = 0; i < levelSevenCount; i++) {
            PlayerSettings pel = new PlayerSettings(appContext);
            int number = (int) (Math.random() * 59 + 1);

            pel.setOffset((float) (number * (screenHeight / 100)));

            number = (int) (Math.random() * 2) + 1;

            if (number == 1) {
                int number2 = (int) (Math.random() * 49);
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(1);

            } else {
                int number2 = (int) (Math.random() * 49) + 40;
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(2);
            }

            pel.setCount(number);
            pel.setEnabled(false);
            levelSevenItems.add(pel);
        }
    }

    /**
     * Same placement as spawnLevel3Items for levelEightCount items.
     */
    public static void spawnLevel8Items() {
        for (int i = 0; i < levelEightCount; i++) {
            PlayerSettings pel = new PlayerSettings(appContext);
            int number = (int) (Math.random() * 59 + 1);

            pel.setOffset((float) (number * (screenHeight / 100)));

            number = (int) (Math.random() * 2) + 1;

            if (number == 1) {
                int number2 = (int) (Math.random() * 49);
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(1);

            } else {
                int number2 = (int) (Math.random() * 49) + 40;
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(2);
            }

            pel.setCount(number);
            pel.setEnabled(false);
            levelEightItems.add(pel);
        }
    }

    /**
     * Same placement as spawnLevel3Items for levelNineCount items.
     */
    public static void spawnLevel9Items() {
        for (int i = 0; i < levelNineCount; i++) {
            PlayerSettings pel = new PlayerSettings(appContext);
            int number = (int) (Math.random() * 59 + 1);

            pel.setOffset((float) (number * (screenHeight / 100)));

            number = (int) (Math.random() * 2) + 1;

            if (number == 1) {
                int number2 = (int) (Math.random() * 49);
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(1);

            } else {
                int number2 = (int) (Math.random() * 49) + 40;
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(2);
            }

            pel.setCount(number);
            pel.setEnabled(false);
            levelNineItems.add(pel);
        }
    }

    /**
     * Same placement as spawnLevel3Items for levelTenCount items, one item unless itemC1 raised
     * the count.
     */
    public static void spawnLevel10Items() {
        for (int i = 0; i < levelTenCount; i++) {
            PlayerSettings pel = new PlayerSettings(appContext);
            int number = (int) (Math.random() * 59 + 1);

            pel.setOffset((float) (number * (screenHeight / 100)));

            number = (int) (Math.random() * 2) + 1;

            if (number == 1) {
                int number2 = (int) (Math.random() * 49);
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(1);

            } else {
                int number2 = (int) (Math.random() * 49) + 40;
                pel.setScale((float) (number2 * (screenWidth / 100)));
                pel.setLevel(2);
            }

            pel.setCount(number);
            pel.setEnabled(false);
            levelTenItems.add(pel);
        }
    }

    /**
     * Adds the chance item with the same random placement and starting count as spawnLevel3Items;
     * it stays disabled until drawChanceItems finds an hour has passed since the chance stamp.
     */
    public static void spawnChanceItem() {
        PlayerSettings pel = new PlayerSettings(appContext);
        int number = (int) (Math.random() * 59 + 1);

        pel.setOffset((float) (number * (screenHeight / 100)));

        number = (int) (Math.random() * 2) + 1;

        if (number == 1) {
            int number2 = (int) (Math.random() * 49);
            pel.setScale((float) (number2 * (screenWidth / 100)));
            pel.setLevel(1);

        } else {
            int number2 = (int) (Math.random() * 49) + 40;
            pel.setScale((float) (number2 * (screenWidth / 100)));
            pel.setLevel(2);
        }

        pel.setCount(number);
        pel.setEnabled(false);
        chanceItems.add(pel);

    }

    /**
     * Moves each enabled level 6 item one step per frame: sideways by screenWidth / 1800, so it
     * crosses the screen in 1800 frames, and up or down by screenHeight / 2800 with the bob.
     * Leaving the screen wraps it to the opposite edge at a new random height. Disabled items stay
     * where drawLevel6Items parked them.
     */
    public void moveLevel6Items() {

        // Iterates to levelSixCount, not the list size, so the list must hold at least that many
        // items.
        for (int i = 0; i < MyGameView.levelSixCount; i++) {

            float cx = ((PlayerSettings) levelSixItems.get(i)).getScale();
            float cy = ((PlayerSettings) levelSixItems.get(i)).getOffset();

            if (((PlayerSettings) levelSixItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelSixItems.get(i)).getLevel() == 1) {

                    // Wraps at the right edge to x = 0; a right-moving item parked at -300 still
                    // slides in from off screen, since -300 is below the screen width.
                    if (cx >= screenWidth) {

                        ((PlayerSettings) levelSixItems.get(i)).setScale(0);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelSixItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelSixItems.get(i)).setScale((float) (cx + (screenWidth / 1800.0)));

                        // Down for cycleCounter 0 to 50 and up for 51 to 100, so over one cycle an
                        // item drifts one step further down than up.
                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelSixItems.get(i)).setOffset((float) (cy + (screenHeight / 2800.0)));
                        else
                            ((PlayerSettings) levelSixItems.get(i)).setOffset((float) (cy - (screenHeight / 2800.0)));
                    }

                } else {

                    // A left-moving item wraps to the right edge once x reaches 0 or below; one
                    // parked at the width plus 300 slides back in.
                    if (cx <= 0) {

                        ((PlayerSettings) levelSixItems.get(i)).setScale((float) screenWidth);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelSixItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelSixItems.get(i)).setScale((float) (cx - (screenWidth / 1800.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelSixItems.get(i)).setOffset((float) (cy + (screenHeight / 2800.0)));
                        else
                            ((PlayerSettings) levelSixItems.get(i)).setOffset((float) (cy - (screenHeight / 2800.0)));

                    }

                }
            }
        }
    }

    /**
     * Same movement as moveLevel6Items with faster steps: screenWidth / 1500 sideways and
     * screenHeight / 2400 of bob, e.g. 0.72 pixels a frame across a 1080-wide screen.
     */
    public void moveLevel7Items() {

        for (int i = 0; i < levelSevenCount; i++) {

            float cx = ((PlayerSettings) levelSevenItems.get(i)).getScale();
            float cy = ((PlayerSettings) levelSevenItems.get(i)).getOffset();

            if (((PlayerSettings) levelSevenItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelSevenItems.get(i)).getLevel() == 1) {

                    if (cx >= screenWidth) {

                        ((PlayerSettings) levelSevenItems.get(i)).setScale(0);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelSevenItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelSevenItems.get(i)).setScale((float) (cx + (screenWidth / 1500.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelSevenItems.get(i)).setOffset((float) (cy + (screenHeight / 2400.0)));
                        else
                            ((PlayerSettings) levelSevenItems.get(i)).setOffset((float) (cy - (screenHeight / 2400.0)));
                    }

                } else {

                    if (cx <= 0) {

                        ((PlayerSettings) levelSevenItems.get(i)).setScale((float) screenWidth);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelSevenItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelSevenItems.get(i)).setScale((float) (cx - (screenWidth / 1500.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelSevenItems.get(i)).setOffset((float) (cy + (screenHeight / 2400.0)));
                        else
                            ((PlayerSettings) levelSevenItems.get(i)).setOffset((float) (cy - (screenHeight / 2400.0)));

                    }

                }
            }
        }
    }

    /**
     * Same movement as moveLevel6Items with steps of screenWidth / 1200 and screenHeight / 2000,
     * which is 0.9 and 0.96 pixels a frame on 1080 by 1920.
     */
    public void moveLevel8Items() {

        for (int i = 0; i < levelEightCount; i++) {

            float cx = ((PlayerSettings) levelEightItems.get(i)).getScale();
            float cy = ((PlayerSettings) levelEightItems.get(i)).getOffset();

            if (((PlayerSettings) levelEightItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelEightItems.get(i)).getLevel() == 1) {

                    if (cx >= screenWidth) {

                        ((PlayerSettings) levelEightItems.get(i)).setScale(0);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelEightItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelEightItems.get(i)).setScale((float) (cx + (screenWidth / 1200.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelEightItems.get(i)).setOffset((float) (cy + (screenHeight / 2000.0)));
                        else
                            ((PlayerSettings) levelEightItems.get(i)).setOffset((float) (cy - (screenHeight / 2000.0)));
                    }

                } else {

                    if (cx <= 0) {

                        ((PlayerSettings) levelEightItems.get(i)).setScale((float) screenWidth);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelEightItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelEightItems.get(i)).setScale((float) (cx - (screenWidth / 1200.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelEightItems.get(i)).setOffset((float) (cy + (screenHeight / 2000.0)));
                        else
                            ((PlayerSettings) levelEightItems.get(i)).setOffset((float) (cy - (screenHeight / 2000.0)));

                    }

                }
            }
        }
    }

    /**
     * Same movement as moveLevel6Items with steps of screenWidth / 900 and screenHeight / 1600,
     * 1.2 pixels a frame on each axis on 1080 by 1920.
     */
    public void moveLevel9Items() {

        for (int i = 0; i < levelNineCount; i++) {

            float cx = ((PlayerSettings) levelNineItems.get(i)).getScale();
            float cy = ((PlayerSettings) levelNineItems.get(i)).getOffset();

            if (((PlayerSettings) levelNineItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelNineItems.get(i)).getLevel() == 1) {

                    if (cx >= screenWidth) {

                        ((PlayerSettings) levelNineItems.get(i)).setScale(0);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelNineItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelNineItems.get(i)).setScale((float) (cx + (screenWidth / 900.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelNineItems.get(i)).setOffset((float) (cy + (screenHeight / 1600.0)));
                        else
                            ((PlayerSettings) levelNineItems.get(i)).setOffset((float) (cy - (screenHeight / 1600.0)));
                    }

                } else {

                    if (cx <= 0) {

                        ((PlayerSettings) levelNineItems.get(i)).setScale((float) screenWidth);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelNineItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelNineItems.get(i)).setScale((float) (cx - (screenWidth / 900.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelNineItems.get(i)).setOffset((float) (cy + (screenHeight / 1600.0)));
                        else
                            ((PlayerSettings) levelNineItems.get(i)).setOffset((float) (cy - (screenHeight / 1600.0)));

                    }

                }
            }
        }
    }

    /**
     * The fastest items: steps of screenWidth / 600 and screenHeight / 1200, 1.8 and 1.6 pixels a
     * frame on 1080 by 1920, crossing the screen in 600 frames.
     */
    public void moveLevel10Items() {

        for (int i = 0; i < levelTenCount; i++) {

            float cx = ((PlayerSettings) levelTenItems.get(i)).getScale();
            float cy = ((PlayerSettings) levelTenItems.get(i)).getOffset();

            if (((PlayerSettings) levelTenItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelTenItems.get(i)).getLevel() == 1) {

                    if (cx >= screenWidth) {

                        ((PlayerSettings) levelTenItems.get(i)).setScale(0);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelTenItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelTenItems.get(i)).setScale((float) (cx + (screenWidth / 600.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelTenItems.get(i)).setOffset((float) (cy + (screenHeight / 1200.0)));
                        else
                            ((PlayerSettings) levelTenItems.get(i)).setOffset((float) (cy - (screenHeight / 1200.0)));
                    }

                } else {

                    if (cx <= 0) {

                        ((PlayerSettings) levelTenItems.get(i)).setScale((float) screenWidth);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelTenItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelTenItems.get(i)).setScale((float) (cx - (screenWidth / 600.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelTenItems.get(i)).setOffset((float) (cy + (screenHeight / 1200.0)));
                        else
                            ((PlayerSettings) levelTenItems.get(i)).setOffset((float) (cy - (screenHeight / 1200.0)));

                    }

                }
            }
        }
    }

    /**
     * Moves the chance item, always at index 0, by screenWidth / 2000 sideways plus a random
     * vertical jitter of up to one pixel either way. When it leaves the screen it wraps to the
     * other edge and a new chance stamp is saved, which restarts the one-hour wait checked at the
     * next launch; the item itself stays enabled.
     */
    public void moveChanceItem() {

        float cx = ((PlayerSettings) chanceItems.get(0)).getScale();
        float cy = ((PlayerSettings) chanceItems.get(0)).getOffset();

        // A collected chance item is disabled and stays at (-50, -50) where collectItem put it.
        if (((PlayerSettings) chanceItems.get(0)).isEnabled()) {

            if (((PlayerSettings) chanceItems.get(0)).getLevel() == 1) {

                if (cx >= screenWidth) {

                    ((PlayerSettings) chanceItems.get(0)).setScale(0);
                    int number = (int) (Math.random() * 59 + 1);
                    ((PlayerSettings) chanceItems.get(0)).setOffset((float) (number * (screenHeight / 100)));
                    // Only the stamp is saved; the enabled flag is left as it is.
                    prefs.putString("chance", System.currentTimeMillis() + "");
                    prefs.save();

                } else {

                    ((PlayerSettings) chanceItems.get(0)).setScale((float) (cx + (screenWidth / 2000.0)));

                    ((PlayerSettings) chanceItems.get(0)).setOffset((float) (Math.random() * -2 + 1) + cy);

                }

            } else {

                if (cx <= 0) {

                    ((PlayerSettings) chanceItems.get(0)).setScale((float) screenWidth);
                    int number = (int) (Math.random() * 59 + 1);
                    ((PlayerSettings) chanceItems.get(0)).setOffset((float) (number * (screenHeight / 100)));
                    prefs.putString("chance", System.currentTimeMillis() + "");
                    prefs.save();

                } else {

                    ((PlayerSettings) chanceItems.get(0)).setScale((float) (cx - (screenWidth / 2000.0)));

                    ((PlayerSettings) chanceItems.get(0)).setOffset((float) (Math.random() * -2 + 1) + cy);

                }

            }
        }
    }

    /**
     * Moves the follower bubble up by screenHeight / 1000 each frame, swaying right while
     * heroCycle is 0 to 15 and left for 16 to 30. Once its y is 5 or less it jumps back to the
     * hero's centre. On a 1920-high screen it rises 1.92 pixels a frame, so from mid-height it
     * returns after about 500 frames.
     */
    public void moveFollower() {

        float cx = ((ViewSettings) followerList.get(0)).getTextSize();
        float cy = ((ViewSettings) followerList.get(0)).getLineSpacing();

        // Starting again from the hero makes the bubble seem to leave the hero wherever it
        // currently is.
        if (cy <= 5) {
            ((ViewSettings) followerList.get(0)).setTextSize(((ViewSettings) heroList.get(0)).getTextSize());
            ((ViewSettings) followerList.get(0)).setLineSpacing(((ViewSettings) heroList.get(0)).getLineSpacing());

        } else {

            // The right and left sway steps are equal, so over one 31-frame heroCycle period the
            // bubble drifts one step to the right.
            if (heroCycle <= 15) {
                ((ViewSettings) followerList.get(0)).setTextSize((float) (cx + (screenWidth / 800.0)));
                ((ViewSettings) followerList.get(0)).setLineSpacing((float) (cy - (screenHeight / 1000.0)));
            } else if (heroCycle <= 30) {
                ((ViewSettings) followerList.get(0)).setTextSize((float) (cx - (screenWidth / 800.0)));
                ((ViewSettings) followerList.get(0)).setLineSpacing((float) (cy - (screenHeight / 1000.0)));
            }

        }
    }

    /**
     * While a move is active, steps currentX and currentY toward the target along a straight line:
     * the axis with the longer distance advances by speed and the other by speed times the ratio
     * of the distances. Example: from (540, 960) to (840, 1110) at speed 4.32, x gains 4.32 and y
     * gains 4.32 * 150 / 300 = 2.16 each frame, arriving after about 70 frames. The result is
     * written to the hero's textSize and lineSpacing, which hold its x and y.
     */
    public void applyHeroPhysics() {
        if (dragging) {

            // The four quadrant branches differ only in the sign applied to each axis.
            if ((targetX > heroStartX) && (targetY > heroStartY)) {

                if ((targetX - heroStartX) > (targetY - heroStartY)) {

                    if ((targetX - heroStartX) / (targetY - heroStartY) > 5)
                        ;
                    else if ((targetX - heroStartX) / (targetY - heroStartY) > 4)
                        ;
                    else if ((targetX - heroStartX) / (targetY - heroStartY) > 3)
                        ;

                    // Uses the absolute distances stored by selectItemAt, so the slope stays
                    // constant for the whole move.
                    currentX = currentX + speed;
                    currentY = currentY + (speed * absDeltaY / absDeltaX);

                } else {

                    if ((targetY - heroStartY) / (targetX - heroStartX) > 5)
                        ;
                    else if ((targetY - heroStartY) / (targetX - heroStartX) > 4)
                        ;
                    else if ((targetY - heroStartY) / (targetX - heroStartX) > 3)
                        ;

                    // Here y is the longer axis, so y takes the full step and x the scaled one.
                    currentY = currentY + speed;
                    currentX = currentX + (speed * absDeltaX / absDeltaY);

                }

            } else if ((targetX > heroStartX) && (targetY < heroStartY)) {

                if ((targetX - heroStartX) > (heroStartY - targetY)) {

                    if ((targetX - heroStartX) / (heroStartY - targetY) > 5)
                        ;
                    else if ((targetX - heroStartX) / (heroStartY - targetY) > 4)
                        ;
                    else if ((targetX - heroStartX) / (heroStartY - targetY) > 3)
                        ;

                    currentX = currentX + speed;
                    currentY = currentY - (speed * absDeltaY / absDeltaX);
                } else {

                    if ((heroStartY - targetY) / (targetX - heroStartX) > 5)
                        ;
                    else if ((heroStartY - targetY) / (targetX - heroStartX) > 4)
                        ;
                    else if ((heroStartY - targetY) / (targetX - heroStartX) > 3)
                        ;

                    currentY = currentY - speed;
                    currentX = currentX + (speed * absDeltaX / absDeltaY);

                }

            } else if ((targetX < heroStartX) && (targetY < heroStartY)) {

                if ((heroStartX - targetX) > (heroStartY - targetY)) {

                    if ((heroStartX - targetX) / (heroStartY - targetY) > 5)
                        ;
                    else if ((heroStartX - targetX) / (heroStartY - targetY) > 4)
                        ;
                    else if ((heroStartX - targetX) / (heroStartY - targetY) > 3)
                        ;

                    currentX = currentX - speed;
                    currentY = currentY - (speed * absDeltaY / absDeltaX);

                } else {

                    if ((heroStartY - targetY) / (heroStartX - targetX) > 5)
                        ;
                    else if ((heroStartY - targetY) / (heroStartX - targetX) > 4)
                        ;
                    else if ((heroStartY - targetY) / (heroStartX - targetX) > 3)
                        ;

                    currentY = currentY - speed;
                    currentX = currentX - (speed * absDeltaX / absDeltaY);

                }

            } else if ((targetX < heroStartX) && (targetY > heroStartY)) {

                if ((heroStartX - targetX) > (targetY - heroStartY)) {

                    if ((heroStartX - targetX) / (targetY - heroStartY) > 5)
                        ;
                    else if ((heroStartX - targetX) / (targetY - heroStartY) > 4)
                        ;
                    else if ((heroStartX - targetX) / (targetY - heroStartY) > 3)
                        ;

                    currentX = currentX - speed;
                    currentY = currentY + (speed * absDeltaY / absDeltaX);

                } else {

                    if ((targetY - heroStartY) / (heroStartX - targetX) > 5)
                        ;
                    else if ((targetY - heroStartY) / (heroStartX - targetX) > 4)
                        ;
                    else if ((targetY - heroStartY) / (heroStartX - targetX) > 3)
                        ;

                    currentY = currentY + speed;
                    currentX = currentX - (speed * absDeltaX / absDeltaY);

                }

            }

            ((ViewSettings) heroList.get(0)).setTextSize(currentX);
            ((ViewSettings) heroList.get(0)).setLineSpacing(currentY);

            // Checked after every step so the move ends on the frame the hero reaches or passes
            // the target.
            checkHeroArrival();
        }
    }

    /**
     * Ends the move once the hero has reached or passed the target on both axes, then tries to eat
     * the selected item; collectItem itself decides from the overlap whether anything is eaten.
     * The selection is not cleared on a miss, so after a tap on empty water the item chosen by an
     * earlier tap is tested again. When the hero is within 10 pixels of the target it is also
     * turned toward the middle of the screen.
     */
    public void checkHeroArrival() {

        // Each quadrant has its own pair of comparisons, matching the direction applyHeroPhysics
        // moves in.
        if ((targetX > heroStartX) && (targetY > heroStartY)) {

            if ((currentX >= targetX) && (currentY >= targetY)) {
                dragging = false;

                // Every kind from 1 to 11 leads to the same call; -1 or any other value eats
                // nothing.
                if (selectedKind == 1) {

                    collectItem(selectedIndex);

                } else if (selectedKind == 2) {
                    collectItem(selectedIndex);

                } else if (selectedKind == 3) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 4) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 5) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 6) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 7) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 8) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 9) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 10) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 11) {
                    collectItem(selectedIndex);
                }

            }

        } else if ((targetX >= heroStartX) && (targetY <= heroStartY)) {
            if ((currentX > targetX) && (currentY < targetY)) {
                dragging = false;

                if (selectedKind == 1) {

                    collectItem(selectedIndex);
                } else if (selectedKind == 2) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 3) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 4) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 5) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 6) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 7) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 8) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 9) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 10) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 11) {
                    collectItem(selectedIndex);
                }

            }

        } else if ((targetX <= heroStartX) && (targetY <= heroStartY)) {
            if ((currentX <= targetX) && (currentY <= targetY)) {
                dragging = false;

                if (selectedKind == 1) {

                    collectItem(selectedIndex);
                } else if (selectedKind == 2) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 3) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 4) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 5) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 6) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 7) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 8) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 9) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 10) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 11) {
                    collectItem(selectedIndex);
                }

            }

        } else if ((targetX <= heroStartX) && ((targetY >= heroStartY))) {

            if ((currentX <= targetX) && (currentY >= targetY)) {
                dragging = false;

                if (selectedKind == 1) {

                    collectItem(selectedIndex);
                } else if (selectedKind == 2) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 3) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 4) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 5) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 6) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 7) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 8) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 9) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 10) {
                    collectItem(selectedIndex);
                } else if (selectedKind == 11) {
                    collectItem(selectedIndex);
                }

            }

        }

        // Runs on every step of a move, including the arrival step.
        if ((targetX - 10 < (int) ((ViewSettings) heroList.get(0)).getTextSize())
                && (targetX + 10 > ((ViewSettings) heroList.get(0)).getTextSize())) {

            if ((targetY - 10 < (int) ((ViewSettings) heroList.get(0)).getLineSpacing())
                    && ((targetY + 10) > ((ViewSettings) heroList.get(0)).getLineSpacing())) {

                // Right of centre gives facingLeft false, which pickHeroBitmap turns into the Left
                // bitmaps, so the hero faces the middle.
                if (((ViewSettings) heroList.get(0)).getTextSize() > (screenWidth / 2)) {
                    facingLeft = false;
                } else
                    facingLeft = true;
            }

        }

    }

    /**
     * Posts a WeightUpdateRunnable holding this view to the main thread's looper with no delay, so
     * it runs on the main thread after the message being handled there, not on the caller's
     * thread.
     */
    public void scheduleTick() {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new WeightUpdateRunnable(this), 0);
    }

    /**
     * Starts a new UploadGameDataThread holding this view each time it is called; surfaceDestroyed
     * calls it once per teardown.
     */
    void startWorker() {
        new UploadGameDataThread(this).start();
    }

    /**
     * Scales each background to the full width and (screenHeight * 30) / 45, two thirds of the
     * height; multiplying first keeps the integer division from losing more than one pixel, e.g.
     * 1920 gives 1280.
     */
    void loadBackgrounds() {

        seaBackground1 = BitmapFactory.decodeResource(getResources(), R.drawable.sea1);
        seaBackground1 = Bitmap.createScaledBitmap(seaBackground1, screenWidth, (screenHeight * 30) / 45, false);

        seaBackground2 = BitmapFactory.decodeResource(getResources(), R.drawable.sea2);
        seaBackground2 = Bitmap.createScaledBitmap(seaBackground2, screenWidth, (screenHeight * 30) / 45, false);

        seaBackground3 = BitmapFactory.decodeResource(getResources(), R.drawable.sea3);
        seaBackground3 = Bitmap.createScaledBitmap(seaBackground3, screenWidth, (screenHeight * 30) / 45, false);

        seaBackground4 = BitmapFactory.decodeResource(getResources(), R.drawable.sea4);
        seaBackground4 = Bitmap.createScaledBitmap(seaBackground4, screenWidth, (screenHeight * 30) / 45, false);

        seaBackground5 = BitmapFactory.decodeResource(getResources(), R.drawable.sea5);
        seaBackground5 = Bitmap.createScaledBitmap(seaBackground5, screenWidth, (screenHeight * 30) / 45, false);

        seaBackground6 = BitmapFactory.decodeResource(getResources(), R.drawable.sea6);
        seaBackground6 = Bitmap.createScaledBitmap(seaBackground6, screenWidth, (screenHeight * 30) / 45, false);

        seaBackground7 = BitmapFactory.decodeResource(getResources(), R.drawable.sea7);
        seaBackground7 = Bitmap.createScaledBitmap(seaBackground7, screenWidth, (screenHeight * 30) / 45, false);

        seaBackground8 = BitmapFactory.decodeResource(getResources(), R.drawable.sea8);
        seaBackground8 = Bitmap.createScaledBitmap(seaBackground8, screenWidth, (screenHeight * 30) / 45, false);

        seaBackground9 = BitmapFactory.decodeResource(getResources(), R.drawable.sea9);
        seaBackground9 = Bitmap.createScaledBitmap(seaBackground9, screenWidth, (screenHeight * 30) / 45, false);

    }

    /**
     * Starts a move toward the tap point and records which item, if any, lies under it. The move
     * setup does not depend on a hit: it is repeated for every item of every list in range, so any
     * tap starts a move as long as one of those lists has an item. Among several items under the
     * tap the last one tested wins, and a hit on the chance item, tested after each level's items,
     * overrides them.
     */
    public void selectItemAt(float x, float y) {

        // The range set by createItemsForGrade limits the test to lists that exist for the grade.
        for (int i = MyGameView.levelFrom; i <= levelTo; i++) {
            ArrayList Items = null;

            // These sizes repeat loadFoodBitmaps so the hit box covers exactly the drawn sprite.
            if (i == 1) {
                Items = MyGameView.levelOneItems;
                itemWidth = screenWidth / 8;
                itemHeight = screenHeight / 19;

            } else if (i == 2) {
                Items = levelTwoItems;
                itemWidth = screenWidth / 13;
                itemHeight = screenHeight / 35;

            } else if (i == 3) {
                Items = levelThreeItems;
                itemWidth = screenWidth / 11;
                itemHeight = screenHeight / 24;

            } else if (i == 4) {
                Items = levelFourItems;
                itemWidth = screenWidth / 8;
                itemHeight = screenHeight / 24;

            } else if (i == 5) {
                Items = MyGameView.levelFiveItems;
                itemWidth = screenWidth / 7;
                itemHeight = screenHeight / 22;

            } else if (i == 6) {
                Items = levelSixItems;
                itemWidth = screenWidth / 6;
                itemHeight = screenHeight / 27;

            } else if (i == 7) {
                Items = levelSevenItems;
                itemWidth = screenWidth / 9;
                itemHeight = screenHeight / 12;

            } else if (i == 8) {
                Items = levelEightItems;
                itemWidth = screenWidth / 6;
                itemHeight = screenHeight / 14;

            } else if (i == 9) {
                Items = levelNineItems;
                itemWidth = screenWidth / 4;
                itemHeight = screenHeight / 13;

            } else if (i == 10) {
                Items = levelTenItems;
                itemWidth = screenWidth / 3;
                itemHeight = screenHeight / 10;

            }

            // An empty list in range adds no hit and no move setup.
            for (int j = 0; j < Items.size(); j++) {

                float cx = ((PlayerSettings) Items.get(j)).getScale();
                float cy = ((PlayerSettings) Items.get(j)).getOffset();

                // The tap is truncated to whole pixels and must lie strictly inside the sprite
                // rectangle, measured from its top-left corner.
                boolean selectX = ((int) x) > cx && ((int) x) < cx + itemWidth;
                boolean selectY = ((int) y) > cy && ((int) y) < cy + itemHeight;

                // get the x difference with the hero
                targetX = x;
                targetY = y;

                // The hero position is the centre used for drawing, not a corner.
                heroStartX = ((ViewSettings) heroList.get(0)).getTextSize();
                heroStartY = ((ViewSettings) heroList.get(0)).getLineSpacing();

                dragging = true;

                // Decided once per tap; checkHeroArrival may turn the hero again once it is near
                // the target.
                if (heroStartX < x)
                    facingLeft = true;
                else
                    facingLeft = false;

                // Absolute distances feed the slope in applyHeroPhysics; a tap 300 pixels right of
                // and 150 below the hero gives 300 and 150.
                if (targetX > heroStartX) {
                    absDeltaX = targetX - heroStartX;
                } else {
                    absDeltaX = heroStartX - targetX;
                }

                if (targetY > heroStartY) {
                    absDeltaY = targetY - heroStartY;
                } else {
                    absDeltaY = heroStartY - targetY;
                }

                // Each tap restarts the walk from the hero's current spot, dropping any unfinished
                // move.
                currentX = heroStartX;
                currentY = heroStartY;

                // Only a hit changes the selection, so a miss keeps whatever an earlier tap
                // selected.
                if (selectX && selectY) {
                    selectedIndex = j;
                    selectedKind = i;
                }

            }

            // Runs once per level in the range, after that level's items, so a chance hit is kept
            // over any level item.
            if (hasChance) {

                ArrayList items = chanceItems;
                for (int k = 0; k < items.size(); k++) {

                    float cx = ((PlayerSettings) items.get(k)).getScale();
                    float cy = ((PlayerSettings) items.get(k)).getOffset();

                    boolean selectX = ((int) x) > cx && ((int) x) < cx + chanceWidth;
                    boolean selectY = ((int) y) > cy && ((int) y) < cy + chanceHeight;

                    if (selectX && selectY) {
                        // The chance list holds a single item, so its index is always 0.
                        selectedIndex = 0;
                        selectedKind = 11;

                        if (targetX > heroStartX) {
                            absDeltaX = targetX - heroStartX;
                        } else {
                            absDeltaX = heroStartX - targetX;
                        }

                        if (targetY > heroStartY) {
                            absDeltaY = targetY - heroStartY;
                        } else {
                            absDeltaY = heroStartY - targetY;
                        }

                        currentX = heroStartX;
                        currentY = heroStartY;
                    }

                }
            }
        }

    }

    /**
     * Eats the selected item if its centre lies inside the hero's box. For a level item it sets
     * the level's reward numbers, sends a foodHandler message, rolls for death and, on survival,
     * posts the reward runnables, hides the item and saves its eat time; whichever way the roll
     * goes, the item is then moved off screen with a new height and direction. For the chance item
     * it hides the item, shortens every respawn delay and saves a new chance stamp.
     */
    public void collectItem(int index) {

        ArrayList items = null;

        // Reward numbers rise with the level, e.g. level 4 gives factor 2.0 and score 20 and level
        // 10 gives 70.0 and 700; the sizes repeat loadFoodBitmaps so the centre below is the
        // sprite's centre.
        if (selectedKind == 1) {
            items = MyGameView.levelOneItems;
            boostFactor = (float) (0.3);
            boostScore = 3;

            itemWidth = screenWidth / 8;
            itemHeight = screenHeight / 19;

        } else if (selectedKind == 2) {

            items = MyGameView.levelTwoItems;
            boostFactor = (float) (0.5);
            boostScore = 5;

            itemWidth = screenWidth / 13;
            itemHeight = screenHeight / 35;

        } else if (selectedKind == 3) {
            items = levelThreeItems;
            boostFactor = (float) (0.8);
            boostScore = 8;

            itemWidth = screenWidth / 11;
            itemHeight = screenHeight / 24;

        } else if (selectedKind == 4) {
            items = levelFourItems;
            boostFactor = (float) (2.0);
            boostScore = 20;

            itemWidth = screenWidth / 8;
            itemHeight = screenHeight / 24;

        } else if (selectedKind == 5) {
            items = levelFiveItems;
            boostFactor = (float) (3.0);
            boostScore = 30;

            itemWidth = screenWidth / 7;
            itemHeight = screenHeight / 22;

        } else if (selectedKind == 6) {
            items = levelSixItems;
            boostFactor = (float) (10.0);
            boostScore = 100;

            itemWidth = screenWidth / 6;
            itemHeight = screenHeight / 27;

        } else if (selectedKind == 7) {
            items = levelSevenItems;
            boostFactor = (float) (20.0);
            boostScore = 200;

            itemWidth = screenWidth / 9;
            itemHeight = screenHeight / 12;

        } else if (selectedKind == 8) {
            items = levelEightItems;
            boostFactor = (float) (30.0);
            boostScore = 300;

            itemWidth = screenWidth / 6;
            itemHeight = screenHeight / 14;

        } else if (selectedKind == 9) {
            items = levelNineItems;
            boostFactor = (float) (50.0);
            boostScore = 500;

            itemWidth = screenWidth / 4;
            itemHeight = screenHeight / 13;
        } else if (selectedKind == 10) {
            items = levelTenItems;
            boostFactor = (float) (70.0);
            boostScore = 700;

            itemWidth = screenWidth / 3;
            itemHeight = screenHeight / 10;

        } else if (selectedKind == 11) {
            items = chanceItems;

            itemWidth = screenWidth / 9;
            itemHeight = screenHeight / 11;
        }

        // The chance item has no reward numbers and no death roll; it is handled in the else
        // branch.
        if (selectedKind != 11) {

            // Centre of the item from its top-left corner: a level 1 item at (500, 950) on 1080 by
            // 1920 is 135 by 101, giving (567, 1000).
            float cx = ((PlayerSettings) items.get(index)).getScale() + itemWidth / 2;
            float cy = ((PlayerSettings) items.get(index)).getOffset() + itemHeight / 2;

            float hx = ((ViewSettings) heroList.get(0)).getTextSize();
            float hy = ((ViewSettings) heroList.get(0)).getLineSpacing();

            int hw = heroWidth;
            int hh = heroHeight;

            // The hero's box is centred on its position with the grade's size: a first-grade hero
            // at (540, 960) covers x 486 to 594 and y 904 to 1016, which contains (567, 1000).
            boolean overlapX = cx < (int) hx + hw / 2 && cx > hx - hw / 2;
            boolean overlapY = cy < (int) hy + hh / 2 && cy > hy - hh / 2;

            if (overlapX && overlapY) {
                // The message is empty; only its arrival at foodHandler marks the bite.
                Message message = foodHandler.obtainMessage();
                foodHandler.sendMessage(message);

                // Count is also the item's animation frame, so a bite on a level 3 to 10 item
                // showing its second frame doubles both numbers, e.g. level 3 from 0.8 and 8 to
                // 1.6 and 16.
                if (((PlayerSettings) items.get(index)).getCount() == 2) {
                    boostFactor = (float) (boostFactor * 2.0);
                    boostScore = (int) (boostScore * 2.0);
                    doubleSprite = true;
                } else
                    doubleSprite = false;

                // Remembered so drawBubbleEffect shows this level's bubble.
                bubbleKind = selectedKind;

                // A death starts DiePage; the item is still moved away below.
                if (rollDeath(index) == true) {
                    Intent i = new Intent(getContext(), DiePage.class);
                    getContext().startActivity(i);

                } else {

                    // Surviving reopens the death roll for the next bite.
                    canEat = true;

                    // The bubble appears at the item's centre as it was when eaten.
                    hitX = cx;
                    hitY = cy;

                    // Both runnables are posted to the main thread and receive this view.
                    scheduleTick();
                    scheduleEatEffect(bubbleKind);
                    ((PlayerSettings) items.get(index)).setEnabled(false);

                    // The eat time keeps the item parked until its level's respawn delay has
                    // passed, and is saved under foodretime plus level and index, e.g.
                    // foodretime32 for the third item of level 3, so restoreFoodTimes can bring it
                    // back.
                    long lifeTimeCap = System.currentTimeMillis();
                    ((PlayerSettings) items.get(index)).setTimestamp(lifeTimeCap);

                    prefs.putString("foodretime" + selectedKind + index, (lifeTimeCap + ""));
                    prefs.save();

                    // Starts the one-second bite bubble.
                    showBubble = true;
                    bubbleStartTime = System.currentTimeMillis();

                }
                // replenish item
                int number = (int) (Math.random() * 59 + 1);

                ((PlayerSettings) items.get(index)).setOffset((float) (number * screenHeight / 100));

                // A new direction: 1 parks the item at x = -300 to enter moving right, 2 at the
                // width plus 300 to enter moving left. The count is left unchanged.
                number = (int) (Math.random() * 2 + 1);

                ((PlayerSettings) items.get(index)).setLevel(number);
                if (number == 1)
                    ((PlayerSettings) items.get(index)).setScale(-300);
                else
                    ((PlayerSettings) items.get(index)).setScale((screenWidth + 300));
            }
        } else {

            // The chance item is tested with its own size against the same hero box.
            float cx = ((PlayerSettings) items.get(0)).getScale() + chanceWidth / 2;
            float cy = ((PlayerSettings) items.get(0)).getOffset() + chanceHeight / 2;

            float hx = ((ViewSettings) heroList.get(0)).getTextSize();
            float hy = ((ViewSettings) heroList.get(0)).getLineSpacing();

            boolean overlapX = cx < (int) hx + heroWidth / 2 && cx > hx - heroWidth / 2;
            boolean overlapY = cy < (int) hy + heroHeight / 2 && cy > hy - heroHeight / 2;

            if (overlapX && overlapY) {
                Message message = chanceHandler.obtainMessage();
                chanceHandler.sendMessage(message);

                hitX = cx;
                hitY = cy;

                ((PlayerSettings) items.get(index)).setEnabled(false);
                ((PlayerSettings) items.get(index)).setScale(-50);
                ((PlayerSettings) items.get(index)).setOffset(-50);

                // Boost: levels 1 to 6 respawn after 1 second and levels 7 to 10 after 2 to 5
                // seconds, regardless of itemC2. These are instance fields and are not saved, so a
                // new view starts with the normal delays.
                lifeTimeLevel1 = 1;
                lifeTimeLevel2 = 1;
                lifeTimeLevel3 = 1;
                lifeTimeLevel4 = 1;
                lifeTimeLevel5 = 1;
                lifeTimeLevel6 = 1;
                lifeTimeLevel7 = 2;
                lifeTimeLevel8 = 3;
                lifeTimeLevel9 = 4;
                lifeTimeLevel10 = 5;

                // The 15-second boost and the one-hour wait both count from this bite.
                prefs.putString("chance", System.currentTimeMillis() + "");
                prefs.save();
            }

        }
    }

    /**
     * Per grade, draws that grade's item lists and the chance item, then moves them and the
     * follower. Levels 1 to 5 move through updateLevelN and levels 6 to 10 through moveLevelN.
     * Later draws paint over earlier ones, so the chance item lies above the item levels except in
     * the sixth and last grades, where the top level is drawn after it.
     */
    void drawItems(Canvas canvas) {
        if (GamePage.grade.equals("아기해마")) {

            drawLevel1Items(levelOneItems, canvas);
            drawLevel2Items(levelTwoItems, canvas);

            // chanceItems exists only when hasChance was set in the constructor, so both calls sit
            // behind this check.
            if (hasChance) {
                drawChanceItems(chanceItems, canvas);
                moveChanceItem();

            }

            updateLevel1Items();
            updateLevel2Items();

            moveFollower();

        } else if (GamePage.grade.equals("꼬마해마")) {

            drawLevel1Items(levelOneItems, canvas);
            drawLevel2Items(levelTwoItems, canvas);
            drawLevel3Items(levelThreeItems, canvas);

            if (hasChance) {
                drawChanceItems(chanceItems, canvas);
                moveChanceItem();

            }

            updateLevel1Items();
            updateLevel2Items();
            updateLevel3Items();
            moveFollower();

        } else if (GamePage.grade.equals("떠돌이해마")) {
            drawLevel2Items(levelTwoItems, canvas);
            drawLevel3Items(levelThreeItems, canvas);
            drawLevel4Items(levelFourItems, canvas);

            if (hasChance) {
                drawChanceItems(chanceItems, canvas);
                moveChanceItem();

            }

            updateLevel2Items();
            updateLevel3Items();
            updateLevel4Items();
            moveFollower();

        } else if (GamePage.grade.equals("해적해마")) {

            drawLevel3Items(levelThreeItems, canvas);
            drawLevel4Items(levelFourItems, canvas);
            drawLevel5Items(levelFiveItems, canvas);

            if (hasChance) {
                drawChanceItems(chanceItems, canvas);
                moveChanceItem();

            }

            updateLevel3Items();
            updateLevel4Items();
            updateLevel5Items();
            moveFollower();

        } else if (GamePage.grade.equals("해마병사")) {
            drawLevel3Items(levelThreeItems, canvas);
            drawLevel4Items(levelFourItems, canvas);
            drawLevel5Items(levelFiveItems, canvas);
            drawLevel6Items(levelSixItems, canvas);

            if (hasChance) {
                drawChanceItems(chanceItems, canvas);
                moveChanceItem();

            }

            updateLevel3Items();
            updateLevel4Items();
            updateLevel5Items();
            moveLevel6Items();
            moveFollower();

        } else if (GamePage.grade.equals("해마장군")) {
            drawLevel4Items(levelFourItems, canvas);
            drawLevel5Items(levelFiveItems, canvas);
            drawLevel6Items(levelSixItems, canvas);

            if (hasChance) {
                drawChanceItems(chanceItems, canvas);
                moveChanceItem();

            }

            drawLevel7Items(levelSevenItems, canvas);
            updateLevel4Items();
            updateLevel5Items();
            moveLevel6Items();
            moveLevel7Items();
            moveFollower();

        } else if (GamePage.grade.equals("해마왕자")) {
            drawLevel5Items(levelFiveItems, canvas);
            drawLevel6Items(levelSixItems, canvas);
            drawLevel7Items(levelSevenItems, canvas);
            drawLevel8Items(levelEightItems, canvas);

            if (hasChance) {
                drawChanceItems(chanceItems, canvas);
                moveChanceItem();

            }

            updateLevel5Items();
            moveLevel6Items();
            moveLevel7Items();
            moveLevel8Items();
            moveFollower();

        } else if (GamePage.grade.equals("해마왕")) {
            drawLevel6Items(levelSixItems, canvas);
            drawLevel7Items(levelSevenItems, canvas);
            drawLevel8Items(levelEightItems, canvas);
            drawLevel9Items(levelNineItems, canvas);

            if (hasChance) {
                drawChanceItems(chanceItems, canvas);
                moveChanceItem();

            }

            moveLevel6Items();
            moveLevel7Items();
            moveLevel8Items();
            moveLevel9Items();
            moveFollower();

        } else if (GamePage.grade.equals("전설의 해마왕")) {

            drawLevel7Items(levelSevenItems, canvas);
            drawLevel8Items(levelEightItems, canvas);
            drawLevel9Items(levelNineItems, canvas);

            if (hasChance) {
                drawChanceItems(chanceItems, canvas);
                moveChanceItem();

            }

            drawLevel10Items(levelTenItems, canvas);
            moveLevel7Items();
            moveLevel8Items();
            moveLevel9Items();
            moveLevel10Items();
            moveFollower();

        }
    }

    /**
     * For each level 1 item, re-enables it once more than lifeTimeLevel1 whole seconds have passed
     * since its eat time; until then it is parked 300 pixels beyond the edge it enters from, so it
     * slides in from off screen once enabled. Example: with lifeTimeLevel1 = 3, an item eaten 3.9
     * s ago still waits, since 3 is not above 3, and returns at 4 s.
     */
    public void drawLevel1Items(ArrayList list, Canvas canvas) {

        for (int i = 0; i < MyGameView.levelOneItems.size(); i++) {

            // once the respawn time (seconds) has passed the item is active again,
            // before that it is kept off-screen
            if (((System.currentTimeMillis() - ((PlayerSettings) MyGameView.levelOneItems.get(i)).getTimestamp()) / 1000) > lifeTimeLevel1) {
                ((PlayerSettings) MyGameView.levelOneItems.get(i)).setEnabled(true);
            } else if (((PlayerSettings) MyGameView.levelOneItems.get(i)).getLevel() == 1)
                ((PlayerSettings) MyGameView.levelOneItems.get(i)).setScale(-300);
            else
                ((PlayerSettings) MyGameView.levelOneItems.get(i)).setScale((screenWidth + 300));

            // Only enabled items are drawn, with the sprite for their direction.
            if (((PlayerSettings) MyGameView.levelOneItems.get(i)).isEnabled()) {

                if (((PlayerSettings) MyGameView.levelOneItems.get(i)).getLevel() == 1) {

                    try {
                        canvas.drawBitmap(foodStage1Right, ((PlayerSettings) MyGameView.levelOneItems.get(i)).getScale(),
                                // left
                                ((PlayerSettings) MyGameView.levelOneItems.get(i)).getOffset(), // top
                                null);
                    } catch (Exception e) {
                    }

                } else {

                    try {
                        canvas.drawBitmap(foodStage1Left, ((PlayerSettings) MyGameView.levelOneItems.get(i)).getScale(),
                                // left
                                ((PlayerSettings) MyGameView.levelOneItems.get(i)).getOffset(), // top
                                null);
                    } catch (Exception e) {
                    }

                }

            }

        }
    }

    /**
     * Same respawn rule as drawLevel1Items with lifeTimeLevel2; level 2 items have a single frame
     * per direction.
     */
    public void drawLevel2Items(ArrayList list, Canvas canvas) {

        for (int i = 0; i < levelTwoItems.size(); i++) {

            if (((System.currentTimeMillis() - ((PlayerSettings) levelTwoItems.get(i)).getTimestamp()) / 1000) > lifeTimeLevel2) {
                ((PlayerSettings) levelTwoItems.get(i)).setEnabled(true);
            } else if (((PlayerSettings) levelTwoItems.get(i)).getLevel() == 1)
                ((PlayerSettings) levelTwoItems.get(i)).setScale(-300);
            else
                ((PlayerSettings) levelTwoItems.get(i)).setScale((screenWidth + 300));

            if (((PlayerSettings) levelTwoItems.get(i)).isEnabled()) {
                if (((PlayerSettings) levelTwoItems.get(i)).getLevel() == 1) {

                    try {
                        canvas.drawBitmap(foodStage2Right, ((PlayerSettings) levelTwoItems.get(i)).getScale(), ((PlayerSettings) levelTwoItems.get(i))
                                .getOffset(), null);
                    } catch (Exception e) {
                    }

                } else {

                    try {
                        canvas.drawBitmap(foodStage2Left, ((PlayerSettings) levelTwoItems.get(i)).getScale(), ((PlayerSettings) levelTwoItems.get(i))
                                .getOffset(), null);
                    } catch (Exception e) {
                    }
                }

            }

        }
    }

    /**
     * Rolls a number from 0 to 999 and reports death when it is at or below the level's threshold:
     * numberOne for an item on count 1, chance for count 2. A default level 3 bite kills with odds
     * of 6 in 1000 on the first frame and 16 in 1000 on the second. Each die preference lowers
     * both thresholds, its key number being the level plus one. Levels 1 and 2 use -1 and never
     * kill, and while itemC4 is active the result is always false.
     */
    boolean rollDeath(int index) {

        ArrayList items;
        int numberOne = 0;
        int chance = 0;

        // The value lies in 0 to 999, so a threshold t covers t + 1 of the 1000 outcomes.
        int random = (int) (Math.random() * 1000);
        boolean canDie = false;

        // Only the first bite after canEat was set rolls; otherwise canDie stays false.
        if (canEat) {

            canEat = false;

            if (selectedKind == 1) {
                items = MyGameView.levelOneItems;
                numberOne = -1;
                chance = -1; // no chance
            } else if (selectedKind == 2) {
                items = levelTwoItems;
                numberOne = -1;
                chance = -1; // no chance

                // Records the level in GamePage.pageFlag; levels 2 and 3 both store 3, and levels
                // 4 to 10 store their own number.
                GamePage.pageFlag = 3;

            } else if (selectedKind == 3) {
                items = levelThreeItems;

                numberOne = 5;
                chance = 15;
                // die4 lowers both numbers, e.g. die4 = 2 gives 3 and 5, that is odds of 4 and 6
                // in 1000.
                int die = Integer.parseInt(prefs.getString("die4", "0"));
                if (die != 0) {
                    numberOne = 5 - die;
                    chance = 15 - die * 5;

                }

                GamePage.pageFlag = 3;

            } else if (selectedKind == 4) {
                items = levelFourItems;
                numberOne = 8;
                chance = 20;
                int die = Integer.parseInt(prefs.getString("die5", "0"));
                if (die != 0) {
                    numberOne = 8 - die;
                    chance = 20 - die * 5;
                }

                GamePage.pageFlag = 4;

            } else if (selectedKind == 5) {
                items = MyGameView.levelFiveItems;
                numberOne = 10;
                chance = 30;
                int die = Integer.parseInt(prefs.getString("die6", "0"));
                if (die != 0) {
                    numberOne = 10 - die;
                    chance = 30 - die * 6;
                }

                GamePage.pageFlag = 5;

            } else if (selectedKind == 6) {
                items = levelSixItems;
                numberOne = 13;
                chance = 30;
                int die = Integer.parseInt(prefs.getString("die7", "0"));
                if (die != 0) {
                    numberOne = 13 - die;
                    chance = 30 - die * 5;

                }

                GamePage.pageFlag = 6;

            } else if (selectedKind == 7) {
                items = levelSevenItems;
                numberOne = 17;
                chance = 40;
                int die = Integer.parseInt(prefs.getString("die8", "0"));
                if (die != 0) {
                    numberOne = 17 - die;
                    chance = 40 - die * 8;

                }

                GamePage.pageFlag = 7;

            } else if (selectedKind == 8) {
                items = levelEightItems;
                numberOne = 20;
                chance = 60;

                int die = Integer.parseInt(prefs.getString("die9", "0"));
                if (die != 0) {
                    numberOne = 20 - die;
                    chance = 60 - die * 12;
                }

                GamePage.pageFlag = 8;

            } else if (selectedKind == 9) {
                items = levelNineItems;

                // Level 9 with die10 = 1 gives 29 on the first frame and 60 on the second.
                int die = Integer.parseInt(prefs.getString("die10", "0"));
                if (die != 0) {
                    chance = 80 - die * 20;
                    numberOne = 30 - die;

                } else {
                    numberOne = 30;
                    chance = 80;

                }

                GamePage.pageFlag = 9;

            } else if (selectedKind == 10) {
                items = levelTenItems;

                int die = Integer.parseInt(prefs.getString("die11", "0"));
                if (die != 0) {
                    chance = 100 - die * 25;
                    numberOne = 30 - die;

                } else {
                    numberOne = 30;
                    chance = 100;
                }

                GamePage.pageFlag = 10;

            } else
                items = null;

            // The animation frame chooses the risk class, so the same item is riskier while it
            // shows its second frame.
            if ((((PlayerSettings) items.get(index)).getCount() == 1)) {
                if (random <= numberOne) {
                    canDie = true;
                }

            } else {
                if (random <= chance) {
                    canDie = true;
                }
            }

        }

        // The protection is checked after the roll, so canEat is cleared either way and
        // collectItem sets it again on the surviving branch.
        if (!prefs.getString("itemC4", "0").equals("0"))
            return false;

        return canDie;
    }

    /**
     * itemC1 multiplies every level's item count by 1 + its value, and itemC2 divides every
     * respawn delay by 1 + its value with integer division. Example with both at 1: level 1 holds
     * 12 items instead of 6 and waits 1 second instead of 3, and level 10 waits 30 seconds instead
     * of 60. Must run once per construction, after the counts are reset.
     */
    void applyItemUpgrades() {
        if (!(prefs.getString("itemC1", "0").equals("0"))) {
            // The preference is parsed for every level, and each count is raised before any list
            // is spawned.
            levelOneCount = levelOneCount * (1 + Integer.parseInt(prefs.getString("itemC1", "0")));
            levelTwoCount = levelTwoCount * (1 + Integer.parseInt(prefs.getString("itemC1", "0")));
            levelThreeCount = levelThreeCount * (1 + Integer.parseInt(prefs.getString("itemC1", "0")));
            levelFourCount = levelFourCount * (1 + Integer.parseInt(prefs.getString("itemC1", "0")));
            levelFiveCount = levelFiveCount * (1 + Integer.parseInt(prefs.getString("itemC1", "0")));
            levelSixCount = levelSixCount * (1 + Integer.parseInt(prefs.getString("itemC1", "0")));
            levelSevenCount = levelSevenCount * (1 + Integer.parseInt(prefs.getString("itemC1", "0")));
            levelEightCount = levelEightCount * (1 + Integer.parseInt(prefs.getString("itemC1", "0")));
            levelNineCount = levelNineCount * (1 + Integer.parseInt(prefs.getString("itemC1", "0")));
            levelTenCount = levelTenCount * (1 + Integer.parseInt(prefs.getString("itemC1", "0")));

        }

        if (!(prefs.getString("itemC2", "0").equals("0"))) {
            // Integer division can reach 0 for short delays, e.g. level 1 with itemC2 = 3 gives 3
            // / 4 = 0, so the item returns after one second.
            lifeTimeLevel1 = lifeTimeLevel1 / (1 + Integer.parseInt(prefs.getString("itemC2", "0")));
            lifeTimeLevel2 = lifeTimeLevel2 / (1 + Integer.parseInt(prefs.getString("itemC2", "0")));
            lifeTimeLevel3 = lifeTimeLevel3 / (1 + Integer.parseInt(prefs.getString("itemC2", "0")));
            lifeTimeLevel4 = lifeTimeLevel4 / (1 + Integer.parseInt(prefs.getString("itemC2", "0")));
            lifeTimeLevel5 = lifeTimeLevel5 / (1 + Integer.parseInt(prefs.getString("itemC2", "0")));
            lifeTimeLevel6 = lifeTimeLevel6 / (1 + Integer.parseInt(prefs.getString("itemC2", "0")));
            lifeTimeLevel7 = lifeTimeLevel7 / (1 + Integer.parseInt(prefs.getString("itemC2", "0")));
            lifeTimeLevel8 = lifeTimeLevel8 / (1 + Integer.parseInt(prefs.getString("itemC2", "0")));
            lifeTimeLevel9 = lifeTimeLevel9 / (1 + Integer.parseInt(prefs.getString("itemC2", "0")));
            lifeTimeLevel10 = lifeTimeLevel10 / (1 + Integer.parseInt(prefs.getString("itemC2", "0")));
        }
    }

    /**
     * Posts a GoldRewardRunnable with this view and the eaten level to the main thread's looper
     * with no delay.
     */
    void scheduleEatEffect(int item) {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new GoldRewardRunnable(this, item), 0);
    }

    /**
     * Same respawn rule as drawLevel1Items with lifeTimeLevel3, plus a two-frame animation kept in
     * the item's count: every enabled item flips frame when frameCounter is 170, once per
     * 301-frame cycle. Because collectItem and rollDeath read the same count, the frame showing at
     * the bite decides the doubling and the death threshold.
     */
    public void drawLevel3Items(ArrayList list, Canvas canvas) {

        for (int i = 0; i < levelThreeItems.size(); i++) {

            if (((System.currentTimeMillis() - ((PlayerSettings) levelThreeItems.get(i)).getTimestamp()) / 1000) > lifeTimeLevel3) {
                ((PlayerSettings) levelThreeItems.get(i)).setEnabled(true);
            } else if (((PlayerSettings) levelThreeItems.get(i)).getLevel() == 1)
                ((PlayerSettings) levelThreeItems.get(i)).setScale(-300);
            else
                ((PlayerSettings) levelThreeItems.get(i)).setScale((screenWidth + 300));

            if (((PlayerSettings) levelThreeItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelThreeItems.get(i)).getLevel() == 1) {

                    if (((PlayerSettings) levelThreeItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage3RightOne, ((PlayerSettings) levelThreeItems.get(i)).getScale(), ((PlayerSettings) levelThreeItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        // All level 3 items flip on the same frame, so items that started on
                        // different counts stay out of step.
                        if (frameCounter == 170)
                            ((PlayerSettings) levelThreeItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage3RightTwo, ((PlayerSettings) levelThreeItems.get(i)).getScale(), ((PlayerSettings) levelThreeItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 170)
                            ((PlayerSettings) levelThreeItems.get(i)).setCount(1);

                    }

                } else {

                    if (((PlayerSettings) levelThreeItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage3LeftOne, ((PlayerSettings) levelThreeItems.get(i)).getScale(), ((PlayerSettings) levelThreeItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 170)
                            ((PlayerSettings) levelThreeItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage3LeftTwo, ((PlayerSettings) levelThreeItems.get(i)).getScale(), ((PlayerSettings) levelThreeItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 170)
                            ((PlayerSettings) levelThreeItems.get(i)).setCount(1);

                    }

                }

            }

        }
    }

    /**
     * Promotes the stored grade once weight reaches that grade's threshold: 100, 200, 700, 2000,
     * 7000, 40000 and 50000 for grades one to seven. It carries weight modulo the threshold into
     * the progress bar, sets the bar's maximum to the next threshold and opens LevelUpPage. Every
     * call also resets the hero to animation frame one. Example: weight 130 in the first grade
     * saves progress 30, bar maximum 200 and the second grade.
     */
    public void checkLevelUp(int weight) {
        String grade = prefs.getString("grade", "아기해마");
        ((ViewSettings) heroList.get(0)).setMaxLines(1);

        if (grade.equals("아기해마")) {
            if (weight >= 100) {
                // progressValue, the bar and the progress preference all receive the same
                // remainder.
                GamePage.progressValue = weight % 100;
                GamePage.progressBar.setProgress(weight % 100);
                prefs.putString("progress", "" + weight % 100);
                GamePage.progressBar.setMax(200);
                prefs.putString("grade", "꼬마해마");
                prefs.save();
                Intent intent = new Intent(getContext(), LevelUpPage.class);
                getContext().startActivity(intent);
            }
        } else if (grade.equals("꼬마해마")) {
            if (weight >= 200) {
                GamePage.progressValue = weight % 200;
                GamePage.progressBar.setProgress(weight % 200);
                prefs.putString("progress", "" + weight % 200);
                prefs.putString("grade", "떠돌이해마");
                GamePage.progressBar.setMax(700);
                prefs.save();
                Intent intent = new Intent(getContext(), LevelUpPage.class);
                getContext().startActivity(intent);
            }
        } else if (grade.equals("떠돌이해마")) {
            if (weight >= 700) {
                GamePage.progressValue = weight % 700;
                GamePage.progressBar.setProgress(weight % 700);
                prefs.putString("progress", "" + weight % 700);
                prefs.putString("grade", "해적해마");
                GamePage.progressBar.setMax(2000);
                prefs.save();
                Intent intent = new Intent(getContext(), LevelUpPage.class);
                getContext().startActivity(intent);
            }
        } else if (grade.equals("해적해마")) {
            if (weight >= 2000) {
                GamePage.progressValue = weight % 2000;
                GamePage.progressBar.setProgress(weight % 2000);
                prefs.putString("progress", "" + weight % 2000);
                prefs.putString("grade", "해마병사");
                GamePage.progressBar.setMax(7000);
                prefs.save();
                Intent intent = new Intent(getContext(), LevelUpPage.class);
                getContext().startActivity(intent);
            }
        } else if (grade.equals("해마병사")) {
            if (weight >= 7000) {
                GamePage.progressValue = weight % 7000;
                GamePage.progressBar.setProgress(weight % 7000);
                prefs.putString("progress", "" + weight % 7000);
                prefs.putString("grade", "해마장군");
                GamePage.progressBar.setMax(40000);
                prefs.save();
                Intent intent = new Intent(getContext(), LevelUpPage.class);
                getContext().startActivity(intent);
            }
        } else if (grade.equals("해마장군")) {
            if (weight >= 40000) {
                GamePage.progressValue = weight % 40000;
                GamePage.progressBar.setProgress(weight % 40000);
                prefs.putString("progress", "" + weight % 40000);
                prefs.putString("grade", "해마왕자");
                GamePage.progressBar.setMax(50000);
                prefs.save();
                Intent intent = new Intent(getContext(), LevelUpPage.class);
                getContext().startActivity(intent);
            }
        } else if (grade.equals("해마왕자")) {
            if (weight >= 50000) {
                GamePage.progressValue = weight % 50000;
                GamePage.progressBar.setProgress(weight % 50000);
                prefs.putString("progress", "" + weight % 50000);
                prefs.putString("grade", "해마왕");
                GamePage.progressBar.setMax(100000);
                prefs.save();
                Intent intent = new Intent(getContext(), LevelUpPage.class);
                getContext().startActivity(intent);
            }
        } else if (grade.equals("해마왕") && weight >= 100000) {
            // The eighth grade needs 100000 and moves to the last grade without changing progress;
            // the last grade has no branch and never changes here.
            prefs.putString("grade", "전설의 해마왕");
            prefs.save();
            Intent intent = new Intent(getContext(), LevelUpPage.class);
            getContext().startActivity(intent);
        }
    }

    /**
     * Same respawn rule as drawLevel3Items with lifeTimeLevel4, flipping frames when frameCounter
     * is 80, once per 301-frame cycle.
     */
    public void drawLevel4Items(ArrayList list, Canvas canvas) {

        for (int i = 0; i < levelFourItems.size(); i++) {

            if (((System.currentTimeMillis() - ((PlayerSettings) levelFourItems.get(i)).getTimestamp()) / 1000) > lifeTimeLevel4) {
                ((PlayerSettings) levelFourItems.get(i)).setEnabled(true);
            } else if (((PlayerSettings) levelFourItems.get(i)).getLevel() == 1)
                ((PlayerSettings) levelFourItems.get(i)).setScale(-300);
            else
                ((PlayerSettings) levelFourItems.get(i)).setScale((screenWidth + 300));

            if (((PlayerSettings) levelFourItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelFourItems.get(i)).getLevel() == 1) {

                    if (((PlayerSettings) levelFourItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage4RightOne, ((PlayerSettings) levelFourItems.get(i)).getScale(), ((PlayerSettings) levelFourItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 80)
                            ((PlayerSettings) levelFourItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage4RightTwo, ((PlayerSettings) levelFourItems.get(i)).getScale(), ((PlayerSettings) levelFourItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 80)
                            ((PlayerSettings) levelFourItems.get(i)).setCount(1);

                    }

                } else {

                    if (((PlayerSettings) levelFourItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage4LeftOne, ((PlayerSettings) levelFourItems.get(i)).getScale(), ((PlayerSettings) levelFourItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 80)
                            ((PlayerSettings) levelFourItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage4LeftTwo, ((PlayerSettings) levelFourItems.get(i)).getScale(), ((PlayerSettings) levelFourItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 80)
                            ((PlayerSettings) levelFourItems.get(i)).setCount(1);

                    }

                }

            }

        }
    }

    /**
     * Same respawn rule with lifeTimeLevel5; frames flip at frameCounter 140 and 280, spans of 140
     * and 161 frames.
     */
    public void drawLevel5Items(ArrayList list, Canvas canvas) {

        for (int i = 0; i < MyGameView.levelFiveItems.size(); i++) {

            if (((System.currentTimeMillis() - ((PlayerSettings) MyGameView.levelFiveItems.get(i)).getTimestamp()) / 1000) > lifeTimeLevel5) {
                ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setEnabled(true);
            } else if (((PlayerSettings) MyGameView.levelFiveItems.get(i)).getLevel() == 1)
                ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setScale(-300);
            else
                ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setScale((screenWidth + 300));

            if (((PlayerSettings) MyGameView.levelFiveItems.get(i)).isEnabled()) {

                if (((PlayerSettings) MyGameView.levelFiveItems.get(i)).getLevel() == 1) {

                    if (((PlayerSettings) MyGameView.levelFiveItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage5RightOne, ((PlayerSettings) MyGameView.levelFiveItems.get(i)).getScale(), ((PlayerSettings) MyGameView.levelFiveItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 140)
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setCount(2);
                        else if (frameCounter == 280)
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage5RightTwo, ((PlayerSettings) MyGameView.levelFiveItems.get(i)).getScale(), ((PlayerSettings) MyGameView.levelFiveItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 140)
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setCount(1);
                        else if (frameCounter == 280)
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setCount(1);

                    }

                } else {

                    if (((PlayerSettings) MyGameView.levelFiveItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage5LeftOne, ((PlayerSettings) MyGameView.levelFiveItems.get(i)).getScale(), ((PlayerSettings) MyGameView.levelFiveItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 140)
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setCount(2);
                        else if (frameCounter == 280)
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setCount(2);
                    } else {

                        try {
                            canvas.drawBitmap(foodStage5LeftTwo, ((PlayerSettings) MyGameView.levelFiveItems.get(i)).getScale(), ((PlayerSettings) MyGameView.levelFiveItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 140)
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setCount(1);
                        else if (frameCounter == 280)
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setCount(1);

                    }

                }

            }

        }
    }

    /**
     * Same respawn rule with lifeTimeLevel6; frames flip at frameCounter 90, 190 and 290, spans of
     * 100, 100 and 101 frames.
     */
    public void drawLevel6Items(ArrayList list, Canvas canvas) {

        for (int i = 0; i < levelSixItems.size(); i++) {

            if (((System.currentTimeMillis() - ((PlayerSettings) levelSixItems.get(i)).getTimestamp()) / 1000) > lifeTimeLevel6) {
                ((PlayerSettings) levelSixItems.get(i)).setEnabled(true);
            } else if (((PlayerSettings) levelSixItems.get(i)).getLevel() == 1)
                ((PlayerSettings) levelSixItems.get(i)).setScale(-300);
            else
                ((PlayerSettings) levelSixItems.get(i)).setScale((screenWidth + 300));

            if (((PlayerSettings) levelSixItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelSixItems.get(i)).getLevel() == 1) {

                    if (((PlayerSettings) levelSixItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage6RightOne, ((PlayerSettings) levelSixItems.get(i)).getScale(), ((PlayerSettings) levelSixItems.get(i))
                                    .getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 90)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(2);
                        else if (frameCounter == 190)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(2);
                        else if (frameCounter == 290)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage6RightTwo, ((PlayerSettings) levelSixItems.get(i)).getScale(), ((PlayerSettings) levelSixItems.get(i))
                                    .getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 90)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(1);
                        else if (frameCounter == 190)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(1);
                        else if (frameCounter == 290)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(1);

                    }

                } else {

                    if (((PlayerSettings) levelSixItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage6LeftOne, ((PlayerSettings) levelSixItems.get(i)).getScale(), ((PlayerSettings) levelSixItems.get(i))
                                    .getOffset(), null);
                        } catch (Exception e) {
                        }
                        if (frameCounter == 90)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(2);
                        else if (frameCounter == 190)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(2);
                        else if (frameCounter == 290)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage6LeftTwo, ((PlayerSettings) levelSixItems.get(i)).getScale(), ((PlayerSettings) levelSixItems.get(i))
                                    .getOffset(), null);
                        } catch (Exception e) {
                        }
                        if (frameCounter == 90)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(1);
                        else if (frameCounter == 190)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(1);
                        else if (frameCounter == 290)
                            ((PlayerSettings) levelSixItems.get(i)).setCount(1);

                    }

                }

            }

        }
    }

    /**
     * Copies each item's saved eat time from foodretime plus level and index for every level in
     * the current range. An item with nothing saved gets the default, a time shortly after the
     * epoch, so it is enabled at once; an item eaten just before the restart keeps waiting out its
     * delay. Needs the lists and levelFrom and levelTo from createItemsForGrade.
     */
    void restoreFoodTimes() {
        // Each level's list is matched by number, the same numbering collectItem uses when saving.
        for (int level = MyGameView.levelFrom; level <= levelTo; level++) {
            ArrayList items;

            if (level == 1) {
                items = MyGameView.levelOneItems;
            } else if (level == 2) {
                items = levelTwoItems;
            } else if (level == 3) {
                items = levelThreeItems;
            } else if (level == 4) {
                items = levelFourItems;
            } else if (level == 5) {
                items = MyGameView.levelFiveItems;
            } else if (level == 6) {
                items = levelSixItems;
            } else if (level == 7) {
                items = levelSevenItems;
            } else if (level == 8) {
                items = levelEightItems;
            } else if (level == 9) {
                items = levelNineItems;
            } else if (level == 10) {
                items = levelTenItems;
            } else {
                items = null;
            }

            // Indexes follow list order, so they only line up with the saved keys while the item
            // counts are unchanged.
            for (int i = 0; i < items.size(); i++) {
                ((PlayerSettings) items.get(i)).setTimestamp(Long.parseLong(prefs.getString("foodretime" + level + i, "999999")));
            }
        }
    }

    /**
     * Same respawn rule with lifeTimeLevel7; frames flip at frameCounter 80, 160, 240 and 300,
     * spans of 80, 80, 60 and 81 frames.
     */
    public void drawLevel7Items(ArrayList list, Canvas canvas) {

        for (int i = 0; i < levelSevenItems.size(); i++) {

            if (((System.currentTimeMillis() - ((PlayerSettings) levelSevenItems.get(i)).getTimestamp()) / 1000) > lifeTimeLevel7) {
                ((PlayerSettings) levelSevenItems.get(i)).setEnabled(true);
            } else if (((PlayerSettings) levelSevenItems.get(i)).getLevel() == 1)
                ((PlayerSettings) levelSevenItems.get(i)).setScale(-300);
            else
                ((PlayerSettings) levelSevenItems.get(i)).setScale((screenWidth + 300));

            if (((PlayerSettings) levelSevenItems.get(i)).isEnabled()) {
                if (((PlayerSettings) levelSevenItems.get(i)).getLevel() == 1) {

                    if (((PlayerSettings) levelSevenItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage7RightOne, ((PlayerSettings) levelSevenItems.get(i)).getScale(), ((PlayerSettings) levelSevenItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 80)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(2);
                        else if (frameCounter == 160)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(2);
                        else if (frameCounter == 240)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(2);
                        else if (frameCounter == 300)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(2);
                    } else {

                        try {
                            canvas.drawBitmap(foodStage7RightTwo, ((PlayerSettings) levelSevenItems.get(i)).getScale(), ((PlayerSettings) levelSevenItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 80)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(1);
                        else if (frameCounter == 160)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(1);
                        else if (frameCounter == 240)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(1);
                        else if (frameCounter == 300)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(1);

                    }

                } else {

                    if (((PlayerSettings) levelSevenItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage7LeftOne, ((PlayerSettings) levelSevenItems.get(i)).getScale(), ((PlayerSettings) levelSevenItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 80)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(2);
                        else if (frameCounter == 160)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(2);
                        else if (frameCounter == 240)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(2);
                        else if (frameCounter == 300)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(2);

                    } else {
                        try {
                            canvas.drawBitmap(foodStage7LeftTwo, ((PlayerSettings) levelSevenItems.get(i)).getScale(), ((PlayerSettings) levelSevenItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }
                        if (frameCounter == 80)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(1);
                        else if (frameCounter == 160)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(1);
                        else if (frameCounter == 240)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(1);
                        else if (frameCounter == 300)
                            ((PlayerSettings) levelSevenItems.get(i)).setCount(1);

                    }

                }

            }

        }
    }

    /**
     * Places the hero at the screen centre on animation frame one; its x lives in textSize and its
     * y in lineSpacing, as throughout this class.
     */
    public void initHero() {

        ViewSettings hero = new ViewSettings(appContext);

        // The vertical centre is integer screenHeight / 2, so an odd height rounds down.
        hero.setLineSpacing(screenHeight / 2);
        hero.setTextSize((float) (screenWidth / 2));
        hero.setMaxLines(1);

        heroList.clear();
        heroList.add(hero);
    }

    /**
     * Same respawn rule with lifeTimeLevel8; frames flip at frameCounter 30, 110, 190 and 260.
     */
    public void drawLevel8Items(ArrayList list, Canvas canvas) {

        for (int i = 0; i < levelEightItems.size(); i++) {

            if (((System.currentTimeMillis() - ((PlayerSettings) levelEightItems.get(i)).getTimestamp()) / 1000) > lifeTimeLevel8) {
                ((PlayerSettings) levelEightItems.get(i)).setEnabled(true);
            } else if (((PlayerSettings) levelEightItems.get(i)).getLevel() == 1)
                ((PlayerSettings) levelEightItems.get(i)).setScale(-300);
            else
                ((PlayerSettings) levelEightItems.get(i)).setScale((screenWidth + 300));

            if (((PlayerSettings) levelEightItems.get(i)).isEnabled()) {
                if (((PlayerSettings) levelEightItems.get(i)).getLevel() == 1) {

                    if (((PlayerSettings) levelEightItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage8RightOne, ((PlayerSettings) levelEightItems.get(i)).getScale(), ((PlayerSettings) levelEightItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 30)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(2);
                        else if (frameCounter == 110)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(2);
                        else if (frameCounter == 190)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(2);
                        else if (frameCounter == 260)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage8RightTwo, ((PlayerSettings) levelEightItems.get(i)).getScale(), ((PlayerSettings) levelEightItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 30)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(1);
                        else if (frameCounter == 110)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(1);
                        else if (frameCounter == 190)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(1);
                        else if (frameCounter == 260)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(1);

                    }

                } else {

                    if (((PlayerSettings) levelEightItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage8LeftOne, ((PlayerSettings) levelEightItems.get(i)).getScale(), ((PlayerSettings) levelEightItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 30)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(2);
                        else if (frameCounter == 110)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(2);
                        else if (frameCounter == 190)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(2);
                        else if (frameCounter == 260)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(2);
                    } else {

                        try {
                            canvas.drawBitmap(foodStage8LeftTwo, ((PlayerSettings) levelEightItems.get(i)).getScale(), ((PlayerSettings) levelEightItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (frameCounter == 30)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(1);
                        else if (frameCounter == 110)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(1);
                        else if (frameCounter == 190)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(1);
                        else if (frameCounter == 260)
                            ((PlayerSettings) levelEightItems.get(i)).setCount(1);

                    }

                }

            }

        }
    }

    /**
     * Starts the follower bubble at the screen centre, where the hero also starts, with the same
     * textSize and lineSpacing roles.
     */
    public void initFollower() {

        ViewSettings follower = new ViewSettings(appContext);

        follower.setLineSpacing(screenHeight / 2);
        follower.setTextSize((float) (screenWidth / 2));

        followerList.clear();
        followerList.add(follower);

    }

    /**
     * Same respawn rule with lifeTimeLevel9, but the frames follow cycleCounter: frame one turns
     * to two at 80 and frame two back at 30, so frame one shows for 50 of every 101 frames.
     */
    public void drawLevel9Items(ArrayList list, Canvas canvas) {

        for (int i = 0; i < levelNineItems.size(); i++) {

            if (((System.currentTimeMillis() - ((PlayerSettings) levelNineItems.get(i)).getTimestamp()) / 1000) > lifeTimeLevel9) {
                ((PlayerSettings) levelNineItems.get(i)).setEnabled(true);
            } else if (((PlayerSettings) levelNineItems.get(i)).getLevel() == 1)
                ((PlayerSettings) levelNineItems.get(i)).setScale(-300);
            else
                ((PlayerSettings) levelNineItems.get(i)).setScale((screenWidth + 300));

            if (((PlayerSettings) levelNineItems.get(i)).isEnabled()) {
                if (((PlayerSettings) levelNineItems.get(i)).getLevel() == 1) {

                    if (((PlayerSettings) levelNineItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage9RightOne, ((PlayerSettings) levelNineItems.get(i)).getScale(), ((PlayerSettings) levelNineItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (cycleCounter == 80)
                            ((PlayerSettings) levelNineItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage9RightTwo, ((PlayerSettings) levelNineItems.get(i)).getScale(), ((PlayerSettings) levelNineItems.get(i))
                                    .getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (cycleCounter == 30)
                            ((PlayerSettings) levelNineItems.get(i)).setCount(1);

                    }

                } else {

                    if (((PlayerSettings) levelNineItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage9LeftOne, ((PlayerSettings) levelNineItems.get(i)).getScale(), ((PlayerSettings) levelNineItems
                                    .get(i)).getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (cycleCounter == 80)
                            ((PlayerSettings) levelNineItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage9LeftTwo, ((PlayerSettings) levelNineItems.get(i)).getScale(), ((PlayerSettings) levelNineItems.get(i))
                                    .getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (cycleCounter == 30)
                            ((PlayerSettings) levelNineItems.get(i)).setCount(1);

                    }

                }

            }

        }
    }

    /**
     * Copies the hero's position at the moment of the call into a fresh entry of shadowList, on
     * frame one; the constructor calls it only while itemC4 is active.
     */
    public void initShadow() {

        ViewSettings shadow = new ViewSettings(appContext);

        shadow.setLineSpacing(((ViewSettings) heroList.get(0)).getLineSpacing());
        shadow.setTextSize(((ViewSettings) heroList.get(0)).getTextSize());
        shadow.setMaxLines(1);

        shadowList.clear();
        shadowList.add(shadow);
    }

    /**
     * Same respawn rule with lifeTimeLevel10; frame one turns to two at cycleCounter 50 and back
     * at 100, so frame one shows for 51 and frame two for 50 of every 101 frames.
     */
    public void drawLevel10Items(ArrayList list, Canvas canvas) {

        for (int i = 0; i < levelTenItems.size(); i++) {

            if (((System.currentTimeMillis() - ((PlayerSettings) levelTenItems.get(i)).getTimestamp()) / 1000) > lifeTimeLevel10) {
                ((PlayerSettings) levelTenItems.get(i)).setEnabled(true);
            } else if (((PlayerSettings) levelTenItems.get(i)).getLevel() == 1)
                ((PlayerSettings) levelTenItems.get(i)).setScale(-300);
            else
                ((PlayerSettings) levelTenItems.get(i)).setScale((screenWidth + 300));

            if (((PlayerSettings) levelTenItems.get(i)).isEnabled()) {
                if (((PlayerSettings) levelTenItems.get(i)).getLevel() == 1) {

                    if (((PlayerSettings) levelTenItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage10RightOne, ((PlayerSettings) levelTenItems.get(i)).getScale(), ((PlayerSettings) levelTenItems.get(i))
                                    .getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (cycleCounter == 50)
                            ((PlayerSettings) levelTenItems.get(i)).setCount(2);
                    } else {

                        try {
                            canvas.drawBitmap(foodStage10RightTwo, ((PlayerSettings) levelTenItems.get(i)).getScale(), ((PlayerSettings) levelTenItems.get(i))
                                    .getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (cycleCounter == 100)
                            ((PlayerSettings) levelTenItems.get(i)).setCount(1);

                    }

                } else {

                    if (((PlayerSettings) levelTenItems.get(i)).getCount() == 1) {

                        try {
                            canvas.drawBitmap(foodStage10LeftOne, ((PlayerSettings) levelTenItems.get(i)).getScale(), ((PlayerSettings) levelTenItems.get(i))
                                    .getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (cycleCounter == 50)
                            ((PlayerSettings) levelTenItems.get(i)).setCount(2);

                    } else {

                        try {
                            canvas.drawBitmap(foodStage10LeftTwo, ((PlayerSettings) levelTenItems.get(i)).getScale(), ((PlayerSettings) levelTenItems.get(i))
                                    .getOffset(), null);
                        } catch (Exception e) {
                        }

                        if (cycleCounter == 100)
                            ((PlayerSettings) levelTenItems.get(i)).setCount(1);

                    }

                }

            }

        }
    }

    /**
     * The chance item is enabled once an hour has passed since the "chance" stamp. Between 15
     * seconds and an hour, the base respawn delays with itemC2 applied are written back on every frame, which ends the
     * boost set in collectItem. The two frames swap when cycleCounter is 25, 50 or 75.
     */
    public void drawChanceItems(ArrayList list, Canvas canvas) {

        // chanceItems holds one item, so this loop and the timing checks inside run once per
        // frame.
        for (int i = 0; i < chanceItems.size(); i++) {

            // Once enabled the item stays so until collectItem disables it.
            if ((System.currentTimeMillis() - Long.parseLong(prefs.getString("chance", "999999"))) / 1000 > 3600) {
                ((PlayerSettings) chanceItems.get(i)).setEnabled(true);
            } else if ((System.currentTimeMillis() - Long.parseLong(prefs.getString("chance", "999999"))) / 1000 > 15) {

                // the chance boost lasts 15 seconds, then the normal respawn times return
                int c2 = 1 + Integer.parseInt(prefs.getString("itemC2", "0"));
                // Rewritten on every frame of this window, so the shortened delays from
                // collectItem last until 16 whole seconds have passed. Example with itemC2 = 1:
                // level 2 returns to 12 / 2 = 6 seconds.
                lifeTimeLevel1 = 3 / c2;
                lifeTimeLevel2 = 12 / c2;
                lifeTimeLevel3 = 20 / c2;
                lifeTimeLevel4 = 25 / c2;
                lifeTimeLevel5 = 30 / c2;
                lifeTimeLevel6 = 35 / c2;
                lifeTimeLevel7 = 40 / c2;
                lifeTimeLevel8 = 45 / c2;
                lifeTimeLevel9 = 50 / c2;
                lifeTimeLevel10 = 60 / c2;

            }

            // A disabled chance item is neither drawn nor moved by moveChanceItem.
            if (((PlayerSettings) chanceItems.get(i)).isEnabled()) {

                if (((PlayerSettings) chanceItems.get(i)).getCount() == 1) {

                    try {
                        canvas.drawBitmap(chanceItemOne, ((PlayerSettings) chanceItems.get(i)).getScale(), ((PlayerSettings) chanceItems.get(i)).getOffset(),
                                null);
                    } catch (Exception e) {
                    }

                    // After the first cycle, frame one shows only while cycleCounter runs from 50
                    // to 75.
                    if (cycleCounter == 25)
                        ((PlayerSettings) chanceItems.get(i)).setCount(2);
                    else if (cycleCounter == 75)
                        ((PlayerSettings) chanceItems.get(i)).setCount(2);

                } else {

                    try {
                        canvas.drawBitmap(chanceItemTwo, ((PlayerSettings) chanceItems.get(i)).getScale(), ((PlayerSettings) chanceItems.get(i)).getOffset(),
                                null);
                    } catch (Exception e) {
                    }

                    // At 99 the count is already 2, so that check leaves frame two in place until
                    // cycleCounter next reaches 50.
                    if (cycleCounter == 50)
                        ((PlayerSettings) chanceItems.get(i)).setCount(1);
                    else if (cycleCounter == 99)
                        ((PlayerSettings) chanceItems.get(i)).setCount(2);

                }

            }

        }
    }

    /**
     * Only a finger-down starts anything: selectItemAt picks the target, then an empty message
     * goes to a new GameHeightHandler.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // captures the event when the finger touches the surface

        boolean handled = true;

        // Coordinates are relative to this view, the same space in which items and hero are drawn.
        float x = event.getX();
        float y = event.getY();

        // only a move event is reported as handled

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // for player's on-screen movement

            selectItemAt(x, y);

            Handler h = new GameHeightHandler(this);
            Message m = h.obtainMessage();
            h.sendMessage(m);

            // Returning false for the down event tells the framework the gesture is not consumed,
            // so its later move events are not delivered to this view.
            handled = false;

        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Starts looping background music in the static GamePage.mediaPlayer, muted when backsound is
     * 2, then starts the game thread.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // A new player is created on every surface creation; surfaceDestroyed releases it again.
        GamePage.mediaPlayer = MediaPlayer.create(context, R.raw.sound_main);
        GamePage.mediaPlayer.setLooping(true);
        GamePage.mediaPlayer.start();

        // Volume 0 on both channels keeps the music playing silently, so it can be unmuted without
        // restarting.
        if (prefs.getString("backsound", "1").equals("2"))
            GamePage.mediaPlayer.setVolume(0, 0);

        // start the game thread; if it cannot be started, create a new one
        try {
            gameThread.setRunning(true);
            // A second start of the same Thread throws, e.g. when the surface is created again
            // after being destroyed, and then a new thread is built.
            gameThread.start();
        } catch (Exception e) {
            gameThread = null;
            gameThread = new GameLoopThread(this, holder, context);
            gameThread.start();
        }

    }

    /**
     * Stops the game thread, releases the music player and starts the upload worker, then blocks
     * until the game thread has ended, retrying the join if interrupted.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;

        System.out.println("디스트로이드~~~~~게임부");
        System.out.println("디스트로이드~~~~~게임뷰");

        // flag is set to false so that the game loop ends
        gameThread.setRunning(false);

        // Stopped and released before the wait below, so the music ends as soon as the surface
        // goes.
        GamePage.mediaPlayer.stop();
        GamePage.mediaPlayer.release();
        // Nulled after release so the released player is no longer referenced.
        GamePage.mediaPlayer = null;

        // One upload worker is started per teardown, before waiting on the game thread.
        startWorker();

        // join is repeated until it returns normally, so this method does not return while the
        // game thread is alive.
        while (retry) {
            try {
                gameThread.join();
                retry = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves enabled level 1 items by screenWidth / 3500 sideways, crossing the screen in 3500
     * frames, with a bob of screenHeight / 5000. Unlike the higher levels, an item leaving the
     * screen reappears inside it at a new random height: right-movers at 5 to 49 hundredths of the
     * width, left-movers at 45 to 94.
     */
    public void updateLevel1Items() {

        for (int i = 0; i < levelOneCount; i++) {

            float cx = ((PlayerSettings) levelOneItems.get(i)).getScale();
            float cy = ((PlayerSettings) levelOneItems.get(i)).getOffset();

            if (((PlayerSettings) levelOneItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelOneItems.get(i)).getLevel() == 1) {

                    if (cx >= screenWidth) {

                        int number = (int) (Math.random() * 59 + 1);
                        // Gives 5 to 49; on a 1080-wide screen the item reappears between x = 50
                        // and 490.
                        int number2 = (int) (Math.random() * 45 + 5);
                        ((PlayerSettings) levelOneItems.get(i)).setScale((float) (number2 * (screenWidth / 100)));
                        ((PlayerSettings) levelOneItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelOneItems.get(i)).setScale((float) (cx + (screenWidth / 3500.0)));
                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelOneItems.get(i)).setOffset((float) (cy + (screenHeight / 5000.0)));
                        else
                            ((PlayerSettings) levelOneItems.get(i)).setOffset((float) (cy - (screenHeight / 5000.0)));
                    }

                } else {

                    if (cx <= 0) {

                        int number = (int) (Math.random() * 59 + 1);
                        // Gives 45 to 94; on a 1080-wide screen the item reappears between x = 450
                        // and 940.
                        int number2 = (int) (Math.random() * 50 + 45);
                        ((PlayerSettings) levelOneItems.get(i)).setScale((float) (number2 * (screenWidth / 100)));
                        ((PlayerSettings) levelOneItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {
                        ((PlayerSettings) levelOneItems.get(i)).setScale((float) (cx - (screenWidth / 3500.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelOneItems.get(i)).setOffset((float) (cy + (screenHeight / 5000.0)));
                        else
                            ((PlayerSettings) levelOneItems.get(i)).setOffset((float) (cy - (screenHeight / 5000.0)));
                    }
                }
            }
        }
    }

    /**
     * Steps of screenWidth / 3300 and screenHeight / 4500; items leaving the screen wrap to the
     * opposite edge as in moveLevel6Items.
     */
    public void updateLevel2Items() {

        for (int i = 0; i < levelTwoCount; i++) {

            float cx = ((PlayerSettings) levelTwoItems.get(i)).getScale();
            float cy = ((PlayerSettings) levelTwoItems.get(i)).getOffset();

            if (((PlayerSettings) levelTwoItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelTwoItems.get(i)).getLevel() == 1) {

                    if (cx >= screenWidth) {

                        ((PlayerSettings) levelTwoItems.get(i)).setScale(0);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelTwoItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {
                        ((PlayerSettings) levelTwoItems.get(i)).setScale((float) (cx + (screenWidth / 3300.0)));
                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelTwoItems.get(i)).setOffset((float) (cy + (screenHeight / 4500.0)));
                        else
                            ((PlayerSettings) levelTwoItems.get(i)).setOffset((float) (cy - (screenHeight / 4500.0)));
                    }

                } else {

                    if (cx <= 0) {
                        ((PlayerSettings) levelTwoItems.get(i)).setScale((float) screenWidth);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelTwoItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {
                        ((PlayerSettings) levelTwoItems.get(i)).setScale((float) (cx - (screenWidth / 3300.0)));
                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelTwoItems.get(i)).setOffset((float) (cy + (screenHeight / 4500.0)));
                        else
                            ((PlayerSettings) levelTwoItems.get(i)).setOffset((float) (cy - (screenHeight / 4500.0)));
                    }
                }
            }
        }
    }

    /**
     * Steps of screenWidth / 2800 and screenHeight / 4000, with the same edge wrapping as
     * updateLevel2Items.
     */
    public void updateLevel3Items() {
        for (int i = 0; i < levelThreeCount; i++) {

            float cx = ((PlayerSettings) levelThreeItems.get(i)).getScale();
            float cy = ((PlayerSettings) levelThreeItems.get(i)).getOffset();

            if (((PlayerSettings) levelThreeItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelThreeItems.get(i)).getLevel() == 1) {

                    if (cx >= screenWidth) {

                        ((PlayerSettings) levelThreeItems.get(i)).setScale(0);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelThreeItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {
                        ((PlayerSettings) levelThreeItems.get(i)).setScale((float) (cx + (screenWidth / 2800.0)));
                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelThreeItems.get(i)).setOffset((float) (cy + (screenHeight / 4000.0)));
                        else
                            ((PlayerSettings) levelThreeItems.get(i)).setOffset((float) (cy - (screenHeight / 4000.0)));
                    }

                } else {

                    if (cx <= 0) {
                        ((PlayerSettings) levelThreeItems.get(i)).setScale((float) screenWidth);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelThreeItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {
                        ((PlayerSettings) levelThreeItems.get(i)).setScale((float) (cx - (screenWidth / 2800.0)));
                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelThreeItems.get(i)).setOffset((float) (cy + (screenHeight / 4000.0)));
                        else
                            ((PlayerSettings) levelThreeItems.get(i)).setOffset((float) (cy - (screenHeight / 4000.0)));
                    }
                }
            }
        }
    }

    /**
     * Steps of screenWidth / 2400 and screenHeight / 3600, e.g. 0.45 pixels a frame across a
     * 1080-wide screen.
     */
    public void updateLevel4Items() {

        for (int i = 0; i < levelFourCount; i++) {

            float cx = ((PlayerSettings) levelFourItems.get(i)).getScale();
            float cy = ((PlayerSettings) levelFourItems.get(i)).getOffset();

            if (((PlayerSettings) levelFourItems.get(i)).isEnabled()) {

                if (((PlayerSettings) levelFourItems.get(i)).getLevel() == 1) {

                    if (cx >= screenWidth) {

                        ((PlayerSettings) levelFourItems.get(i)).setScale(0);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelFourItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelFourItems.get(i)).setScale((float) (cx + (screenWidth / 2400.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelFourItems.get(i)).setOffset((float) (cy + (screenHeight / 3600.0)));
                        else
                            ((PlayerSettings) levelFourItems.get(i)).setOffset((float) (cy - (screenHeight / 3600.0)));
                    }

                } else {

                    if (cx <= 0) {

                        ((PlayerSettings) levelFourItems.get(i)).setScale((float) screenWidth);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) levelFourItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) levelFourItems.get(i)).setScale((float) (cx - (screenWidth / 2400.0)));
                        if (cycleCounter <= 50)
                            ((PlayerSettings) levelFourItems.get(i)).setOffset((float) (cy + (screenHeight / 3600.0)));
                        else
                            ((PlayerSettings) levelFourItems.get(i)).setOffset((float) (cy - (screenHeight / 3600.0)));
                    }
                }
            }
        }
    }

    /**
     * Steps of screenWidth / 2100 and screenHeight / 3200, the fastest of the updateLevelN
     * methods, with the same edge wrapping.
     */
    public void updateLevel5Items() {

        for (int i = 0; i < levelFiveCount; i++) {

            float cx = ((PlayerSettings) MyGameView.levelFiveItems.get(i)).getScale();
            float cy = ((PlayerSettings) MyGameView.levelFiveItems.get(i)).getOffset();

            if (((PlayerSettings) MyGameView.levelFiveItems.get(i)).isEnabled()) {

                if (((PlayerSettings) MyGameView.levelFiveItems.get(i)).getLevel() == 1) {

                    if (cx >= screenWidth) {

                        ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setScale(0);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setScale((float) (cx + (screenWidth / 2100.0)));

                        if (cycleCounter <= 50)
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setOffset((float) (cy + (screenHeight / 3200.0)));
                        else
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setOffset((float) (cy - (screenHeight / 3200.0)));
                    }

                } else {

                    if (cx <= 0) {

                        ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setScale((float) screenWidth);
                        int number = (int) (Math.random() * 59 + 1);
                        ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setOffset((float) (number * (screenHeight / 100)));

                    } else {

                        ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setScale((float) (cx - (screenWidth / 2100.0)));
                        if (cycleCounter <= 50)
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setOffset((float) (cy + (screenHeight / 3200.0)));
                        else
                            ((PlayerSettings) MyGameView.levelFiveItems.get(i)).setOffset((float) (cy - (screenHeight / 3200.0)));
                    }
                }
            }
        }
    }
}
