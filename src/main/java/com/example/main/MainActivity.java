/*
 * Demo screen whose buttons send test calls through two analytics SDKs, ReYunGame and ReYunTrack,
 * one call per button. onCreate turns on SDK debug mode, loads the layout and routes every button
 * to onClick. onClick picks the SDK call from the clicked view's id. Most calls use random account
 * ids and amounts, so repeated clicks report different users and orders. Each init button must be
 * pressed before the calls on that side are meaningful, since nothing else in this class supplies
 * the app key or channel.
 */
package com.example.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.reyun.common.ReYunConst;
import com.reyun.sdk.ReYunGame;
import com.reyun.sdk.ReYunTrack;
import com.soulgame.yxwd.uc.R;

public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the layout loads and before any SDK call, so every call made from this screen
        // runs with debug mode on.
        ReYunConst.DebugMode = true;
        setContentView(R.layout.aboutdemo);

        // All fourteen buttons share this activity as listener, so a new button needs both a
        // setOnClickListener line here and a matching case in onClick.
        findViewById(R.id.reyun_game_init).setOnClickListener(this);
        findViewById(R.id.reyun_game_login).setOnClickListener(this);
        findViewById(R.id.reyun_game_register).setOnClickListener(this);
        findViewById(R.id.reyun_game_payment).setOnClickListener(this);
        findViewById(R.id.reyun_game_event).setOnClickListener(this);
        findViewById(R.id.reyun_game_quest).setOnClickListener(this);
        findViewById(R.id.reyun_game_economy).setOnClickListener(this);
        findViewById(R.id.reyun_game_exit).setOnClickListener(this);
        
        findViewById(R.id.reyun_track_init).setOnClickListener(this);
        findViewById(R.id.reyun_track_login).setOnClickListener(this);
        findViewById(R.id.reyun_track_register).setOnClickListener(this);
        findViewById(R.id.reyun_track_payment).setOnClickListener(this);
        findViewById(R.id.reyun_track_event).setOnClickListener(this);
        findViewById(R.id.reyun_track_exit).setOnClickListener(this);
    }
       
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one before any init button is pressed, and
        // passes the application context rather than the activity.
        ReYunGame.startHeartBeat(getApplicationContext());
    }
    
    @Override
    public void onClick(View v)
    {
        // An id with no matching case does nothing.
        switch(v.getId())
        {
            case R.id.reyun_game_init:
                String key_init = "YOUR_REYUN_APP_KEY";
                String chanel_init = "320110";
                // The Track init below sends the same key and channel to the other SDK.
                ReYunGame.initWithKeyAndChannelId(getApplicationContext(), key_init, chanel_init);
                break;
            case R.id.reyun_game_login:
                // Math.random() is in [0,1), so ids fall in 1000000..1999999; for example 0.25
                // gives 1250000.
                int login_account_id = (int)(1000000 + Math.random() * 1000000);
                // Level falls in 0..59 after truncation.
                int level = (int)(Math.random() * 60);
                ReYunGame.setLoginWithAccountID(String.valueOf(login_account_id),
                                                 level, "servid", "name",
                                                 ReYunGame.Gender.F, "18");
                break;
            case R.id.reyun_game_register:
                int register_account_id = (int)(1000000 + Math.random() * 1000000);
                ReYunGame.setRegisterWithAccountID(String.valueOf(register_account_id), "testType", ReYunGame.Gender.F, "18", "test01", "testName");
                break;
            case R.id.reyun_game_payment:
                int pay_account_id = (int)(1000000 + Math.random() * 1000000);
                // The cast binds to Math.random() alone, then the product is taken in float, so
                // amounts lie in [0,648); for example 0.5 gives 324.0.
                float orderAmount = (float) Math.random() * 648f;
                // The int arguments truncate the amount, for example 123.7 becomes 123.
                ReYunGame.setPaymentStart(String.valueOf(pay_account_id), "test", "test",
                        orderAmount, orderAmount, "iapName", (int)orderAmount);
                
                // Reuses the same account id and amount as the start call, so both reports
                // describe one order.
                ReYunGame.setPayment(String.valueOf(pay_account_id), "test", "test",
                                            orderAmount, orderAmount, "iapName",
                                            (int)orderAmount, (int)orderAmount);
                break;
            case R.id.reyun_game_quest:
                ReYunGame.setQuest("3001", ReYunGame.QuestStatus.a, "daily");
                break;
            case R.id.reyun_game_economy:
                ReYunGame.setEconomy("testItem", 10, 200.0f);
                break;
            case R.id.reyun_game_event:
                ReYunGame.setEvent("testEvent", null);
                break;
            case R.id.reyun_game_exit:
                ReYunGame.exitSdk();
                break;
            /**************************************Track部分*******************************/                
            case R.id.reyun_track_init:
                String key_init_track = "YOUR_REYUN_APP_KEY";
              String chanel_init_track = "320110";
              ReYunTrack.initWithKeyAndChannelId(getApplicationContext(), key_init_track, chanel_init_track);
                break;
            case R.id.reyun_track_login:
                // Same id range as the Game buttons, drawn fresh on each click, so login, register
                // and payment rarely share an id.
                int login_account_id_track = (int)(1000000 + Math.random() * 1000000);
                ReYunTrack.setLoginSuccessBusiness(String.valueOf(login_account_id_track));
                break;
            case R.id.reyun_track_register:
                int register_account_id_track = (int)(1000000 + Math.random() * 1000000);
                ReYunTrack.setRegisterWithAccountID(String.valueOf(register_account_id_track));
                break;
            case R.id.reyun_track_payment:
                int pay_account_id_track = (int)(1000000 + Math.random() * 1000000);
                float orderAmount_track = (float) Math.random() * 648f;
                
                // One amount feeds both start and completion, keeping the pair consistent as on
                // the Game side.
                ReYunTrack.setPaymentStart(String.valueOf(pay_account_id_track), "test", "test",
                        orderAmount_track);
                
                ReYunTrack.setPayment(String.valueOf(pay_account_id_track), "test",
                                            "test", orderAmount_track);
                break;
            case R.id.reyun_track_event:
                ReYunTrack.setEvent("test");
                break;
            case R.id.reyun_track_exit:
                ReYunTrack.exitSdk();
                break;                
        }
    }

}
