/*
 * Stand-in for the phone's EGL context (Android's native binding, whose natives do not exist off
 * a phone). Compiled into the test classes, which come before android-all on the class path.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long context) {
	}

	public GL getGL() {
		return null;
	}
}
