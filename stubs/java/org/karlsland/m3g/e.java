// Stand-in for the M3G renderer's group node: keeps its children; nothing is drawn.
package org.karlsland.m3g;

import java.util.ArrayList;

public class e extends h {
	public ArrayList<h> children = new ArrayList<>();

	// Adds a child.
	public void a(h child) {
		children.add(child);
	}

	// The copy gets copies of the children.
	@Override
	public h copy() {
		e g = (e)super.copy();
		g.children = new ArrayList<>();
		for (h child : children) {
			g.a(child.copy());
		}
		return g;
	}
}
