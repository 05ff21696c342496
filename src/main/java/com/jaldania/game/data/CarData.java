/*
 * Read-only per-car lookup tables. Each getter returns the entry at carId from a static array of
 * ten, so ids outside 0 to 9 throw ArrayIndexOutOfBoundsException. Wheel and part positions are
 * split into separate X, Y and Z arrays, which a caller combines into one position.
 */
package com.jaldania.game.data;

/**
 * Model-unit placement tables per car id 0..9.
 */
public class CarData {
	/**
	 * Every table here uses the same car-id order, so one id reads one column across all of them.
	 */
	private static final int[] bodyOffset = {300, 320, 280, 350, 310, 400, 360, 330, 290, 340};
	private static final int[] frontWheelX = {780, 800, 760, 820, 790, 860, 840, 810, 770, 830};
	private static final int[] frontWheelY = {150, 160, 140, 170, 150, 190, 180, 160, 145, 165};
	/**
	 * Front Z values are positive and rear Z values negative, which puts the two axles on opposite
	 * sides of the origin. Car 3's front wheel is at (820, 170, 1500) and its rear wheel at (840,
	 * 180, -1400).
	 */
	private static final int[] frontWheelZ = {1400, 1450, 1350, 1500, 1420, 1480, 1460, 1380, 1360, 1440};
	private static final int[] rearWheelX = {790, 810, 770, 840, 800, 880, 850, 820, 780, 840};
	private static final int[] rearWheelY = {160, 170, 150, 180, 160, 200, 190, 170, 155, 175};
	private static final int[] rearWheelZ = {-1300, -1350, -1250, -1400, -1320, -1450, -1380, -1280, -1260, -1340};
	private static final int[] wheelPartX = {640, 660, 620, 680, 650, 720, 700, 670, 630, 690};
	private static final int[] wheelPartY = {420, 430, 400, 450, 420, 480, 460, 440, 410, 445};
	private static final int[] wheelPartZ = {1200, 1250, 1150, 1300, 1220, 1280, 1260, 1180, 1160, 1240};
	private static final int[] secondWheelPartX = {700, 720, 680, 740, 710, 780, 760, 730, 690, 750};
	private static final int[] secondWheelPartY = {120, 130, 110, 140, 120, 160, 150, 130, 115, 135};
	private static final int[] secondWheelPartZ = {-1100, -1150, -1050, -1200, -1120, -1250, -1180, -1080, -1060, -1140};
	private static final int[] groupedPartX = {500, 520, 480, 540, 510, 580, 560, 530, 490, 550};
	private static final int[] groupedPartY = {600, 620, 580, 640, 610, 680, 660, 630, 590, 650};
	/**
	 * Grouped part Z is also negative and lies further out than the rear wheel; for car 3 it is
	 * -1600 against -1400.
	 */
	private static final int[] groupedPartZ = {-1500, -1550, -1450, -1600, -1520, -1650, -1580, -1480, -1460, -1540};

	public int getBodyOffset(int carId) {
		return bodyOffset[carId];
	}

	public int getFrontWheelX(int carId) {
		return frontWheelX[carId];
	}

	public int getFrontWheelY(int carId) {
		return frontWheelY[carId];
	}

	public int getFrontWheelZ(int carId) {
		return frontWheelZ[carId];
	}

	public int getRearWheelX(int carId) {
		return rearWheelX[carId];
	}

	public int getRearWheelY(int carId) {
		return rearWheelY[carId];
	}

	public int getRearWheelZ(int carId) {
		return rearWheelZ[carId];
	}

	public int getWheelPartX(int carId) {
		return wheelPartX[carId];
	}

	public int getWheelPartY(int carId) {
		return wheelPartY[carId];
	}

	public int getWheelPartZ(int carId) {
		return wheelPartZ[carId];
	}

	public int getSecondWheelPartX(int carId) {
		return secondWheelPartX[carId];
	}

	public int getSecondWheelPartY(int carId) {
		return secondWheelPartY[carId];
	}

	public int getSecondWheelPartZ(int carId) {
		return secondWheelPartZ[carId];
	}

	public int getGroupedPartX(int carId) {
		return groupedPartX[carId];
	}

	public int getGroupedPartY(int carId) {
		return groupedPartY[carId];
	}

	public int getGroupedPartZ(int carId) {
		return groupedPartZ[carId];
	}

	// ScreenManager.carDrawables holds the car pictures in id order.
	public int getCarImageIndex(int carId) {
		return carId;
	}
}
