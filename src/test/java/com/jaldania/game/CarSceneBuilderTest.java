/*
 * Checks which slots CarSceneBuilder.buildCarModel fills for one car under both VersionFlags
 * layouts, and how applyWheelSpin, applyCameraOffset and applyWheelScale then change those slots.
 * Each test goes through build, which sets the static layout flag first, so the flag's value from
 * before the class runs is saved in setUp and restored in restore. Expected positions come from
 * CarData's getters rather than fixed numbers, so they follow the car data.
 */
package com.jaldania.game;

import static org.junit.Assert.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.karlsland.m3g.e;
import org.karlsland.m3g.h;
import org.karlsland.m3g.m;

import com.jaldania.cargame.android.AndroidPlatformAdapter;
import com.jaldania.game.data.CarData;
import com.jaldania.game.manager.EffectManager;

public class CarSceneBuilderTest {
	// Car 5 is lowered in the default layout but not in the alternate one.
	private static final int CAR = 5;
	private static CarData data;
	private static boolean savedLayout;

	@BeforeClass
	public static void setUp() {
		// VersionFlags' static init reads the platform.
		MainGame.platform = new AndroidPlatformAdapter();
		// These statics must be set before any build. The results are compared against these same
		// instances, for example slot 24 against effectManager.getEffect(1).
		MainGame.carData = data = new CarData();
		MainGame.effectManager = new EffectManager();
		savedLayout = VersionFlags.useAltLayout;
	}

	@AfterClass
	public static void restore() {
		VersionFlags.useAltLayout = savedLayout;
	}

	private static h[] build(boolean alt, boolean full) {
		VersionFlags.useAltLayout = alt;
		// With full false, only the two arguments after the car index are given and the final flag
		// is false. The alternate-layout test expects the optional slots to come back null.
		if (!full) {
			return CarSceneBuilder.buildCarModel(CAR, new m(), new m(), null, null, null, null, null, null, null, null, false);
		}
		return CarSceneBuilder.buildCarModel(CAR, new m(), new m(), new m(), new m(), new m(), new m(), new m(), new m(), new m(), new m(), true);
	}

	private static void assertAt(h node, int x, int y, int z) {
		assertArrayEquals(new int[]{x, y, z}, new int[]{node.x, node.y, node.z});
	}

	private static void assertTurn(h node, int angle, int ax, int ay, int az) {
		assertArrayEquals(new int[]{angle, ax, ay, az}, new int[]{node.angle, node.ax, node.ay, node.az});
	}

	// What both layouts share: body raised, left mounts turned, axles moved back.
	private static void assertCommon(h[] p) {
		// Both mounts are expected at a z 5000 below the wheel z that CarData gives: a front z of
		// 12000 would be expected at 7000. Slots 22 and 20 take the negated x.
		int fx = data.getFrontWheelX(CAR), fy = data.getFrontWheelY(CAR), fz = data.getFrontWheelZ(CAR) - 5000;
		int rx = data.getRearWheelX(CAR), ry = data.getRearWheelY(CAR), rz = data.getRearWheelZ(CAR) - 5000;
		assertEquals(data.getBodyOffset(CAR), p[4].y);
		assertAt(p[23], fx, fy, fz);
		assertAt(p[22], -fx, fy, fz);
		assertAt(p[21], rx, ry, rz);
		assertAt(p[20], -rx, ry, rz);
		// 0xB40000 is 180.0 in 16.16 fixed point and 0x10000 is 1.0. Slots 23 and 21, on the
		// positive-x side, turn by 180.0 about (0, 1, 0), while 22 keeps angle 0.
		assertTurn(p[23], 0xB40000, 0, 0x10000, 0);
		assertTurn(p[21], 0xB40000, 0, 0x10000, 0);
		assertTurn(p[22], 0, 0, 0x10000, 0);
	}

	@Test
	public void altLayoutKeepsPartsAndLeavesMissingSlotsNull() {
		h[] p = build(true, false);
		assertCommon(p);
		// In the alternate layout slot 5 stays at height 0, while the default layout expects it at
		// -off.
		assertEquals(0, p[5].y);
		for (int slot : new int[]{2, 6, 12, 13, 14, 15, 16, 17, 18, 19, 24, 25, 26}) {
			assertNull("slot " + slot, p[slot]);
		}
	}

	@Test
	public void defaultLayoutLowersPartsAndMirrorsPairs() {
		h[] p = build(false, true);
		int off = data.getBodyOffset(CAR);
		assertCommon(p);
		assertAt(p[5], 0, -off, 0);
		assertAt(p[6], 0, -off, 0);
		assertAt(p[2], 0, -off, 0);
		int x = data.getWheelPartX(CAR), y = data.getWheelPartY(CAR), z = data.getWheelPartZ(CAR);
		assertAt(p[16], x, y, z);
		assertAt(p[17], -x, y, z);
		x = data.getSecondWheelPartX(CAR); y = data.getSecondWheelPartY(CAR); z = data.getSecondWheelPartZ(CAR);
		assertAt(p[18], x, y, z);
		assertAt(p[19], -x, y, z);
		x = data.getGroupedPartX(CAR); y = data.getGroupedPartY(CAR); z = data.getGroupedPartZ(CAR);
		assertAt(p[14], x, y, z);
		assertAt(p[15], -x, y, z);
		// Slots 14 and 15 must be children of slot 13, and the effect in slot 24 a child of slot
		// 1. Slots 25 and 26 are built with rendering off.
		assertTrue(((e)p[13]).children.contains(p[14]) && ((e)p[13]).children.contains(p[15]));
		assertFalse(p[25].rendering);
		assertFalse(p[26].rendering);
		assertSame(MainGame.effectManager.getEffect(1), p[24]);
		assertTrue(((e)p[1]).children.contains(p[24]));
	}

	@Test
	public void spinOffsetAndScaleSetTheParts() {
		h[] p = build(false, true);
		// Spin puts the same angle about x on slots 11 and 8 and its negative on 10 and 9. For
		// example, 0x50000 (5.0) gives -0x50000 on slot 10.
		CarSceneBuilder.applyWheelSpin(0x50000, p);
		assertTurn(p[11], 0x50000, 0x10000, 0, 0);
		assertTurn(p[10], -0x50000, 0x10000, 0, 0);
		assertTurn(p[8], 0x50000, 0x10000, 0, 0);
		assertTurn(p[9], -0x50000, 0x10000, 0, 0);
		// The camera offset adds to each mount's angle, so slot 23 keeps its 0xB40000 on top:
		// 0x30000 + 0xB40000.
		CarSceneBuilder.applyCameraOffset(0x30000, p);
		assertTurn(p[22], 0x30000, 0, 0x10000, 0);
		assertTurn(p[23], 0x30000 + 0xB40000, 0, 0x10000, 0);
		// 65 and 123 are cut to 6 and 12, then read as 16.16 fixed scales.
		CarSceneBuilder.applyWheelScale(65, 123, p);
		assertEquals(6 / 65536f, p[18].scale, 0f);
		assertEquals(6 / 65536f, p[19].scale, 0f);
		assertEquals(12 / 65536f, p[16].scale, 0f);
		assertEquals(12 / 65536f, p[17].scale, 0f);
	}
}
