/*
 * Process-wide Application that loads the native library "megjb" as soon as the app is created.
 */
package com.jaldania.share.telcom;

public class Application extends android.app.Application {
	@Override
	public void onCreate(){
		super.onCreate();
		System.loadLibrary("megjb");
	}
}
