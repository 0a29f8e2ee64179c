/*
 * TimerTask that, on each run, sends empty message 0x1001 to the supplied Handler, so the work
 * runs on that handler's thread.
 */
package com.obnotor.golf.home;

import android.os.Handler;

import java.util.TimerTask;

public class BannerTimerTask extends TimerTask {

    Handler handler;
    public BannerTimerTask(Handler handler){
        super();
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(0x1001);
    }
}
