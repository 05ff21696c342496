// Stand-in for the M3G renderer's mesh: a plain node with no geometry; nothing is drawn.
package org.karlsland.m3g;

public class m extends h {
}
