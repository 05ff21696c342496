package com.jaldania.game;

import org.karlsland.m3g.h;
import org.karlsland.m3g.m;

/**
 * Static transform helpers for scene nodes; angles, axes and fixed scales are 16.16 fixed point.
 */
public class Transform3D {

	// A copy of the same class; a group's children are copied too.
	public static h duplicate(h node) {
		return node.copy();
	}

	public static void setTranslation(h node, int x, int y, int z) {
		node.x = x;
		node.y = y;
		node.z = z;
	}

	// Angle and axis are stored as given.
	public static void setOrientation(h node, int angle, int ax, int ay, int az) {
		node.angle = angle;
		node.ax = ax;
		node.ay = ay;
		node.az = az;
	}

	// Does nothing for null.
	public static void setScale(h node, float scale) {
		if (node != null) {
			node.scale = scale;
		}
	}

	// The scale is value / 65536.
	public static void setScaleFixed(m mesh, int value) {
		// 0x10000 is 1.0, so a value of 32768 gives a scale of 0.5.
		mesh.scale = value / 65536f;
	}

	/**
	 * Scales the orientation axis to unit length (0x10000); the angle is kept. Does nothing for
	 * null or for a zero axis (no orientation set yet).
	 */
	public static void normalizeTransform(m mesh) {
		if (mesh == null) {
			return;
		}
		// Squares are taken in double because 0x10000 squared already exceeds the int range.
		double len = Math.sqrt((double)mesh.ax * mesh.ax + (double)mesh.ay * mesh.ay + (double)mesh.az * mesh.az);
		if (len == 0) {
			return;
		}
		// Example: axis (0, 0x20000, 0) becomes (0, 0x10000, 0), and (3, 4, 0) becomes (39322,
		// 52429, 0).
		mesh.ax = (int)Math.round(mesh.ax * 65536.0 / len);
		mesh.ay = (int)Math.round(mesh.ay * 65536.0 / len);
		mesh.az = (int)Math.round(mesh.az * 65536.0 / len);
	}
}
