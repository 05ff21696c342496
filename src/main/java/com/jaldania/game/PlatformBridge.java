package com.jaldania.game;

/**
 * Marker for the classes that make up the game's side of the platform bridge.
 */
public interface PlatformBridge {
}
