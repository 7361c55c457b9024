/*
 * Runs a native server and sets up the OpenGL ES 2.0 EGL context it renders with. start
 * initializes the native side with the app's files and cache directories. It then either starts a
 * thread that executes run or calls run on the calling thread. run builds the EGL display, config
 * and context and hands control to the native render loop. attachSurface and updateRendering use
 * renderingEnabled and pendingHolder to track one enabled holder plus at most one waiting holder.
 * finalize shuts the server down and joins the thread when one was started.
 */
package com.talbeza.android.force;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class Server implements Runnable
{
    private static final String TAG = "Server";
    private static final String ERROR_GLES2_UNSUPPORTED =
        "GarleTo cannot run on this device due to lack of support for OpenGL ES 2.0!";
    private static final String ERROR_EGL_CONFIG_UNSUPPORTED =
        "GarleTo cannot run on this device due to lack of support for required EGL configuration!";

    public static final int POINTER_DOWN = 0;
    public static final int POINTER_UP = 1;
    public static final int POINTER_MOVE = 2;

    /**
     * Lower bound on each color channel when asking EGL for candidates; chooseConfig then demands
     * exactly 5/6/5 red/green/blue with no alpha, at least 16 depth bits and 2 stencil bits.
     */
    private static final int MIN_COLOR_COMPONENT_SIZE = 4;
    private static final int RED_SIZE = 5;
    private static final int GREEN_SIZE = 6;
    private static final int BLUE_SIZE = 5;
    private static final int ALPHA_SIZE = 0;
    private static final int MIN_DEPTH_SIZE = 16;
    private static final int MIN_STENCIL_SIZE = 2;
    private static final int
        STATE_STOPPED = 0,
        STATE_RUNNING = 1,
        STATE_PAUSED = 2;

    private Thread thread;
    private EGL10 egl;
    private EGLDisplay display;
    private EGLConfig config;
    private EGLContext context;
    private EGLSurface surface;
    /**
     * True while a holder is enabled on the native side; pendingHolder keeps the next holder until
     * updateRendering releases the current one.
     */
    private boolean renderingEnabled = false;
    private SurfaceHolder pendingHolder = null;
    /**
     * Scratch output buffer reused by every getConfigAttrib call, so each value must be read
     * before the next query.
     */
    private int[] eglValue = new int[1];
    private Context appContext;

    protected
        Server(Context context)
    {
        appContext = context;
    }

    /**
     * Returns 0 when the query fails, so a failed depth or stencil query rejects the config, while
     * a failed alpha query looks like the wanted 0.
     */
    private int
        getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attr)
    {
        if (egl.eglGetConfigAttrib(display, config, attr, eglValue)) {
            return eglValue[0];
        } else {
            return 0;
        }
    }

    /**
     * Returns the first matching config in EGL's order, or null; color is only queried once depth
     * and stencil pass. Example: 8/8/8/8 color with 24 depth and 8 stencil bits is skipped, while
     * 5/6/5/0 with depth 16 and stencil 2 is taken.
     */
    private EGLConfig
        chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
    {
        for (EGLConfig config: configs)
        {
            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);

            if ((d >= MIN_DEPTH_SIZE) && (s >= MIN_STENCIL_SIZE)) {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
                if (r == RED_SIZE &&
                    g == GREEN_SIZE &&
                    b == BLUE_SIZE &&
                    a == ALPHA_SIZE) {

                    return config;
                }
            }
        }

        return null;
    }

    /**
     * Builds the same display, config and context as run does, throwing IllegalArgumentException
     * when no ES 2.0 config exists or none passes chooseConfig.
     */
    private void
        initEgl()
    {
        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        egl.eglInitialize(display, version);

        int EGL_OPENGL_ES2_BIT = 4;
        int[] configSpec = {
            EGL10.EGL_RED_SIZE, MIN_COLOR_COMPONENT_SIZE,
            EGL10.EGL_GREEN_SIZE, MIN_COLOR_COMPONENT_SIZE,
            EGL10.EGL_BLUE_SIZE, MIN_COLOR_COMPONENT_SIZE,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
        };

        int[] numConfigs = new int[1];
        // This first call passes a null array only to learn how many configs match; the second
        // call fills an array of that size.
        egl.eglChooseConfig(display, configSpec, null, 0, numConfigs);

        int configs = numConfigs[0];
        if (configs <= 0) {
            Log.e(TAG, ERROR_GLES2_UNSUPPORTED);
            throw new IllegalArgumentException(ERROR_GLES2_UNSUPPORTED);
        }
        EGLConfig[] supportedConfigs = new EGLConfig[configs];
        egl.eglChooseConfig(display, configSpec, supportedConfigs, configs, numConfigs);

        config = chooseConfig(egl, display, supportedConfigs);
        if (config == null) {
            Log.e(TAG, ERROR_EGL_CONFIG_UNSUPPORTED);
            throw new IllegalArgumentException(ERROR_EGL_CONFIG_UNSUPPORTED);
        }
        // 0x3098 is the EGL context client version attribute; paired with 2 it requests an OpenGL
        // ES 2 context.
        int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        int[] contextAttrs = {
            EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL10.EGL_NONE
        };
        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttrs);
    }

    /**
     * Creates a window surface for a SurfaceHolder and makes it and the context current on the
     * calling thread; any other object throws before EGL is touched.
     */
    private void
        createSurface(Object pendingNativeWindow)
    {
        // Only a SurfaceHolder is accepted.

        if (pendingNativeWindow instanceof SurfaceHolder) {

            surface = egl.eglCreateWindowSurface(display, config, pendingNativeWindow, null);

        } else {

            throw new UnsupportedOperationException("invalid surface object received from force server");
        }

        egl.eglMakeCurrent(display, surface, surface, context);
    }

    /**
     * Unbinds the surface and context from the calling thread before destroying the surface, then
     * clears the field.
     */
    private void
        destroySurface()
    {
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE,
            EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        surface = null;
    }

    private native int disableRendering();
    private native int enableRendering(Object rendering);
    public native void pointerEvent(int id, int x, int y);
    public native void runOnce();
    private native int initServer(String storagePath, String cachePath, int flags);
    private native int shutdownServer();
    private native int waitServer();
    private native void runRenderServer(boolean running);

    /**
     * Disables whatever holder is enabled, then enables the pending one if any. Example: with one
     * attached holder and nothing pending, rendering ends up off; if a second holder arrived
     * meanwhile, that one becomes enabled.
     */
    public final void
        updateRendering()
    {
        if (renderingEnabled) {
            disableRendering();
            renderingEnabled = false;
        }
        if (pendingHolder != null) {
            enableRendering(pendingHolder);
            pendingHolder = null;
            renderingEnabled = true;
        }
    }

    /**
     * Enables the holder at once when nothing renders; otherwise stores it as pending, replacing
     * any earlier pending holder, until updateRendering runs.
     */
    public final void
        attachSurface(SurfaceHolder holder)
    {
        if (!renderingEnabled) {
            enableRendering(holder);
            renderingEnabled = true;
        } else {
            pendingHolder = holder;
        }
    }

    /**
     * Acts only when start created a thread. A nonzero shutdown result is logged as eight hex
     * digits and the thread is stopped before it is joined.
     */
    @Override
    protected void
        finalize()
        throws Throwable
    {
        if (thread != null) {

            int result = shutdownServer();
            if (result != 0) {

                Log.e(TAG, String.format("failed shutting down server: %08x", result));
                thread.stop();
            }
            thread.join();
            thread = null;
        }

        super.finalize();
    }

    /**
     * Sets up EGL with the same steps as initEgl, then enters the native render loop.
     */
    @Override
    public void
        run()
    {
        int[] configSpec;
        int[] numConfigs;
        int configs;

        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        egl.eglInitialize(display, version);

        int EGL_OPENGL_ES2_BIT = 4;
        configSpec = new int[] {
            EGL10.EGL_RED_SIZE, MIN_COLOR_COMPONENT_SIZE,
            EGL10.EGL_GREEN_SIZE, MIN_COLOR_COMPONENT_SIZE,
            EGL10.EGL_BLUE_SIZE, MIN_COLOR_COMPONENT_SIZE,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
            EGL10.EGL_NONE
        };
        numConfigs = new int[1];

        egl.eglChooseConfig(display, configSpec, null, 0, numConfigs);

        configs = numConfigs[0];
        if (configs <= 0) {
            Log.e(TAG, ERROR_GLES2_UNSUPPORTED);
            throw new IllegalArgumentException(ERROR_GLES2_UNSUPPORTED);
        }
        EGLConfig[] supportedConfigs = new EGLConfig[configs];
        egl.eglChooseConfig(display, configSpec, supportedConfigs, configs, numConfigs);

        config = chooseConfig(egl, display, supportedConfigs);
        if (config == null) {
            Log.e(TAG, ERROR_EGL_CONFIG_UNSUPPORTED);
            throw new IllegalArgumentException(ERROR_EGL_CONFIG_UNSUPPORTED);
        }
        int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        int[] contextAttrs = {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE};
        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttrs);

        // thread is assigned before thread.start, so this passes false on the server thread and
        // true when start called run directly.
        runRenderServer( thread == null );
    }

    public final void
        start(boolean singleThread)
    {
        int result;

        // On a nonzero result start logs it and returns, so no thread starts and no EGL setup
        // happens.
        result = initServer(
            appContext.getFilesDir().getAbsolutePath(),
            appContext.getCacheDir().getAbsolutePath(),
            0);
        if (result != 0) {
            Log.e(TAG, String.format("failed to initialize server: %08x", result));
            return;
        }

        if (!singleThread) {
            thread = new Thread(this, "GarleTo server");
            thread.start();

            // A nonzero result is only logged; start returns either way.
            result = waitServer();
            if (result != 0)
                Log.e(TAG, String.format("failed to contact server thread: %08x", result));
        } else {
            // In single-thread mode the EGL setup and runRenderServer(true) execute on the calling
            // thread.
            run();
        }
    }
}
