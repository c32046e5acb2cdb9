package com.zensatec.spintoearn;

import android.content.Context;
import android.view.*;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// The README's start command, not a test: opens the manifest's launcher activity under Robolectric
// and prints the text of each visible view.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        new AppTest().device();
        Context app = RuntimeEnvironment.getApplication();
        print(AppTest.open(login_page.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .getWindow().getDecorView());
    }

    static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
