/*
 * Thread that holds a crash handler and a piece of log text; run passes this object to a native
 * bridge call, which can read both final fields.
 */
package com.ralmetra.log;

import com.bangcle.andJni.JniLib1568175671;

class CrashLogThread
        extends Thread
{
    final CrashHandler handler;
    final String logText;

    CrashLogThread(CrashHandler crashHandler, String logText)
    {
        this.handler = crashHandler;
        this.logText = logText;
    }

    @Override
    public void run()
    {
        JniLib1568175671.cV(this, 108);
    }
}
