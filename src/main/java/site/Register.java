/*
 * Shows the registration screen to users who are not logged in; a logged-in user goes straight to
 * MyAccount. The screen sets text sizes from G, builds the sliding menu and hands the four input
 * fields to RegisterClickListener. It also wires the login link, menu and home buttons.
 * validateFields leaves its verdict in hasError.
 */
package site;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanor.Milad.ActivityEnhanced;
import com.evlanor.Milad.G;
import com.evlanor.Milad.FarsiTextUtil;
import com.evlanor.Milad.MiladDictionaryActivity;
import com.evlanor.Milad.R;

public class Register extends ActivityEnhanced {
    boolean hasError = false;

    /**
     * Three independent checks (email, password pair, nickname), so one call can show up to three
     * toasts. For example, an empty email, passwords x and y and an empty nickname give three
     * toasts, and hasError ends true.
     */
    final void validateFields(String email, String password, String confirmPassword, String nickname) {
        // hasError is reset first because the checks below only ever set it to true; without this,
        // one failed attempt would block every later one.
        hasError = false;
        if (email.matches("")) {
            Toast.makeText(this, "ایمیل را وارد نکرده اید", Toast.LENGTH_SHORT).show();
            hasError = true;
        } else if (!FarsiTextUtil.isValidEmail(email)) {
            Toast.makeText(this, "ایمیل نامعتبر است", Toast.LENGTH_SHORT).show();
            hasError = true;
        }
        // Only both fields empty counts as missing; one empty and one filled, such as "" and x,
        // falls to the mismatch branch.
        if (password.matches("") && confirmPassword.matches("")) {
            Toast.makeText(this, "رمز عبور را وارد نکرده اید", Toast.LENGTH_SHORT).show();
            hasError = true;
        } else if (!password.equals(confirmPassword)) {
            Toast.makeText(this, "رمز عبور و تکرار آن با هم مطابقت ندارد", Toast.LENGTH_SHORT).show();
            hasError = true;
        }
        if (nickname.matches("")) {
            Toast.makeText(this, "نام مستعار را وارد نکرده اید", Toast.LENGTH_SHORT).show();
            hasError = true;
        }
    }

    /**
     * Back goes to the dictionary screen instead of the previous activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(G.currentActivity, MiladDictionaryActivity.class);
        G.currentActivity.startActivity(intent);
        G.currentActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When logged in, the else branch is skipped, so no layout or listener is set for this
        // activity.
        if (G.loggedIn) {
            Intent intent = new Intent(G.currentActivity, MyAccount.class);
            G.currentActivity.startActivity(intent);
            G.currentActivity.finish();
        } else {
            setContentView(R.layout.site_register);
            ImageView btnMenu = (ImageView) findViewById(R.id.img_slide_menu);
            // The sliding menu is built for this activity and stored in G before the menu button
            // gets its listener.
            G.slidingMenu = G.createSlidingMenu(this);

            btnMenu.setOnClickListener(new RegisterMenuListener(this));
            TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
            TextView txt1 = (TextView) findViewById(R.id.txt1);
            txtTitle.setTextSize(G.fontSize + 4);
            txt1.setTextSize(G.fontSize);
            final EditText edtNickname = (EditText) findViewById(R.id.edt_nickname);
            final EditText edtEmail = (EditText) findViewById(R.id.edt_email);
            final EditText edtPass = (EditText) findViewById(R.id.edt_pass);
            final EditText edtRePass = (EditText) findViewById(R.id.edt_repass);
            Button btnReg = (Button) findViewById(R.id.btn_submit);
            btnReg.setTextSize(G.fontSize);
            // The listener takes the fields in email, password, repeat, nickname order, which
            // differs from the order they are looked up above.
            btnReg.setOnClickListener(new RegisterClickListener(this, edtEmail, edtPass, edtRePass, edtNickname));
           
            TextView txtLogin = (TextView) findViewById(R.id.txt_login);
            // The login link is drawn 2 units smaller than the body size, and the title 4 units
            // larger.
            txtLogin.setTextSize(G.fontSize - 2);
            txtLogin.setOnClickListener(new RegisterLoginListener(this));
            ImageView btnHome = (ImageView) findViewById(R.id.btnBack);
            btnHome.setOnClickListener(new RegisterHomeListener(this));
        }
    }
}
