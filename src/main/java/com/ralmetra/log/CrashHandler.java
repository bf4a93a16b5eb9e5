/*
 * Handles uncaught exceptions for the whole process and exists as a single lazily created
 * instance. Construction, uncaughtException and handleException all pass their arguments to native
 * bridge calls. access$7700 lets other classes in this package read the stored context.
 */
package com.ralmetra.log;

import android.content.Context;

import com.bangcle.andJni.JniLib1568175671;

/**
 * 全局异常捕获处理类
 */
public class CrashHandler extends Thread
        implements Thread.UncaughtExceptionHandler
{
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    private static CrashHandler sInstance;

    private CrashHandler(Context context)
    {
        // init is also public, so it can be called again after construction with another context.
        init(context);
    }

    static Context access$7700(CrashHandler handler)
    {
        return handler.context;
    }

    public static CrashHandler instance(Context context)
    {
        // Only the first caller's context is used; later calls return the existing instance and
        // ignore their argument.
        if (sInstance == null)
        {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (CrashHandler.class)
            {
                if (sInstance == null)
                {
                    sInstance = new CrashHandler(context);
                }
            }
        }
        return sInstance;
    }

    public void init(Context context)
    {
        JniLib1568175671.cV(this, context, 105);
    }

    @Override
    public void uncaughtException(Thread thread,Throwable ex)
    {
        JniLib1568175671.cV(this, thread, ex, 106);
    }

    private boolean handleException(Throwable ex)
    {
        return JniLib1568175671.cZ(this, ex, 107);
    }
}
