/*
 * Drives every pay offer through its dialog and checks which results reach the game when billing
 * pays or stays unpaid, including after a relaunch.
 */
package com.lormevo.PopApple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import cn.cmgame.billing.api.GameInterface;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends GameTestBase {

    @Test
    public void eachOfferShowsItsGoodsAndBothButtons() {
        // Pairs of command and expected goods image; commands 60 and 62 share pay_title_7.
        int[][] offers = {{50, R$drawable.pay_title_1}, {52, R$drawable.pay_title_2},
            {54, R$drawable.pay_title_3}, {56, R$drawable.pay_title_4}, {58, R$drawable.pay_title_5},
            {60, R$drawable.pay_title_7}, {62, R$drawable.pay_title_7}};
        for (int[] offer : offers) {
            cmd(offer[0], 0, 0);
            assertEquals("command " + offer[0], offer[1], shownGoods());
            Dialog pay = ShadowDialog.getLatestDialog();
            assertNotNull(pay.findViewById(R$id.pay_confirm));
            press(R$id.pay_cancel);
        }
    }

    @Test
    public void buyingHandsTheGameItsItemAndKeepsAllLivesAndTheDailyGift() throws Exception {
        GameInterface.setPaying(true);
        cmd(60, 0, 0);
        press(R$id.pay_confirm);
        cmd(50, 0, 0);
        press(R$id.pay_confirm);
        cmd(56, 0, 0);
        press(R$id.pay_confirm);
        assertEquals(List.of("7,0", "1,0", "4,0"), results);

        // A new launch must restore the bought state: command 50 then opens nothing and command 56
        // offers pay_title_7 instead of pay_title_4.
        app = start();
        cmd(50, 0, 0);
        assertEquals(0, shownGoods());
        cmd(56, 0, 0);
        assertEquals(R$drawable.pay_title_7, shownGoods());
    }

    @Test
    public void notBuyingHandsTheGameAResultFor003And005Only() {
        cmd(54, 0, 0);
        press(R$id.pay_cancel);
        cmd(58, 0, 0);
        // Billing is unpaid here, so confirming fails, as the toast shows.
        press(R$id.pay_confirm);
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        cmd(52, 0, 0);
        press(R$id.pay_cancel);
        cmd(50, 0, 0);
        press(R$id.pay_confirm);

        // Four offers are declined, but only two results are expected, in this order.
        assertEquals(List.of("0,1", "0,2"), results);
    }
}
