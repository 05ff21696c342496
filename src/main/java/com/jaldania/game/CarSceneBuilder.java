package com.jaldania.game;

import org.karlsland.m3g.e;
import org.karlsland.m3g.h;
import org.karlsland.m3g.m;

public class CarSceneBuilder implements PlatformBridge{

	/**
	 * Fills slots 16 and 17 under the body group in slot 4; the second copy is mirrored on X, e.g.
	 * x=300 places the copies at 300 and -300.
	 */
	private static void attachWheelPair(h parts[], int i, h modelpart)
	{
		int x = MainGame.carData.getWheelPartX(i);
		int y = MainGame.carData.getWheelPartY(i);
		int z = MainGame.carData.getWheelPartZ(i);
		e g = (e)parts[4];
		h modelpart1 = Transform3D.duplicate(modelpart);
		parts[16] = modelpart1;
		g.a(modelpart1);
		Transform3D.setTranslation(modelpart1, x, y, z);
		h modelpart2 = Transform3D.duplicate(modelpart1);
		parts[17] = modelpart2;
		g.a(modelpart2);
		Transform3D.setTranslation(modelpart2, -x, y, z);
	}
	
	public static final void applyWheelScale(int i, int j, h parts[]) {
		// Integer scale values are cut to a tenth and truncated, e.g. 65 becomes 6.
		int k = (int)((float)i * 0.1F);
		int l = (int)((float)j * 0.1F);
		h modelpart = parts[18];
		// Slot 18 holding a part implies slot 19 is set too, since attachSecondWheelPair fills
		// both together.
		if(modelpart != null)
		{
			h modelpart1 = parts[19];
			Transform3D.setScaleFixed((m)modelpart, k);
			Transform3D.setScaleFixed((m)modelpart1, k);
		}
		modelpart = parts[16];
		if(modelpart != null)
		{
			h modelpart2 = parts[17];
			Transform3D.setScaleFixed((m)modelpart, l);
			Transform3D.setScaleFixed((m)modelpart2, l);
		}
	}
	
	public static final void applyEmptyEffect(int value, h parts[])
	{
	}
	
	/**
	 * Left and right wheels turn by opposite angles because the left mounts in buildCarModel are
	 * pre-rotated by 0xB40000.
	 */
	public static final void applyWheelSpin(int wheelSpinSpeed, h parts[])
	{
		Transform3D.setOrientation(parts[11], wheelSpinSpeed, 0x10000, 0, 0);
		Transform3D.setOrientation(parts[10], -wheelSpinSpeed, 0x10000, 0, 0);
		Transform3D.setOrientation(parts[8], wheelSpinSpeed, 0x10000, 0, 0);
		Transform3D.setOrientation(parts[9], -wheelSpinSpeed, 0x10000, 0, 0);
	}
	
	public static final void applyCameraOffset(int cameraXDisplacement, h parts[])
	{
		h tempModel = parts[22];
		Transform3D.setOrientation(tempModel, cameraXDisplacement, 0, 0x10000, 0);
		
		tempModel = parts[23];
		// 0xB40000 is 180 in 16.16 fixed point, so the right mount keeps its half-turn offset
		// while it is steered.
		Transform3D.setOrientation(tempModel, cameraXDisplacement+0xB40000, 0, 0x10000, 0);
	}

	/**
	 * Unlike the wheel pairs, both copies go into a new sub-group (slot 13), so the pair can be
	 * moved as one unit.
	 */
	private static void attachGroupedPair(h parts[], int i, h modelpart)
	{
		e g = new e();
		e g1 = (e)parts[4];
		g1.a(g);
		parts[13] = g;
		int k = MainGame.carData.getGroupedPartX(i);
		int l = MainGame.carData.getGroupedPartY(i);
		int i1 = MainGame.carData.getGroupedPartZ(i);
		h modelpart1 = Transform3D.duplicate(modelpart);
		g.a(modelpart1);
		parts[14] = modelpart1;
		Transform3D.setTranslation(modelpart1, k, l, i1);
		modelpart = Transform3D.duplicate(modelpart1);
		g.a(modelpart);
		parts[15] = modelpart;
		Transform3D.setTranslation(modelpart, -k, l, i1);
	}

	private static void attachScaledHiddenPart(h parts[], int i, h modelpart)
	{
		h temp = Transform3D.duplicate(modelpart);
		e g = (e)parts[4];
		g.a(temp);
		parts[26] = temp;
		// The part starts hidden; other code must show it.
		temp.a(false);
	}

	private static void attachHiddenPart(h parts[], int i, h modelpart)
	{
		h temp = Transform3D.duplicate(modelpart);
		e g = (e)parts[4];
		g.a(temp);
		parts[25] = temp;
		temp.a(false);
	}

	private static void attachSecondWheelPair(h parts[], int i, h modelpart) {
		int k = MainGame.carData.getSecondWheelPartX(i);
		int l = MainGame.carData.getSecondWheelPartY(i);
		int i1 = MainGame.carData.getSecondWheelPartZ(i);
		e g = (e)parts[4];
		h modelpart1 = Transform3D.duplicate(modelpart);
		parts[18] = modelpart1;
		g.a(modelpart1);
		Transform3D.setTranslation(modelpart1, k, l, i1);
		h modelpart2 = Transform3D.duplicate(modelpart1);
		parts[19] = modelpart2;
		g.a(modelpart2);
		Transform3D.setTranslation(modelpart2, -k, l, i1);
	}

	/**
	 * Returns a 27-slot array of scene nodes. Other methods address nodes by fixed index (4 body,
	 * 7 wheel root, 8-11 wheels, 20-23 wheel mounts), so the slot numbers must not change. Slots
	 * whose optional model is null stay null.
	 */
	public static h[] buildCarModel(int i, h modelpart, h modelpart1, h modelSkirt, h modelFender, h modelWheel, h modelWheel1, h modelpart6, h modelpart7, h modelpart8, h modelpart9, boolean flag){
		h parts[] = new h[27];
		int j = MainGame.carData.getBodyOffset(i);
		e g1 = new e();
		parts[0] = g1;
		e g = new e();
		parts[1] = g;
		g1.a(g);
		e g3 = new e();
		parts[3] = g3;
		// With flag set, effect 1 is attached to the root group before the body group in slot 3.
		if(flag)
		{
			h modelpart10 = MainGame.effectManager.getEffect(1);
			parts[24] = modelpart10;
			Transform3D.setScaleFixed((m)modelpart10, 0x20c4);
			g.a(modelpart10);
			g.a(g3);
		} else
		{
			g.a(g3);
		}
		e g4 = new e();
		g3.a(g4);
		parts[4] = g4;
		// The body group is raised by the car's body offset j; for the listed car ids, the parts
		// below are lowered by j again so they sit at the original height.
		Transform3D.setTranslation(g4, 0, j, 0);
		h part = Transform3D.duplicate(modelpart);
		g4.a(part);
		parts[5] = part;
		// The two layouts differ only in which car ids get this offset: the alternate set is
		// {0,1,2,4,8,9}, the other is ids below 6 plus 8 and 9.
		if (VersionFlags.useAltLayout){
			if(i==0 || i==1 || i==2 || i==4 || i==8 || i==9){
				Transform3D.setTranslation(part, 0, -j, 0);
			}
		}else{
			if(i<6 || i==8 || i==9){
				Transform3D.setTranslation(part, 0, -j, 0);
			}
		}
		
		if(modelSkirt != null){
			part = Transform3D.duplicate(modelSkirt);
			g4.a(part);
			parts[6] = part;
			if (VersionFlags.useAltLayout){
				if(i==0 || i==1 || i==2 || i==4 || i==8 || i==9){
					Transform3D.setTranslation(part, 0, -j, 0);
				}
			}else{
				if(i<6 || i==8 || i==9){
					Transform3D.setTranslation(part, 0, -j, 0);
				}
			}
		}

		if(modelFender != null)
		{
			part = Transform3D.duplicate(modelFender);
			g4.a(part);
			parts[2] = part;
			if (VersionFlags.useAltLayout){
				if(i==0 || i==1 || i==2 || i==4 || i==8 || i==9){
					Transform3D.setTranslation(part, 0, -j, 0);
				}
			}else{
				if(i<6 || i==8 || i==9){
					Transform3D.setTranslation(part, 0, -j, 0);
				}
			}
			
		}

		if(modelWheel != null){
			attachWheelPair(parts, i, modelWheel);
		}

		if(modelWheel1 != null){

			attachSecondWheelPair(parts, i, modelWheel1);
		}

		if(modelpart6 != null){
			attachGroupedPair(parts, i, modelpart6);
		}

		if(modelpart8 != null){

			attachScaledHiddenPart(parts, i, modelpart8);
		}

		if(modelpart9 != null){
			attachHiddenPart(parts, i, modelpart9);
		}

		e g6 = new e();
		g3.a(g6);
		parts[7] = g6;
		Transform3D.setTranslation(g6, 0, j, 0);

		int l1 = MainGame.carData.getFrontWheelX(i);
		int j2 = MainGame.carData.getFrontWheelY(i);
		int l2 = MainGame.carData.getFrontWheelZ(i);
		// Front and rear axle Z are both moved back by 5000 model units.
		l2 -= 5000;
		int i3 = MainGame.carData.getRearWheelX(i);
		int j3 = MainGame.carData.getRearWheelY(i);
		int k3 = MainGame.carData.getRearWheelZ(i);

		k3 -= 5000;
		
		h wheel = Transform3D.duplicate(modelpart1);

		parts[10] = wheel;
		e g5 = new e();
		// Left-side mounts are turned 180 degrees about Y so the shared wheel model faces outward.
		Transform3D.setOrientation(g5, 0xb40000, 0, 0x10000, 0);
		Transform3D.setTranslation(g5, l1, j2, l2);
		parts[23] = g5;
		g5.a(wheel);
		g6.a(g5);

		wheel = Transform3D.duplicate(modelpart1);

		parts[11] = wheel;
		g5 = new e();
		Transform3D.setTranslation(g5, -l1, j2, l2);
		Transform3D.setOrientation(g5, 0, 0, 0x10000, 0);
		parts[22] = g5;
		g5.a(wheel);
		g6.a(g5);
		
		wheel = Transform3D.duplicate(modelpart1);

		parts[9] = wheel;
		g5 = new e();
		Transform3D.setTranslation(g5, i3, j3, k3);
		Transform3D.setOrientation(g5, 0xb40000, 0, 0x10000, 0);
		parts[21] = g5;
		g5.a(wheel);
		g6.a(g5);

		wheel = Transform3D.duplicate(modelpart1);

		parts[8] = wheel;
		g5 = new e();
		Transform3D.setTranslation(g5, -i3, j3, k3);
		Transform3D.setOrientation(g5, 0, 0, 0x10000, 0);
		parts[20] = g5;
		g5.a(wheel);
		g6.a(g5);
		
		if(modelpart7 != null)
		{

			part = Transform3D.duplicate(modelpart7);
			parts[12] = part;
			g.a(part);
			Transform3D.setTranslation(part, 0, 100, 0);
		}

		// normalizeTransform and setScale receive slots that may be null when an optional model
		// was not given.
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
