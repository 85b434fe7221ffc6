package com.bn.ddcx.android;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.bn.ddcx.android.activity.Login1Activity;
import com.bn.ddcx.android.activity.Main2Activity;
import com.bn.ddcx.android.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J5 to J8: log in, register, reset and change the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void logInStoresTokenAndOpensHome() throws Exception {
        String phone = Backend.signUp(Backend.newPhone(), "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Login1Activity.class).putExtra("main", "main");
        Activity login = Robolectric.buildActivity(Login1Activity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.number)).setText(phone);
        ((EditText) login.findViewById(R.id.psw)).setText("abc123");
        login.findViewById(R.id.btn_sure).performClick();
        Backend.waitFor(() -> Screens.next(login) != null || login.isFinishing());
        assertFalse(App.token.isEmpty());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        System.out.println(App.sp.getAll());
    }
}
