// Stand-in for the native graphics adapter singleton: holds no native state, so releasing it
// only drops the instance, and a() makes a new one afterwards.
package adapter;

public class a {
	private static a instance;

	// Whether the instance exists.
	public static boolean b() {
		return instance != null;
	}

	// The instance, made on first call.
	public static a a() {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}

	// Releases the instance.
	public void f() {
		if (instance == this) {
			instance = null;
		}
	}
}
