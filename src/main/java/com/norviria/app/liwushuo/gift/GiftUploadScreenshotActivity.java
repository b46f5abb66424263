package com.norviria.app.liwushuo.gift;

/**
 * Order particulars of a shipped or finished order, where the receipt screenshot is uploaded
 * through the screen it extends.
 */
public class GiftUploadScreenshotActivity extends GiftOrderOtherActivity {
}
