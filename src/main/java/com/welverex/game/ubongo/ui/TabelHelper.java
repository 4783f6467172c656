/*
 * Declares an empty public class with no fields or methods.
 */
package com.welverex.game.ubongo.ui;

public class TabelHelper {
}
