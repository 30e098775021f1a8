/*
 * Render thread for MyGameView: while the static MyGameView.loadingDone flag stays true, it locks
 * the surface canvas, draws one frame, advances the GamePage timers, sleeps, and then posts the
 * canvas. setRunning writes that same static flag, so clearing it stops every loop that reads it.
 */
package com.talrador.hema;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Manages the game loop thread for MyGameView.
 */
class GameLoopThread extends Thread {
    private SurfaceHolder surfaceHolder;
    private Context ctx;
    private Resources resources;
    final MyGameView view;
    boolean running = true;

    // The loop is controlled by MyGameView.loadingDone, not by running.
    public void setRunning(boolean run) {
        // Setting false ends the loop only after the current frame and its sleep have finished.
        MyGameView.loadingDone = run;
    }

    public GameLoopThread(MyGameView view, SurfaceHolder surfaceHolder, Context context) {
        super();
        this.view = view;
        this.surfaceHolder = surfaceHolder;
        this.ctx = context;
        this.resources = this.ctx.getResources();
    }

    @Override
    public void run() {
        while (MyGameView.loadingDone) {
            Canvas c = null;
            try {
                c = surfaceHolder.lockCanvas(null);
                synchronized (surfaceHolder) {
                    view.drawFrame(c);
                    GamePage.updateTimers();
                    // Sleeps for view.initialState milliseconds while still holding the
                    // surfaceHolder lock, before the canvas is posted.
                    sleep(view.initialState);
                }
            }catch (InterruptedException interruptedException  ) {
                interruptedException.printStackTrace();
            } finally {
                if (c != null) {
                    surfaceHolder.unlockCanvasAndPost(c);
                }
            }
        }
    }
}
