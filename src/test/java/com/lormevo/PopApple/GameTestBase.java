/*
 * Launches the game the way the launcher would, by resolving the ACTION_MAIN/LAUNCHER intent, and
 * gives subclasses helpers that act as the native side: cmd sends a command, press clicks a dialog
 * button and shownGoods reads the open pay dialog. Each test gets a fresh game, and the static
 * billing flag is reset after it. Results handed to the game are collected by wrapping the
 * engine's static GL view.
 */
package com.lormevo.PopApple;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ImageView;

import cn.cmgame.billing.api.GameInterface;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the game as Android does and drives it as the native game does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    PopApple app;
    /** Each result that reached the game, as "buyArg1,buyArg2" when BuySuccessTask ran. */
    final List<String> results = new ArrayList<>();

    @Before
    public void startGame() throws Exception {
        app = start();
    }

    @After
    public void unpaid() {
        // The billing flag is static and would otherwise carry into the next test.
        GameInterface.setPaying(false);
    }

    /** Launches the manifest's launcher activity to resumed, recording the results it hands the game. */
    PopApple start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        Class<? extends PopApple> activity = Class.forName(launcher.activityInfo.name).asSubclass(PopApple.class);
        PopApple game = Robolectric.buildActivity(activity, launch).setup().get();
        // onCreate has already stored the real view in this static field, so it is captured before
        // being replaced.
        Cocos2dxGLSurfaceView shown = Cocos2dxActivity.mGLSurfaceView;
        Cocos2dxActivity.mGLSurfaceView = new Cocos2dxGLSurfaceView(game) {
            @Override
            public void queueEvent(Runnable event) {
                // Runs the event through the real view, which posts it to the main looper, and
                // records the buy arguments right after it; a result therefore appears only once
                // the looper is idled.
                shown.queueEvent(() -> {
                    event.run();
                    results.add(game.buyArg1 + "," + game.buyArg2);
                });
            }
        };
        return game;
    }

    void cmd(int what, int param1, int param2) {
        app.receiveCmd(what, param1, param2);
        // Posted events and delayed tasks run only when the looper clock moves, so work due within
        // a second runs before cmd returns.
        idle(Duration.ofSeconds(1));
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The goods image of the pay dialog on screen, 0 when none is. */
    static int shownGoods() {
        Dialog pay = ShadowDialog.getLatestDialog();
        if (pay == null || !pay.isShowing()) {
            return 0;
        }
        ImageView goods = pay.findViewById(R$id.pay_goods);
        return shadowOf(goods.getDrawable()).getCreatedFromResId();
    }

    static void press(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle(Duration.ofSeconds(1));
    }
}
