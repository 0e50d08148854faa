/*
 * On dismissal of a level dialog, notifies LevelDialogUtil first and then updates preferences
 * according to levelType.
 */
package com.obsavia.icash.ui.activitys;

import android.content.DialogInterface;

class MainLevelDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;
    final String levelType;

    MainLevelDismissListener(MainActivity activity, String levelType) {
        this.activity = activity;
        this.levelType = levelType;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        com.obsavia.icash.util.LevelDialogUtil.onDismissed();

        // levelUp stores currentLevel, login clears the icon flag, and any other value stores
        // nothing. A null levelType throws NullPointerException, since a switch on a String calls
        // hashCode.
        switch (levelType) {
            case "levelUp":
                activity.preferences.putInt("first_main_level", activity.currentLevel);
                break;
            case "login":
                activity.preferences.putBoolean("first_main_level_icon", false);
                break;
        }
    }
}
