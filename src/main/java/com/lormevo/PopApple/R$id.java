/*
 * Generated view identifiers. showPayDialog looks up pay_goods, pay_cancel and pay_confirm in the
 * pay_ui window, so renaming them here or in the layout breaks the purchase dialog.
 */
package com.lormevo.PopApple;

public final class R$id {
    public static final int pay_appui=0x7f070000;
    /**
     * Gets a CancelClickListener, which reports a failed purchase and closes the dialog.
     */
    public static final int pay_cancel=0x7f070004;
    /**
     * Gets a BillingClickListener, which starts billing for the current payCode.
     */
    public static final int pay_confirm=0x7f070005;
    /**
     * Image view whose drawable showPayDialog picks from payCode.
     */
    public static final int pay_goods=0x7f070003;
    public static final int skypay_bg=0x7f070001;
    public static final int skypay_tip1=0x7f070002;
    public static final int umeng_common_icon_view=0x7f070006;
    public static final int umeng_common_notification=0x7f07000a;
    public static final int umeng_common_notification_controller=0x7f070007;
    public static final int umeng_common_progress_bar=0x7f07000d;
    public static final int umeng_common_progress_text=0x7f07000c;
    public static final int umeng_common_rich_notification_cancel=0x7f070009;
    public static final int umeng_common_rich_notification_continue=0x7f070008;
    public static final int umeng_common_title=0x7f07000b;
    public static final int umeng_update_content=0x7f070010;
    public static final int umeng_update_id_cancel=0x7f070013;
    public static final int umeng_update_id_check=0x7f070011;
    public static final int umeng_update_id_close=0x7f07000f;
    public static final int umeng_update_id_ignore=0x7f070014;
    public static final int umeng_update_id_ok=0x7f070012;
    public static final int umeng_update_wifi_indicator=0x7f07000e;
}
