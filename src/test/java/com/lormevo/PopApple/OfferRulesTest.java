/*
 * Checks when the game opens its pay dialog for repeated commands, by counting calls and reading
 * the goods image after each one.
 */
package com.lormevo.PopApple;

import static org.junit.Assert.assertEquals;

import cn.cmgame.billing.api.GameInterface;

import java.time.Duration;

import org.junit.Test;

public class OfferRulesTest extends GameTestBase {

    @Test
    public void allLivesOnlyWhenNoLivesAreLeftEverySecondTime() {
        // Trace: a non-zero param2 shows nothing, the first call with 0 shows pay_title_1, and
        // after a cancel the next call is skipped and the one after shows it again.
        cmd(50, 1, 2);
        assertEquals(0, shownGoods());
        cmd(50, 1, 0);
        assertEquals(R$drawable.pay_title_1, shownGoods());
        press(R$id.pay_cancel);
        cmd(50, 1, 0);
        assertEquals(0, shownGoods());
        cmd(50, 1, 0);
        assertEquals(R$drawable.pay_title_1, shownGoods());
    }

    @Test
    public void dailyGiftEveryThirdTimeUntilTakenThenThePassGift() {
        cmd(56, 1, 0);
        assertEquals(R$drawable.pay_title_4, shownGoods());
        press(R$id.pay_cancel);
        // Calls two and three show nothing; the fourth repeats the offer, three calls after the
        // first.
        cmd(56, 1, 0);
        cmd(56, 1, 0);
        assertEquals(0, shownGoods());
        cmd(56, 1, 0);
        assertEquals(R$drawable.pay_title_4, shownGoods());

        // Makes the confirm below report paid, after which the same command moves to pay_title_7
        // on its third call.
        GameInterface.setPaying(true);
        press(R$id.pay_confirm);
        cmd(56, 1, 0);
        cmd(56, 1, 0);
        assertEquals(0, shownGoods());
        cmd(56, 1, 0);
        assertEquals(R$drawable.pay_title_7, shownGoods());
    }

    @Test
    public void passGiftCountsFinishedAndFailedLevelsButOnlyAFinishedOneOffersIt() {
        cmd(62, 1, 4);
        cmd(62, 2, 5);
        assertEquals(0, shownGoods());
        cmd(62, 1, 5);
        assertEquals(R$drawable.pay_title_7, shownGoods());
    }

    @Test
    public void endedLevelsReachThePassGiftAfterTheirDelay() {
        cmd(80, 4, 2);
        cmd(80, 5, 0);
        // receiveCmd is called directly because cmd would idle a full second and hide the 500 ms
        // delay being timed.
        app.receiveCmd(80, 5, 1);
        idle(Duration.ofMillis(499));
        assertEquals(0, shownGoods());
        idle(Duration.ofMillis(1));
        assertEquals(R$drawable.pay_title_7, shownGoods());
    }
}
