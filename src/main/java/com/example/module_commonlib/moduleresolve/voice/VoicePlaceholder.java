/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.module_commonlib.moduleresolve.voice;

public class VoicePlaceholder {
}
