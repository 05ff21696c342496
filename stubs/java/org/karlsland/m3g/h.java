// Stand-in for the M3G renderer's scene node: it keeps its transform and rendering flag for
// Transform3D to read and set; nothing is drawn.
package org.karlsland.m3g;

public class h implements Cloneable {
	public int x, y, z;
	// Angle and axis in 16.16 fixed point, as given.
	public int angle, ax, ay, az;
	public float scale = 1f;
	public boolean rendering = true;

	// Turns rendering on or off.
	public void a(boolean on) {
		rendering = on;
	}

	// A copy of the same class with the same transform and flag.
	public h copy() {
		try {
			return (h)clone();
		} catch (CloneNotSupportedException ex) {
			throw new AssertionError(ex);
		}
	}
}
