package com.norviria.app.base;

/**
 * Gift-module screens outside the order flow share the same navigation bar.
 */
public class BasePlmActivity extends BaseLwsActivity {
}
