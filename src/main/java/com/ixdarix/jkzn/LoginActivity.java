package com.ixdarix.jkzn;

import android.app.Activity;

/** Stand-in for the sign-in screen, which is not part of this code: it only opens. */
public class LoginActivity extends Activity {
}
