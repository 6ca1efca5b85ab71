/*
 * Generated layout identifiers; pay_ui is set as the window content of the purchase dialog in
 * showPayDialog.
 */
package com.lormevo.PopApple;

public final class R$layout {
    public static final int pay_ui=0x7f030000;
    public static final int umeng_common_download_notification=0x7f030001;
    public static final int umeng_update_dialog=0x7f030002;
}
