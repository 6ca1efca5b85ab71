/*
 * Stand-in for the billing service's GameInterface, which is not in this
 * project. It never charges: billing answers unpaid unless a test's own call
 * has set it to pay. exit shows a plain confirm/cancel dialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class GameInterface {

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    private static boolean paying;

    /** For tests only: makes doBilling answer paid (1) instead of unpaid (2). */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    public static void initializeApp(Activity activity) {
    }

    public static boolean isMusicEnabled() {
        return true;
    }

    public static void doBilling(Context context, boolean useSms, boolean repeated,
            String billingIndex, String cpParam, IPayCallback callback) {
        callback.onResult(paying ? 1 : 2, billingIndex, null);
    }

    public static void exit(Context context, final GameExitCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("Exit the game?")
                .setPositiveButton("OK", (dialog, which) -> callback.onConfirmExit())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
                .show();
    }
}
