/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.module_commonlib.Utils;

public class EmptyPlaceholder {
}
