package com.talbeza.android.nflifescreen;

import garleto.Activity;

/**
 * Declares no members; all behaviour comes from garleto.Activity.
 */
public class Home extends Activity {

}
