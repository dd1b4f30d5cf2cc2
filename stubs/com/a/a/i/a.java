package com.a.a.i;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Plain stand-in for the base service of an obfuscated library that can't be had: it runs as a
// started service and offers no binding.
public class a extends Service
{
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
