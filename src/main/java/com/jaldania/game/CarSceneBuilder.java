/*
 * Builds the node tree for one car from supplied template models and returns it as a 27-slot
 * array, so later code can reach each node by index. buildCarModel creates the root, scaled root,
 * car and body nodes and attaches duplicates of whichever optional models are non-null through
 * private helpers, several of which read positions from MainGame.carData. It then places four tire
 * mounts. The public apply methods change nodes in fixed slots afterwards, so they depend on this
 * slot layout.
 */
package com.jaldania.game;

import org.karlsland.m3g.e;
import org.karlsland.m3g.h;
import org.karlsland.m3g.m;

public class CarSceneBuilder implements PlatformBridge{

	/**
	 * Fills slots 16 and 17 with two duplicates added to the body in slot 4, so buildCarModel must
	 * set slot 4 first. The second copy is duplicated from the first and given -x: with a
	 * wheel-part x of 300 the pair sits at x 300 and -300 with equal y and z.
	 */
	private static void attachWheelPair(h parts[], int carId, h model)
	{
		int x = MainGame.carData.getWheelPartX(carId);
		int y = MainGame.carData.getWheelPartY(carId);
		int z = MainGame.carData.getWheelPartZ(carId);
		e body = (e)parts[4];
		h part = Transform3D.duplicate(model);
		parts[16] = part;
		body.a(part);
		Transform3D.setTranslation(part, x, y, z);
		h mirrored = Transform3D.duplicate(part);
		parts[17] = mirrored;
		body.a(mirrored);
		Transform3D.setTranslation(mirrored, -x, y, z);
	}
	
	/**
	 * Both scales are multiplied by 0.1 and truncated toward zero: 1000 becomes 100 and 15 becomes
	 * 1. Slots 19 and 17 are only written together with 18 and 16, so checking one slot of each
	 * pair covers both.
	 */
	public static final void applyWheelScale(int secondWheelScale, int wheelScale, h parts[]) {
		int secondWheelFixed = (int)(secondWheelScale * 0.1F);
		int wheelFixed = (int)(wheelScale * 0.1F);
		if(parts[18] != null)
		{
			Transform3D.setScaleFixed((m)parts[18], secondWheelFixed);
			Transform3D.setScaleFixed((m)parts[19], secondWheelFixed);
		}
		if(parts[16] != null)
		{
			Transform3D.setScaleFixed((m)parts[16], wheelFixed);
			Transform3D.setScaleFixed((m)parts[17], wheelFixed);
		}
	}
	
	public static final void applyEmptyEffect(int value, h parts[])
	{
	}
	
	/**
	 * Tires in slots 11 and 8 get the given angle and those in 10 and 9 the negated one; 10 and 9
	 * are the tires whose mounts sit at positive x with the 0xb40000 orientation, so opposite
	 * sides get opposite signs.
	 */
	public static final void applyWheelSpin(int wheelSpinSpeed, h parts[])
	{
		Transform3D.setOrientation(parts[11], wheelSpinSpeed, 0x10000, 0, 0);
		Transform3D.setOrientation(parts[10], -wheelSpinSpeed, 0x10000, 0, 0);
		Transform3D.setOrientation(parts[8], wheelSpinSpeed, 0x10000, 0, 0);
		Transform3D.setOrientation(parts[9], -wheelSpinSpeed, 0x10000, 0, 0);
	}
	
	/**
	 * Slot 22 gets the displacement alone and slot 23 the displacement plus 0xB40000, the value
	 * buildCarModel gave slot 23, so a displacement of 0 repeats the build-time orientations of
	 * both front mounts.
	 */
	public static final void applyCameraOffset(int cameraXDisplacement, h parts[])
	{
		Transform3D.setOrientation(parts[22], cameraXDisplacement, 0, 0x10000, 0);
		
		Transform3D.setOrientation(parts[23], cameraXDisplacement+0xB40000, 0, 0x10000, 0);
	}

	/**
	 * Unlike the wheel pairs, both copies go into a new node stored in slot 13 and added to the
	 * body, so they are reachable through slot 13 as well as slots 14 and 15.
	 */
	private static void attachGroupedPair(h parts[], int carId, h model)
	{
		e group = new e();
		e body = (e)parts[4];
		body.a(group);
		parts[13] = group;
		int x = MainGame.carData.getGroupedPartX(carId);
		int y = MainGame.carData.getGroupedPartY(carId);
		int z = MainGame.carData.getGroupedPartZ(carId);
		h part = Transform3D.duplicate(model);
		group.a(part);
		parts[14] = part;
		Transform3D.setTranslation(part, x, y, z);
		h mirrored = Transform3D.duplicate(part);
		group.a(mirrored);
		parts[15] = mirrored;
		Transform3D.setTranslation(mirrored, -x, y, z);
	}

	/**
	 * Stores the duplicate in slot 26, which buildCarModel later scales by 0.1, after adding it to
	 * the body and calling a(false) on it.
	 */
	private static void attachScaledHiddenPart(h parts[], int carId, h model)
	{
		h part = Transform3D.duplicate(model);
		e body = (e)parts[4];
		body.a(part);
		parts[26] = part;
		part.a(false);
	}

	private static void attachHiddenPart(h parts[], int carId, h model)
	{
		h part = Transform3D.duplicate(model);
		e body = (e)parts[4];
		body.a(part);
		parts[25] = part;
		part.a(false);
	}

	/**
	 * Mirrors attachWheelPair with second-wheel positions and slots 18 and 19, which
	 * applyWheelScale scales separately.
	 */
	private static void attachSecondWheelPair(h parts[], int carId, h model) {
		int x = MainGame.carData.getSecondWheelPartX(carId);
		int y = MainGame.carData.getSecondWheelPartY(carId);
		int z = MainGame.carData.getSecondWheelPartZ(carId);
		e body = (e)parts[4];
		h part = Transform3D.duplicate(model);
		parts[18] = part;
		body.a(part);
		Transform3D.setTranslation(part, x, y, z);
		h mirrored = Transform3D.duplicate(part);
		parts[19] = mirrored;
		body.a(mirrored);
		Transform3D.setTranslation(mirrored, -x, y, z);
	}

	public static h[] buildCarModel(int carId, h modelBody, h modelTire, h modelSkirt, h modelFender, h modelWheel, h modelSecondWheel, h modelGroupedPart, h modelRaisedPart, h modelScaledHiddenPart, h modelHiddenPart, boolean withEffect){
		// Slots whose model argument is null stay null; slots 0, 1, 3, 4, 5, 7, 8 to 11 and 20 to
		// 23 are filled on every call.
		h parts[] = new h[27];
		int bodyOffset = MainGame.carData.getBodyOffset(carId);
		e root = new e();
		parts[0] = root;
		e scaledRoot = new e();
		parts[1] = scaledRoot;
		root.a(scaledRoot);
		e carGroup = new e();
		parts[3] = carGroup;
		// With withEffect set, effect 1 goes into the root group before the body group in slot 3.
		if(withEffect)
		{
			h effect = MainGame.effectManager.getEffect(1);
			parts[24] = effect;
			Transform3D.setScaleFixed((m)effect, 0x20c4);
			scaledRoot.a(effect);
			scaledRoot.a(carGroup);
		} else
		{
			scaledRoot.a(carGroup);
		}
		e body = new e();
		carGroup.a(body);
		parts[4] = body;
		// The body group is raised by the car's body offset; for the listed car ids, the parts
		// below are lowered by it again so they sit at the original height.
		Transform3D.setTranslation(body, 0, bodyOffset, 0);
		h part = Transform3D.duplicate(modelBody);
		body.a(part);
		parts[5] = part;
		// Under useAltLayout, which starts true, the lowered ids are 0, 1, 2, 4, 8 and 9;
		// otherwise every id below 6 plus 8 and 9. The skirt and fender below repeat the same
		// choice.
		if (VersionFlags.useAltLayout){
			if(carId==0 || carId==1 || carId==2 || carId==4 || carId==8 || carId==9){
				Transform3D.setTranslation(part, 0, -bodyOffset, 0);
			}
		}else{
			if(carId<6 || carId==8 || carId==9){
				Transform3D.setTranslation(part, 0, -bodyOffset, 0);
			}
		}
		
		if(modelSkirt != null){
			part = Transform3D.duplicate(modelSkirt);
			body.a(part);
			parts[6] = part;
			if (VersionFlags.useAltLayout){
				if(carId==0 || carId==1 || carId==2 || carId==4 || carId==8 || carId==9){
					Transform3D.setTranslation(part, 0, -bodyOffset, 0);
				}
			}else{
				if(carId<6 || carId==8 || carId==9){
					Transform3D.setTranslation(part, 0, -bodyOffset, 0);
				}
			}
		}

		if(modelFender != null)
		{
			part = Transform3D.duplicate(modelFender);
			body.a(part);
			parts[2] = part;
			if (VersionFlags.useAltLayout){
				if(carId==0 || carId==1 || carId==2 || carId==4 || carId==8 || carId==9){
					Transform3D.setTranslation(part, 0, -bodyOffset, 0);
				}
			}else{
				if(carId<6 || carId==8 || carId==9){
					Transform3D.setTranslation(part, 0, -bodyOffset, 0);
				}
			}
			
		}

		if(modelWheel != null){
			attachWheelPair(parts, carId, modelWheel);
		}

		if(modelSecondWheel != null){

			attachSecondWheelPair(parts, carId, modelSecondWheel);
		}

		if(modelGroupedPart != null){
			attachGroupedPair(parts, carId, modelGroupedPart);
		}

		if(modelScaledHiddenPart != null){

			attachScaledHiddenPart(parts, carId, modelScaledHiddenPart);
		}

		if(modelHiddenPart != null){
			attachHiddenPart(parts, carId, modelHiddenPart);
		}

		e wheelRoot = new e();
		carGroup.a(wheelRoot);
		parts[7] = wheelRoot;
		Transform3D.setTranslation(wheelRoot, 0, bodyOffset, 0);

		int frontX = MainGame.carData.getFrontWheelX(carId);
		int frontY = MainGame.carData.getFrontWheelY(carId);
		int frontZ = MainGame.carData.getFrontWheelZ(carId);
		// Both axle depths are shifted by 5000 after reading: a front z of 12000 places the front
		// mounts at 7000.
		frontZ -= 5000;
		int rearX = MainGame.carData.getRearWheelX(carId);
		int rearY = MainGame.carData.getRearWheelY(carId);
		int rearZ = MainGame.carData.getRearWheelZ(carId);

		rearZ -= 5000;
		
		// Each tire is a duplicate of modelTire inside its own mount; mounts at positive x get the
		// 0xb40000 orientation and their mirrors at negative x get 0, and applyWheelSpin and
		// applyCameraOffset rely on this slot order.
		h wheel = Transform3D.duplicate(modelTire);

		parts[10] = wheel;
		e mount = new e();
		Transform3D.setOrientation(mount, 0xb40000, 0, 0x10000, 0);
		Transform3D.setTranslation(mount, frontX, frontY, frontZ);
		parts[23] = mount;
		mount.a(wheel);
		wheelRoot.a(mount);

		wheel = Transform3D.duplicate(modelTire);

		parts[11] = wheel;
		mount = new e();
		Transform3D.setTranslation(mount, -frontX, frontY, frontZ);
		Transform3D.setOrientation(mount, 0, 0, 0x10000, 0);
		parts[22] = mount;
		mount.a(wheel);
		wheelRoot.a(mount);
		
		wheel = Transform3D.duplicate(modelTire);

		parts[9] = wheel;
		mount = new e();
		Transform3D.setTranslation(mount, rearX, rearY, rearZ);
		Transform3D.setOrientation(mount, 0xb40000, 0, 0x10000, 0);
		parts[21] = mount;
		mount.a(wheel);
		wheelRoot.a(mount);

		wheel = Transform3D.duplicate(modelTire);

		parts[8] = wheel;
		mount = new e();
		Transform3D.setTranslation(mount, -rearX, rearY, rearZ);
		Transform3D.setOrientation(mount, 0, 0, 0x10000, 0);
		parts[20] = mount;
		mount.a(wheel);
		wheelRoot.a(mount);
		
		if(modelRaisedPart != null)
		{

			// Added to the scaled root rather than the body, so the body offset does not move it;
			// it sits at y 100.
			part = Transform3D.duplicate(modelRaisedPart);
			parts[12] = part;
			scaledRoot.a(part);
			Transform3D.setTranslation(part, 0, 100, 0);
		}

		Transform3D.setScale(parts[1], 0.128F);
		Transform3D.normalizeTransform((m)parts[5]);
		Transform3D.normalizeTransform((m)parts[11]);
		Transform3D.normalizeTransform((m)parts[10]);
		Transform3D.normalizeTransform((m)parts[8]);
		Transform3D.normalizeTransform((m)parts[9]);
		Transform3D.normalizeTransform((m)parts[2]);
		Transform3D.normalizeTransform((m)parts[16]);
		Transform3D.normalizeTransform((m)parts[17]);
		Transform3D.normalizeTransform((m)parts[18]);
		Transform3D.normalizeTransform((m)parts[19]);
		Transform3D.normalizeTransform((m)parts[14]);
		Transform3D.normalizeTransform((m)parts[15]);
		Transform3D.setScale(parts[12], 0.1F);
		Transform3D.setScale(parts[26], 0.1F);
		Transform3D.normalizeTransform((m)parts[6]);
		Transform3D.normalizeTransform((m)parts[24]);
		applyEmptyEffect(0, parts);
		return parts;
	}
}
