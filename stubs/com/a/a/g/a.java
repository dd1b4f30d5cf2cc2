package com.a.a.g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

// Plain stand-in for the base receiver of an obfuscated library that can't be had: it only logs
// the action of each intent it receives.
public class a extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.d(getClass().getSimpleName(), "received " + intent.getAction());
    }
}
