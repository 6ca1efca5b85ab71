/*
 * Sends numbered commands to the launched game through cmd and checks what each one causes: the
 * exit dialog's result, a browser intent, a log line and the music flag.
 */
package com.lormevo.PopApple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.cmgame.billing.api.GameInterface;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class CommandsTest extends GameTestBase {

    @Test
    public void confirmingExitHandsTheGameOneExitResultAndCancellingNone() {
        cmd(8, 0, 0);
        // button2 is the AlertDialog's negative button, which the billing exit dialog labels
        // Cancel; button1 below is its positive OK button.
        press(android.R.id.button2);
        assertEquals(List.of(), results);

        cmd(8, 0, 0);
        press(android.R.id.button1);
        assertEquals(List.of("10,0"), results);
    }

    @Test
    public void studioSiteOpensInTheBrowser() {
        cmd(13, 0, 0);
        // Pops the next intent the app started, so the test sees the one command 13 caused.
        Intent site = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://www.studio.example", site.getDataString());
    }

    @Test
    public void propsReachUseProps() {
        cmd(81, 3, 0);
        assertTrue(ShadowLog.getLogsForTag("Helper").stream()
                .anyMatch(log -> log.msg.equals("**** useProps: 3")));
    }

    @Test
    public void musicStateIsBillingsOwn() {
        assertEquals(GameInterface.isMusicEnabled(), app.GetMusicStat());
    }
}
