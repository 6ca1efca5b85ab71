/*
 * Main game activity that connects the cocos2d-x game to billing and analytics. Game code calls
 * receiveCmd and receivePurchCmd, which turn requests into handler messages. GameMessageHandler
 * then calls back into this class on the main thread; its dialog methods set payCode and show the
 * purchase dialog. The dialog buttons and the billing callback send the outcome back as message 40
 * into purchase(). purchase() records revenue, saves the all-life and daily-gift flags to shared
 * preferences, and sends message 10 so that native BuySuccess gets an item number.
 */
package com.lormevo.PopApple;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.cmgame.billing.api.GameInterface;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PopApple extends Cocos2dxActivity{
    /**
     * Shared preferences file name; both saved purchase flags are stored in it.
     */
    public static String SPNAME = "Cocos2dxPrefsFile";
    
    private String packageName;
    private String gameName;
    
    /**
     * Created in onCreate; every message path in this class posts through it, so it must exist
     * before any command arrives.
     */
    static Handler handler;
    
    /**
     * Preference key for the day of month of the last daily-gift purchase.
     */
    private String dailyGiftKey = "19034";
    /**
     * Day of month of the last daily-gift purchase; 0 means none was saved.
     */
    int dailyGiftState=0;
    private String allLifeKey = "27414";
    /**
     * Marker written to allLifeState once the all-life item is bought; any other value means it
     * has not been bought.
     */
    private int allLifeBoughtValue = 8471;
    int allLifeState=0;
    
    /**
     * Counts qualifying getAllLife calls so its dialog appears only every second time.
     */
    private int lifeCounter=0;
    /**
     * Counts level wins and failures for getPassGift.
     */
    private int passGiftCounter=0;
    /**
     * buyArg2 and buyArg1 hold the last message 10 arguments for BuySuccessTask.
     */
    int buyArg2 = 0;
    int buyArg1 = 0;
    
    /**
     * Counts para 1 calls to getDailyGift.
     */
    private int dailyCounter=0;
    
    private String payAmount;
    /**
     * Item code of the dialog shown most recently, "001" to "006"; read by the dialog buttons and
     * by the failure branch of purchase().
     */
    String payCode;
    
    /**
     * Today's day of month, taken once in onCreate and compared with dailyGiftState.
     */
    int dayOfMonth;
    
    static {
        // Loads the game library when the class loads, before BuySuccess can be called.
        System.loadLibrary("cocos2dcpp");
    }
    
    /**
     * Implemented in the native library; called here only through BuySuccessTask.
     */
    static native void BuySuccess(int arg1, int arg2);
    
    /**
     * Builds a purchase dialog that can't be cancelled, using the pay_ui layout, with an image
     * chosen by payCode; only its two buttons close it.
     */
    private void showPayDialog(){
        AlertDialog alert = new AlertDialog.Builder(this).create();
        // The dialog is shown first so that the custom layout replaces the content AlertDialog
        // installs when it is created.
        alert.show();
        Window win = alert.getWindow();
        win.setContentView(R$layout.pay_ui);
        
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);
        
        
        ImageView goodsImg = win.findViewById(R$id.pay_goods);
        // An unmatched code, such as the initial "0", keeps the layout's default image; code 006
        // uses pay_title_7.
        if(payCode.equals("001")){
            goodsImg.setImageDrawable(getResources()
                    .getDrawable(R$drawable.pay_title_1));
        }else if(payCode.equals("002")){
            goodsImg.setImageDrawable(getResources()
                    .getDrawable(R$drawable.pay_title_2));
        }else if(payCode.equals("003")){
            goodsImg.setImageDrawable(getResources()
                    .getDrawable(R$drawable.pay_title_3));
        }else if(payCode.equals("004")){
            goodsImg.setImageDrawable(getResources()
                    .getDrawable(R$drawable.pay_title_4));
        }else if(payCode.equals("005")){
            goodsImg.setImageDrawable(getResources()
                    .getDrawable(R$drawable.pay_title_5));
        }else if(payCode.equals("006")){
            goodsImg.setImageDrawable(getResources()
                    .getDrawable(R$drawable.pay_title_7));
        }
        
        
        
        ImageButton cancel = win.findViewById(R$id.pay_cancel);
        ImageButton confirm = win.findViewById(R$id.pay_confirm);
        
        // Both listeners get the dialog so they can close it after acting.
        cancel.setOnClickListener(new CancelClickListener(this,alert));
        confirm.setOnClickListener(new BillingClickListener(this,alert));
    }
    /**
     * Opens the billing library's exit dialog; on confirm, ExitGameCallback leads to message 9.
     */
    private void exitGame() {
        GameInterface.exit(PopApple.this, new ExitGameCallback(this));
    }
    
    /**
     * Shared billing callback passed to every doBilling call made by BillingClickListener.
     */
    final GameInterface.IPayCallback payCallback = new PayResultListener(this);
    public static Activity activity;
    public static Object rtnActivity() {
        return instance;
    }
    public static PopApple instance;
    
    
    /**
     * Returns the billing library's music setting.
     */
    public boolean  GetMusicStat()
    {
        return GameInterface.isMusicEnabled();
        
    }
    void onExit() {
        exitGame();
    }
    /**
     * Records an item use with the analytics agent by prop number; for example, 3 records one Bomb
     * at 20.0, and numbers without a branch, such as 8, record nothing.
     */
    public void useProps(int para){
        Log.e("Helper", "**** useProps: "+ para);
        if(para == 1){
            UMGameAgent.buy("Magic", 1, 8.0);
        }else if(para == 2){
            UMGameAgent.buy("Cross", 1, 15.0);
        }else if(para == 3){
            UMGameAgent.buy("Bomb", 1, 20.0);
        }else if(para == 4){
            UMGameAgent.buy("Hammer", 1, 8.0);
        }else if(para == 5){
            UMGameAgent.buy("Rearrange", 1, 5.0);
        }else if(para == 6){
            UMGameAgent.buy("Redo", 1, 5.0);
        }else if(para == 7){
            UMGameAgent.buy("Around", 1, 30.0);
        }else if(para == 100){
            UMGameAgent.buy("Retry", 1, 20.0);
        }
    }
    
    /**
     * Offers the all-life item (001) unless it was already bought. para 0 shows the dialog at
     * once; para 1 with levNum 0 counts and shows it every second time. Example: lifeCounter
     * starts at 3, so the first such call makes it 4, shows the dialog and resets it to 0. The
     * next call makes 1 and shows nothing; the one after makes 2 and shows the dialog.
     */
    public void getAllLife(int para,int levNum){
        Log.e("Helper", "**** getAllLife Type = "+para+" Life = "+levNum);
        if (allLifeState != allLifeBoughtValue) {
        
        if(para==1&&levNum==0){
            lifeCounter++;
        }
        if(para==0||(para==1&&levNum==0&&lifeCounter>=2)){
            if(para==1){  lifeCounter=0;  }
            payAmount = "800";
            payCode = "001";
            UMGameAgent.onEvent(this, "openpay1");
            showPayDialog();
        }
        
        }
    }
    
    /**
     * Always shows the 5-life dialog, code 002.
     */
    public void get5Life(){
        Log.e("Helper", "**** get5Life ****");
        
        payAmount = "400";
        payCode = "002";
        UMGameAgent.onEvent(this, "openpay2");
        showPayDialog();
    }
    
    /**
     * Always shows the 100-coin dialog, code 003.
     */
    public void get100Coin(){
        Log.e("Helper", "**** get100Coin ****");
        
        payAmount = "800";
        payCode = "003";
        UMGameAgent.onEvent(this, "openpay3");
        showPayDialog();
    }
    
    /**
     * Until today's gift is bought, para 0 shows dialog 004 at once, and para 1 shows it once the
     * counter reaches 3. dailyCounter starts at 4, so the first para 1 call makes it 5 and fires
     * right away. After the gift has been bought today, every third para 1 call offers the pass
     * gift through getPassGift(0, 0) instead.
     */
    public void getDailyGift(int para, int levNum){
        Log.e("Helper", "**getDailyGift: "+ para + " Level: "+levNum);
        
        // Only the day of month is compared, so a gift bought on the 5th counts as bought on the
        // 5th of any month.
        if(dailyGiftState!=dayOfMonth){
            if(para==1){
                dailyCounter++;
            }
            if(para==0||(dailyCounter>=3)){
                if(para==1){
                    dailyCounter=0;
                }
                payAmount = "800";
                payCode = "004";
                UMGameAgent.onEvent(this, "openpay4");
                showPayDialog();
            }
        }else{
            if(para==1){
            dailyCounter++;
            }
            // para 0 does not count here; the pass-gift offer needs three para 1 calls since the
            // last reset.
            if(dailyCounter >= 3){
                dailyCounter = 0;
                getPassGift(0,0);
            }
        }
    }
    
    /**
     * Always shows the pass-level dialog, code 005.
     */
    public void getPassLevel(){
        Log.e("Helper", "**** getPassLevel ****");
        
        payAmount = "800";
        payCode = "005";
        UMGameAgent.onEvent(this, "openpay5");
        showPayDialog();
    }
    
    /**
     * Always shows the replay dialog, code 006.
     */
    public void getRePlay(){
        Log.e("Helper", "**** getRePlay ****");
        
        payAmount = "400";
        payCode = "006";
        UMGameAgent.onEvent(this, "openpay6");
        showPayDialog();
    }
    
    
    
    /**
     * para 1 (level won) and para 2 (level failed) both count, but only para 1 can open the
     * dialog, once the count reaches 3; para 0 opens it at once. Example: from the starting value
     * 1, a win makes 2, a failure makes 3 and shows nothing, and a further win makes 4, which
     * shows the dialog and resets the count to 0.
     */
    public void getPassGift(int para, int levNum){
        Log.e("Helper", "**getPassGift: "+ para + " Level: "+levNum);
        
        if(para==1 || para == 2){
            passGiftCounter++;
        }
        if(para==0||(para==1&&passGiftCounter>=3)){
            passGiftCounter = 0;
            payAmount = "800";
            payCode = "006";
            UMGameAgent.onEvent(this, "openpay7");
            showPayDialog();
        }
    }
    
    /**
     * type 0 records a level start. Types 1 and 2 record a finish or a failure and, after 500 ms,
     * post message 62 so that getPassGift counts the result.
     */
    public void startLevel(int level, int type){
        Log.e("Helper", "**** startLevel: "+ level +", Type: "+type);
        
        if(type==0){
            UMGameAgent.startLevel("Level_"+level);
        }
        
        if(type==1){
            UMGameAgent.finishLevel("Level_"+level);
            Message msg = new Message();
            msg.what = 62;
            msg.arg1 = 1;
            msg.arg2 = level;
            handler.sendMessageDelayed(msg, 500);
        }
        
        if(type==2){
            UMGameAgent.failLevel("Level_"+level);
            Message msg = new Message();
            msg.what = 62;
            msg.arg1 = 2;
            msg.arg2 = level;
            handler.sendMessageDelayed(msg, 500);
        }
    }
    
    /**
     * Finishes a purchase reported by message 40. On success (type 1) it records revenue and sends
     * message 10 with arg1 as the item number and arg2 as 0; 006 maps to 7 and unknown codes map
     * to 0. On failure it checks the payCode field, not code. It sends message 10 with arg1 0 only
     * for 003 (arg2 1) or 005 (arg2 2); other failures send nothing.
     */
    public void purchase(int type, String code){
        Message msg = new Message();
        msg.what = 10;
        if(type == 1){
            if(code.equals("001")){
                msg.arg1 = 1;
                UMGameAgent.pay(8.0, "AllLife", 1, 0, 2);
                // Writing the marker stops getAllLife from offering the item, both now and after a
                // restart, because onCreate reloads it.
                allLifeState = allLifeBoughtValue;
                SharedPreferences mainSetting = getSharedPreferences(PopApple.SPNAME, 0);
                mainSetting.edit().putInt(allLifeKey, allLifeState).commit();
            }else if(code.equals("002")){
                msg.arg1 = 2;
                UMGameAgent.pay(4.0, "5Life", 1, 0, 2);
            }else if(code.equals("003")){
                msg.arg1 = 3;
                UMGameAgent.pay(8.0, "100Coin", 1, 0, 2);
            }else if(code.equals("004")){
                msg.arg1 = 4;
                UMGameAgent.pay(8.0, "DailyGift", 1, 0, 2);
                // Saves today's day so that getDailyGift switches to its already-bought branch.
                dailyGiftState = dayOfMonth;
                SharedPreferences mainSetting = getSharedPreferences(PopApple.SPNAME, 0);
                mainSetting.edit().putInt(dailyGiftKey, dailyGiftState).commit();
            }else if(code.equals("005")){
                msg.arg1 = 5;
                UMGameAgent.pay(8.0, "PassLevel", 1, 0, 2);
            }else if(code.equals("006")){
                msg.arg1 = 7;
                UMGameAgent.pay(8.0, "PassGift", 1, 0, 2);
            }else{
                msg.arg1 = 0;
            }
            
            msg.arg2 = 0;
            handler.sendMessage(msg);
        }else{
            msg.arg1 = 0;
            if(payCode.equals("003")){
                msg.arg2 = 1;
                handler.sendMessage(msg);
            }else if(payCode.equals("005")){
                msg.arg2 = 2;
                handler.sendMessage(msg);
            }
        }
    }
    
    /**
     * Opens a fixed web address in whichever app handles VIEW intents; startActivity throws if no
     * app does.
     */
    public void setFakeAdd(){
        Log.e("Helper", "setFakeAdd");
        
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://www.studio.example");
        intent.setData(content_url);
        startActivity(intent);
    }
    
    
    /**
     * Tells analytics the process is ending, then sends message 10 with arg1 10, so BuySuccess
     * receives (10, 0).
     */
    void killProcess() {
        UMGameAgent.onKillProcess(this);
        
        Message msg = new Message();
        msg.what = 10;
        msg.arg1 = 10;
        msg.arg2 = 0;
        handler.sendMessage(msg);
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // instance must be set before the preference reads below, which go through it.
        instance = this;
        
        
        packageName = this.getPackageName();
        activity = this;
        gameName = getString(R$string.GameName);
        
        // Bound to the main looper, so the command methods reached through messages run on the UI
        // thread whatever thread the caller is on.
        handler = new GameMessageHandler(this,super.getMainLooper());
        
        SharedPreferences mainSetting = PopApple.instance.getSharedPreferences(PopApple.SPNAME, 0);
        allLifeState = mainSetting.getInt(allLifeKey, 0);
        
        mainSetting = PopApple.instance.getSharedPreferences(PopApple.SPNAME, 0);
        dailyGiftState = mainSetting.getInt(dailyGiftKey, 0);
        
        // The day is read once, in the GMT+8 zone, so a session left open past midnight keeps the
        // old day.
        Time t=new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        dayOfMonth = t.monthDay;
        
        // The counters start primed: dailyCounter 4 and lifeCounter 3 already meet their
        // thresholds, so the first counted call opens each dialog, while passGiftCounter 1 needs
        // two more counted calls.
        dailyCounter = 4;
        lifeCounter=3;
        passGiftCounter=1;
        payAmount = "0";
        // payCode "0" matches no product, so a failure before any dialog has been shown sends no
        // message 10.
        payCode = "0";
        
        
        UMGameAgent.setDebugMode(true);
        UMGameAgent.init(this);
        // Update checks are allowed on any network, not only Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        
        
        GameInterface.initializeApp(this);
        
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 5-6-5 RGB color with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics agent's pause and resume calls follow the activity lifecycle.
        UMGameAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);
    }
    
    /**
     * Entry for commands from game code: it wraps what and both params in a message for
     * GameMessageHandler. Example: (54, 1, 0) is delayed 600 ms and (56, 1, x) 200 ms; every other
     * command is sent at once.
     */
    public void receiveCmd(int what, int param1 , int param2) {
        Log.e("Helper", "receivemsg:" + what+" data1:"+param1+" data2:"+param2);
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = param1;
        msg.arg2 = param2;
        
        if(what==54&&param1==1){
            handler.sendMessageDelayed(msg, 600);
        }else if(what == 56 && param1==1){
            handler.sendMessageDelayed(msg, 200);
        }else{
            handler.sendMessage(msg);
        }
        
    }
    
    /**
     * Posts message 40 with the outcome (1 for success, 0 for failure) and the item code in a
     * Bundle, so that purchase() runs on the handler's thread; called by the dialog buttons and
     * the billing callback.
     */
    public void receivePurchCmd(int what, String param) {
        Log.d("Helper", "receivePurchCmd: " + what+" / "+param);
        Message msg = new Message();
        
        Bundle mBundle = new Bundle();
        mBundle.putInt("mType", what);
        mBundle.putString("paycode", param);
        
        msg.setData(mBundle);
        msg.what = 40;

        handler.sendMessage(msg);
    }
    
    
    

}
