// Stand-in for the M3G renderer's singleton: holds no native state, so releasing it only drops
// the instance, and b() makes a new one afterwards.
package org.karlsland.m3g;

public class d {
	private static d instance;

	// Whether the instance exists.
	public static boolean a() {
		return instance != null;
	}

	// The instance, made on first call.
	public static d b() {
		if (instance == null) {
			instance = new d();
		}
		return instance;
	}

	// Releases the instance.
	public void d() {
		if (instance == this) {
			instance = null;
		}
	}
}
