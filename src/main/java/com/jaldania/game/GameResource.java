/*
 * Declares no fields or methods, so it holds no state and does nothing.
 */
package com.jaldania.game;

public class GameResource {
}
