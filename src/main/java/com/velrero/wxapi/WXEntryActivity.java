/*
 * An empty activity that adds nothing to what Activity already provides.
 */
package com.velrero.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity {

}
