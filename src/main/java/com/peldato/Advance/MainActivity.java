/*
 * Main control screen. onCreate reads the current account name from the "title" preferences. With
 * no name, it shows the default heading and sets alarmMode, so every image listener only shows a
 * toast. Otherwise it reads the account's phone number, password and flags and shows the stored
 * arm and switch states. The image listeners update armFlag and switchFlag and open a dialog whose
 * OK button sends the password plus a command number by SMS, and two receivers report the outcome.
 * The flags go back to the database only on a double back press or on the host button.
 */
package com.peldato.Advance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ctdts.Advance.R;
import com.ljp.ani.MyImageView;

import java.util.Locale;
import java.util.Timer;

public class MainActivity extends Activity {
        /**
         * Created as a field with this activity as context; SQLiteOpenHelper opens no database
         * until one is requested.
         */
        WolfGuardDatabaseHelper dbHelper = new WolfGuardDatabaseHelper(this);
        private TextView headText;
        /**
         * Two-letter code of the default locale. "zh" and "es" pick their own drawables, and any
         * other value picks the _en set.
         */
        String language;
        
        MyImageView leftTopImage,leftBottomImage,rightImage;
        MyImageView switchOpenImage,switchCloseImage;
        
        /**
         * True when no account is stored. All five image listeners check it first and show a toast
         * instead of acting; no code here sets it back to false.
         */
        public boolean alarmMode = false;
        /**
         * Each flag ensures initState runs at most once on its image, whether onCreate or a
         * listener gets there first.
         */
        public boolean leftTopInited = false,leftBottomInited = false,switchCloseInited = false;
        
        /**
         * Static so that ExitResetTask, running on the timer thread, can clear it. It is true from
         * the first back press until the reset 2000 ms later.
         */
        static Boolean exitPending = false;
        /** One timer thread serves every back press. */
        static final Timer exitTimer = new Timer();
        
        private Button hostButton;
        String accountName;
        
        private AccountReader reader;
        
        /**
         * onCreate compares armFlag and switchFlag with "none" and "false"; the listeners set them
         * to "true" or "false".
         */
        String phoneNumber,armFlag,password,switchFlag;
        
        /**
         * These action strings are shared by SendSmsClickListener's pending intents and the
         * receiver filters registered in onCreate. They must match, or no result toast appears.
         */
        String sentAction = "SENT_SMS_ACTION";
        String deliveredAction = "DELIVERED_SMS_ACTION";
    /** Called when the activity is first created. */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.main);
            language = Locale.getDefault().getLanguage();
            
            headText = findViewById(R.id.wolfguard_main_head_tv);
            leftTopImage = findViewById(R.id.left_top);
            leftBottomImage = findViewById(R.id.left_bottom);
            rightImage = findViewById(R.id.right);
            
            hostButton = findViewById(R.id.wolfguard_host_bt);
            
            switchOpenImage = findViewById(R.id.swtich_open);
            switchCloseImage = findViewById(R.id.swtich_close); 
            
            SharedPreferences shareHost = getSharedPreferences("title", MODE_PRIVATE);
            accountName = shareHost.getString("name", "");
            // An empty stored name means no account is chosen. The else-if below is simply the
            // opposite test.
            if (accountName.equals("")) {
                    headText.setText(R.string.wolfguard_head);
                    alarmMode = true;
            } else if (!accountName.equals("")) {
                    headText.setText(accountName);
                    SQLiteDatabase db = dbHelper.getReadableDatabase();
                    // The reader works on a readable database that is closed only after all four
                    // values have been read.
                    reader = new AccountReader(db,accountName);
                    phoneNumber = reader.getPhoneNumber();
                    armFlag = reader.getArmFlag();
                    password = reader.getPassword();
                    switchFlag = reader.getSwitchFlag();
                    // "none" leaves both left images as laid out. "false" presses the lower
                    // (disarm) image, and any other value presses the upper (arm) image, matching
                    // ArmOffListener and ArmOnListener.
                    if (!"none".equals(armFlag)) {
                            if ("false".equals(armFlag)) {
                            	   if (language
                                           .equals("zh")) {
                                	leftBottomImage.setImageResource(R.drawable.left_bottom_press);
                               } else if (language
                                           .equals("es")) {
                               		leftBottomImage.setImageResource(R.drawable.left_bottom_press_es);
                               } else {
                            		leftBottomImage.setImageResource(R.drawable.left_bottom_press_en);
                               }
                            		if (!leftBottomInited) {
                            			leftBottomImage.initState();
                                            leftBottomInited = true;
                                    }
                            } else {
                            	if (language.equals("zh")) {
                                    leftTopImage.setImageResource(R.drawable.left_top_press);
                                } else if (language
                                                .equals("es")) {
                                        leftTopImage.setImageResource(R.drawable.left_top_press_es);
                                } else {
	                            		leftTopImage.setImageResource(R.drawable.left_top_press_en);
                                }
                            		if (!leftTopInited) {
                            			leftTopImage.initState();
                                        leftTopInited = true;
                                }
                            }
                    }
                    
                    // Only switchCloseImage reflects switchFlag: "false" shows its normal
                    // drawable, and any other value shows its pressed drawable and runs initState
                    // once.
                    if (!"none".equals(switchFlag)) {
                            if ("false".equals(switchFlag)) {
                            	if (language.equals("zh")) {
                                    switchCloseImage.setImageResource(R.drawable.swtich_close_normal);
                                } else if (language
                                                .equals("es")) {
                                        switchCloseImage.setImageResource(R.drawable.swtich_close_normal_es);
                                } else {
                                    switchCloseImage.setImageResource(R.drawable.swtich_close_normal_en);
                                }
                            } else {
                            	if (language.equals("zh")) {
                                    switchCloseImage.setImageResource(R.drawable.swtich_close_press);
                                } else if (language
                                                .equals("es")) {
                                        switchCloseImage.setImageResource(R.drawable.swtich_close_press_es);
                                } else {
                                    switchCloseImage.setImageResource(R.drawable.swtich_close_press_en);
                                }
                                	if (!switchCloseInited) {
                                		switchCloseImage.initState();
                                        switchCloseInited = true;
                                }
                            }
                    }
                    db.close();
            }
            // Registered whether or not an account was loaded. Both exit paths, double back and
            // the host button, unregister them, and onDestroy does for any other end.
            registerReceiver(sentReceiver, new IntentFilter(sentAction));
            registerReceiver(deliveredReceiver, new IntentFilter(deliveredAction));
            // All listeners are wired even in alarm mode, because each image listener checks
            // alarmMode itself.
            hostButton.setOnClickListener(new SaveAndOpenAccountsListener(this));
            
            leftTopImage.setOnImageClickListener(new ArmOnListener(this));
            leftBottomImage.setOnImageClickListener(new ArmOffListener(this));
            rightImage.setOnImageClickListener(new AlarmListener(this));
            
            // switchOpenImage drives SwitchOffListener (command 6) and switchCloseImage drives
            // SwitchOnListener (command 5). Both listeners redraw only switchCloseImage.
            switchOpenImage.setOnImageClickListener(new SwitchOffListener(this));
            switchCloseImage.setOnImageClickListener(new SwitchOnListener(this));
           
    }
	
    /**
     * Field initialisers run before onCreate, so both receivers exist by the time onCreate
     * registers them.
     */
    BroadcastReceiver deliveredReceiver = new SendOpsReceiver(this);
    BroadcastReceiver sentReceiver = new SmsSentReceiver(this);

    /** Only the exit paths finish this activity, and they have unregistered both receivers. */
    @Override
    protected void onDestroy() {
        // isFinishing is true after finish(), and both exit paths unregister just before calling
        // it. This branch therefore covers a destroy without finishing, such as a configuration
        // change, and avoids unregistering twice.
        if (!isFinishing()) {
            unregisterReceiver(sentReceiver);
            unregisterReceiver(deliveredReceiver);
        }
        super.onDestroy();
    }
    
    /**
     * Each call builds a new dialog. Only its OK button reaches SendSmsClickListener with
     * cmdIndex, for example 3 from AlarmListener.
     */
    public final void showSendConfirm(int cmdIndex) {
        new AlertDialog.Builder(this).setTitle(R.string.prompt)
                        .setMessage(R.string.sendsms)
                        .setPositiveButton(android.R.string.ok,new SendSmsClickListener(this,cmdIndex))
                        .setNegativeButton(android.R.string.cancel,new DialogCancelListener(this))
                        .create().show();
    }
	  
    @Override
       public boolean onKeyDown(int keyCode, KeyEvent event) {
            // The first back press sets exitPending, shows a hint and schedules the reset after
            // 2000 ms. A second press within that window saves the flags, unregisters both
            // receivers and ends the process.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!exitPending) {
                      	   exitPending = true;
                              Toast.makeText(getBaseContext(), R.string.main_back, Toast.LENGTH_SHORT).show();
                              exitTimer.schedule(new ExitResetTask(this), 2000);
                      } else {
                    	  SQLiteDatabase db = dbHelper.getWritableDatabase();
                          ContentValues cv = new ContentValues();
                          cv.put("arm_flag", armFlag);
                          cv.put("switch_flag", switchFlag);
                          // The flags are saved to the row whose name matches the current account.
                          db.update("WolfGuardTable", cv, "setup_acount_name = ?", new String[]{accountName});
                          db.close();
                          unregisterReceiver(sentReceiver);
                          unregisterReceiver(deliveredReceiver);
                          MainActivity.this.finish();
                          System.exit(0);
                      }
            }
            return false;
    }
}
