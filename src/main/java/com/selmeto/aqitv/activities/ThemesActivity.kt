package com.selmeto.aqitv.activities

/**
 * Log tag for this activity.
 */
private const val TAG = "ThemesActivity"
