/*
 * Loads the text table and checks get fills 3 and 1.5 into text 179.
 */
package com.jaldania.game;

import static org.junit.Assert.assertEquals;

import com.jaldania.game.data.TextRes;
import org.junit.Test;

public class TextResTest {
	@Test
	public void getFillsTheArgumentsIntoTheIndexedText() {
		TextRes.load();
		assertEquals("VIP3，可以获得[#FFAA00] 1.5 []倍奖励", TextRes.get(179, 3, 1.5));
	}
}
