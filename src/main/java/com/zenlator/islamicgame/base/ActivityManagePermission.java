/*
 * An empty AppCompatActivity base that adds no members.
 */
package com.zenlator.islamicgame.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivityManagePermission extends AppCompatActivity {
}
