/*
 * Account setup screen for creating or editing an account. onCreate fills the name, phone and
 * password fields from intent extras, which are absent in create mode. It picks the save listener
 * from buttonvalue: "1" for a new account, "0" for an edit of the named one. The other button
 * always gets SetupButtonListener. Back returns to the account list, which the caller finished
 * before starting this screen.
 */
package com.peldato.Advance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.ctdts.Advance.R;

public class setup extends Activity {
        EditText nameEdit,phoneEdit,passwordEdit;
        private Button actionButton, saveButton;
        WolfGuardDatabaseHelper dbHelper = new WolfGuardDatabaseHelper(this);
        
        @Override
        public void onBackPressed() {
        	Intent intent=new Intent();
        	//告诉程序我们要打开哪个Activity
        	intent.setClass(this, add_acount.class);
        	// A fresh add_acount is started because the list finished itself when it opened this
        	// screen.
        	startActivity(intent);
        	this.finish();

        } 

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.setContentView(R.layout.setup);
        
                nameEdit = findViewById(R.id.setup_name_et);
                phoneEdit = findViewById(R.id.setup_phone_et);
                passwordEdit = findViewById(R.id.setup_passwd_et);
                actionButton = findViewById(R.id.setup_button_bt);
                saveButton = findViewById(R.id.setup_save_bt);
                Intent intent = getIntent();
                // In create mode these extras are absent, so the fields receive null and show as
                // empty.
                String name = intent.getStringExtra("name");
                String passsword = intent.getStringExtra("password");
                String phone = intent.getStringExtra("phonenum");
                String buttonvalue = intent.getStringExtra("buttonvalue");
        
                nameEdit.setText(name);
                phoneEdit.setText(phone);
                passwordEdit.setText(passsword);
                actionButton.setOnClickListener(new SetupButtonListener(this));
                // buttonvalue is required. Any value other than "1" or "0" leaves the save button
                // without a listener.
                if(buttonvalue.equals("1")){
                        saveButton.setOnClickListener(new SaveNewAccountListener(this));
                }
                if(buttonvalue.equals("0")){
                        // The edit listener receives the original name, phone and password as they
                        // were before the user changes the fields.
                        saveButton.setOnClickListener(new SaveEditedAccountListener(this,name,phone,passsword));
                }
        }

}
